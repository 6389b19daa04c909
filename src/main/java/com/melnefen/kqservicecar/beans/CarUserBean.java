/*
 * Small holder of identity and car-number fields, all Strings that stay null until assigned.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class CarUserBean implements Serializable {

    public String id;
    public String loginName;
    public String type;
    public String realName;
    public String carNumber;
    public String avatar;
    public String gender;

}

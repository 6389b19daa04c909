/*
 * Client profile holder with flat String fields for identity, points and location, plus userCar, a
 * list of UserCarBean entries that may be null or empty; nothing here parses or checks any value.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;
import java.util.List;

public class ClientBean implements Serializable {

    public String id;
    public String loginName;
    public String realName;
    public String jpushId;
    public String shopId;
    public String saId;
    public String avatar;
    public String integral;
    public String carNumber;
    public String cardno;
    public String gender;
    public String integralNum;
    public String packerNum;
    public String asign;
    public String greeting;
    public String createTime;
    public String isRealnameAuth;
    public String answer;
    public String question;
    public String province;
    public String city;
    public String area;
    /**
     * The element type must also be Serializable for a ClientBean holding a non-null list to
     * serialize without a NotSerializableException.
     */
    public List<UserCarBean> userCar;
    public String statusX;

}

/*
 * Flat record of a person and their car; every field, including birthday, mileage, level and
 * integral, is a String with no parsing or validation, so consumers must convert and null-check
 * each value themselves.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class BasicUserBean implements Serializable {

    public String id;
    public String shopId;
    public String type;
    public String isRegister;
    public String name;
    public String gender;
    public String phone;
    public String carNumber;
    public String carModel;
    public String carMileage;
    public String carRoadtime;
    public String frameNumber;
    public String cardno;
    public String birthday;
    public String saName;
    public String saPhone;
    public String createTime;
    public String updateTime;
    public String level;
    public String integral;
}

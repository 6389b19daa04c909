/*
 * Holds a role's id, shop, name and auth strings; isShopManager is a String flag, not a boolean.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class RoleBean implements Serializable {

    public String id;
    public String shopId;
    public String name;
    public String auth;
    public String isShopManager;
    public String authn;

}

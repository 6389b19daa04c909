/*
 * Pairs one client's info with that client's list of verification records.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;
import java.util.List;

public class VerifyData implements Serializable {

    public ClientBean userInfo;
    public List<VerifyBean> list;

}

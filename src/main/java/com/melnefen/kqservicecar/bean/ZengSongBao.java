/*
 * Wraps one selected entry with its id, source bean, money, name and a count that starts at 1;
 * equality is decided by id alone.
 */
package com.melnefen.kqservicecar.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 *包赠送
 *
 */
public class ZengSongBao implements Serializable {
    public String id;
    public FragmentKaJuanZenSongBean.ResultDataBean.ListBean mBean;
    public String money;
    /**
     * Starts at 1 for each new instance.
     */
    public int num = 1;
    public String name;

    public ZengSongBao(FragmentKaJuanZenSongBean.ResultDataBean.ListBean pBean, String pId, String pMoney, String pName){
        mBean = pBean;
        id = pId;
        money = pMoney;
        name = pName;
    }

    /**
     * Builds a probe that holds only an id. Since equals compares only id, the probe matches a
     * full instance with the same id in List.contains or indexOf.
     */
    public ZengSongBao(String pId){
        id = pId;
    }

    @Override
    public boolean equals(Object obj) {
        // When id is null or empty, the object is equal to nothing, whatever is passed in.
        if(TextUtils.isEmpty(id))return false;

        if(obj==null)return false;

        if(obj instanceof ZengSongBao){
            return id.equals(((ZengSongBao)obj).id);
        }
        return false;
    }
}

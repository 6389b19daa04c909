/*
 * Wraps one selected voucher entry with its id, source bean, money, name and a count that starts
 * at 1; equality is decided by id alone.
 */
package com.melnefen.kqservicecar.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 包赠送的优惠券Bean
 *
 */
public class ZengSongQuan implements Serializable {
    public String id;
    public HongbaoBean.ResultDataBean.ListBean mBean;
    public String money;
    /**
     * Count for this entry, initialised to 1.
     */
    public int num = 1;
    public String name;

    public ZengSongQuan(HongbaoBean.ResultDataBean.ListBean pBean, String pId, String pMoney, String pName){
        mBean = pBean;
        id = pId;
        money = pMoney;
        name = pName;
    }

    /**
     * Creates an instance that holds only an id, which equals treats as matching any instance with
     * the same id.
     */
    public ZengSongQuan(String pId){
        id = pId;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false at once when id is null or empty, so such an instance matches nothing.
        if(TextUtils.isEmpty(id))return false;

        if(obj==null)return false;

        if(obj instanceof ZengSongQuan){
            return id.equals(((ZengSongQuan)obj).id);
        }
        return false;
    }
}

/*
 * Wraps one selected card entry with its id, source bean, money, name and a count that starts at
 * 1; equality is decided by id alone.
 */
package com.melnefen.kqservicecar.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 *卡券赠送卡券Bean
 *
 */
public class ZengSongCard2 implements Serializable {
    public String id;
    public Card2Bean.ResultDataBean.ListBean mBean;
    public String money;
    /**
     * Each new instance starts with a count of 1.
     */
    public int num = 1;
    public String name;

    public ZengSongCard2(Card2Bean.ResultDataBean.ListBean pBean, String pId, String pMoney, String pName){
        mBean = pBean;
        id = pId;
        money = pMoney;
        name = pName;
    }

    /**
     * Sets only id. That is enough for equals, so this instance can find a matching full entry in
     * a list.
     */
    public ZengSongCard2(String pId){
        id = pId;
    }

    @Override
    public boolean equals(Object obj) {
        // A null or empty id makes every comparison return false.
        if(TextUtils.isEmpty(id))return false;

        if(obj==null)return false;

        if(obj instanceof ZengSongCard2){
            return id.equals(((ZengSongCard2)obj).id);
        }
        return false;
    }
}

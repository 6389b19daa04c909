/*
 * Holds a card's amounts, id, remark, rules and date range as Strings, all set together through
 * its single constructor.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class Card2Send implements Serializable {
    public String amount;
    public String costAmount;
    public String id;
    public String remark;
    public String rules;
    public String startUseDate;
    public String expiresDate;


    /**
     * Arguments are assigned by position to same-named fields; since all seven are Strings,
     * passing them in the wrong order still compiles and silently swaps the values.
     */
    public Card2Send(String amount, String costAmount, String id,
                     String remark, String rules, String startUseDate, String expiresDate) {
        this.amount = amount;
        this.costAmount = costAmount;
        this.id = id;
        this.remark = remark;
        this.rules = rules;
        this.startUseDate = startUseDate;
        this.expiresDate = expiresDate;
    }
}

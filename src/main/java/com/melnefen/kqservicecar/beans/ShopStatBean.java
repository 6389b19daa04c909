/*
 * Carries a set of shop statistics, counts and amounts alike, as Strings with no parsing or
 * validation. No field is derived from another here, so any ratio or total built from them must be
 * computed by the reader after null checks and number parsing.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class ShopStatBean implements Serializable {

    public String usedAmount;
    public String packerNum;
    public String packerAmount;
    public String usedPackerNum;
    public String usedPackerAmount;
    public String timelyResponseNum;
    public String userNum;
    public String payNum;
    public String finishNum;
    public String tCommentNum;
    public String commentNum;
    public String askNum;
    public String rcAmount;
    public String totalUserNum;
    public String dayEnterNum;
    public String orderNum;
    public String quoSucNum;
    public String dayBrowseNum;
    public String dayCollectionAmount;
    public String dayCollectionNum;
    public String appointMentNum;
    public String roadsideServiceNum;
    public String averageTime;
    public String discernCarNum;
    public String discernInsurance;
}

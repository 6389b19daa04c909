package com.melnefen.kqservicecar.bean;

/**
 * /ask/saanswer: the adviser's answer to a question was stored.
 */
public class SaAnswerBean extends BaseBean {
    public String resultData;
}

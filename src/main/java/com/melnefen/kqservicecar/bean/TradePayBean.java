/*
 * Declares no fields; the reply is read only through BaseBean.
 */
package com.melnefen.kqservicecar.bean;

public class TradePayBean extends BaseBean {
}

/*
 * Adds nothing, leaving the reply to BaseBean alone.
 */
package com.melnefen.kqservicecar.bean;

public class UpSaInfoBean extends BaseBean{
}

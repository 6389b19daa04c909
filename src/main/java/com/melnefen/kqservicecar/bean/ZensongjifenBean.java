/*
 * resultData is a plain String, so this reply carries a single text value.
 */
package com.melnefen.kqservicecar.bean;

public class ZensongjifenBean extends BaseBean{

	public String resultData;
}

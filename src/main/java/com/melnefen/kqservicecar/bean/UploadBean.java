/*
 * Here resultData is a single String instead of a nested object.
 */
package com.melnefen.kqservicecar.bean;

public class UploadBean extends BaseBean{
	public String resultData;
}

/*
 * Holds platform configuration: minimum and newest version values for each platform, with update
 * text and download links, all as Strings.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;

public class SysConfigBean extends BaseBean {
	public ResultDataBean resultData;


	/**
	 * Version values are Strings, so comparing them needs explicit parsing, because plain String
	 * comparison orders "10" before "9".
	 */
	public static class ResultDataBean implements Serializable {
		public String androidMinVersion;
		public String androidNewVersion;
		public String androidServerMinVersion;
		public String androidServerNewVersion;
		public String iosMinVersion;
		public String iosNewVersion;
		public String iosServerMinVersion;
		public String iosServerNewVersion;

		public String androidContent;
		public String androidDownUrl;
		public String androidServerContent;
		public String androidServerDownUrl;
		public String iosContent;
		public String id;
		public String iosServerContent;
	}
}

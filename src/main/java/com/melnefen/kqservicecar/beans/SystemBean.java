/*
 * Holds release data in parallel iOS and Android groups, each with new and minimum version strings
 * and content text, plus Android download URLs. The versions are Strings, so ordering them needs
 * parsing, because plain string comparison puts "10" before "9".
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class SystemBean implements Serializable {

    public String id;
    public String iosNewVersion;
    public String iosMinVersion;
    public String iosContent;
    public String iosServerNewVersion;
    public String iosServerMinVersion;
    public String iosServerContent;
    public String androidNewVersion;
    public String androidMinVersion;
    public String androidContent;
    public String androidServerNewVersion;
    public String androidServerMinVersion;
    public String androidServerContent;
    public String androidDownUrl;
    public String androidServerDownUrl;

}

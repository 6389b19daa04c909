// Stand-in for UpdatePlugin (obfuscated Update: the parsed update information), written from its callers.
package org.lzh.framework.updatepluginlib.d;

public class b_2 {
    private String updateUrl;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private boolean forced;

    /** setUpdateUrl (the apk's download url) */
    public void b(String url) {
        updateUrl = url;
    }

    /** setVersionCode */
    public void a(int code) {
        versionCode = code;
    }

    /** setVersionName */
    public void c(String name) {
        versionName = name;
    }

    /** setUpdateContent */
    public void a(String content) {
        updateContent = content;
    }

    /** setForced */
    public void b(boolean forced) {
        this.forced = forced;
    }

    /** getVersionName (also part of the downloaded apk's file name) */
    public String f() {
        return versionName;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean isForced() {
        return forced;
    }
}

// Stand-in for UpdatePlugin (obfuscated FileChecker), written from its callers.
package org.lzh.framework.updatepluginlib.a;

public abstract class g {
    /** before the download: true lets the download go on */
    protected abstract boolean a() throws Exception;

    /** before installing the downloaded apk: throws when the file must not be installed */
    protected abstract void b() throws Exception;

    public final boolean checkBeforeDownload() {
        try {
            return a();
        } catch (Exception e) {
            return false;
        }
    }

    public final void checkBeforeInstall() throws Exception {
        b();
    }
}

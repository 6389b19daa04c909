// Stand-in for UpdatePlugin (obfuscated UpdateStrategy), written from its callers.
package org.lzh.framework.updatepluginlib.a;

import org.lzh.framework.updatepluginlib.d.b_2;

public abstract class n {
    /** isShowUpdateDialog: ask the user before downloading this update */
    public abstract boolean a(b_2 update);

    /** isAutoInstall: install at once when the download is complete */
    public abstract boolean a();

    /** isShowDownloadDialog: show a progress dialog while downloading */
    public abstract boolean b();
}

// Stand-in for UpdatePlugin (obfuscated DownloadCallback), written from its callers.
package org.lzh.framework.updatepluginlib.a;

import java.io.File;

public interface d_2 {
    /** onDownloadStart */
    void d();

    /** onDownloadComplete */
    void a(File file);

    /** onDownloadProgress */
    void a(long current, long total);

    /** onDownloadError */
    void b(Throwable t);
}

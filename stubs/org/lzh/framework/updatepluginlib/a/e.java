// Stand-in for UpdatePlugin (obfuscated DownloadNotifier: makes the callback that shows a download's progress),
// written from its callers.
package org.lzh.framework.updatepluginlib.a;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.d.b_2;

public abstract class e {
    public abstract d_2 a(b_2 update, Activity activity);
}

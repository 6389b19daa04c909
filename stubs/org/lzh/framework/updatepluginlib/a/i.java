// Stand-in for UpdatePlugin (obfuscated InstallNotifier: tells the user that the downloaded apk can be installed),
// written from its callers (the app's update.NotificationInstallCreator extends it).
package org.lzh.framework.updatepluginlib.a;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.d.b_2;

public abstract class i {
    /** create: shows the notice for the apk at path; may return a dialog to show, or null */
    public abstract Dialog a(b_2 update, String path, Activity activity);
}

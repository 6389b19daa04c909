// Stand-in for UpdatePlugin (obfuscated InstallStrategy: installs a downloaded apk), written from its callers.
package org.lzh.framework.updatepluginlib.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.lzh.framework.updatepluginlib.d.b_2;

import java.io.File;

public class j {
    /** install: opens the system installer for the apk file */
    public void a(Context context, String filename, b_2 update) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filename)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}

package com.melnefen.kqservicecar.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import java.io.File;

import org.lzh.framework.updatepluginlib.a.i;

/**
 * When the new apk has been downloaded: a notification "tap to install" instead of a dialog.
 */
public class NotificationInstallCreator extends i {

    private static final int NOTIFICATION_ID = 0x7357;

    @Override
    public Dialog a(org.lzh.framework.updatepluginlib.d.b_2 update, String path, Activity activity) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(activity, 0, install,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity)
                .setSmallIcon(activity.getApplicationInfo().icon)
                .setContentTitle("新版本 " + (update.f() == null ? "" : update.f()) + " 已下载完成")
                .setContentText("点击安装")
                .setContentIntent(pending)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(NOTIFICATION_ID, builder.build());
        }
        return null;
    }
}

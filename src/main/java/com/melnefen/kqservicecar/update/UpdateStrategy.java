/*
 * Gives the update plugin library a system notification that tracks a download's progress. The
 * override builds a fresh DownloadNotification bound to the given activity. That object posts one
 * notification under a random id, reposts it as the whole-number percentage rises, and cancels it
 * both on completion and on failure. The notification id, the builder and the last posted
 * percentage are shared state that every callback reads or changes.
 */
package com.melnefen.kqservicecar.update;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import java.io.File;
import java.util.UUID;

import org.lzh.framework.updatepluginlib.a.d_2;
import org.lzh.framework.updatepluginlib.a.e;

public class UpdateStrategy extends e {

    @Override
    public d_2 a(org.lzh.framework.updatepluginlib.d.b_2 updateEntity, Activity activity) {
        // Creates a new holder on every call, so each download gets its own notification id and
        // its own progress counter starting at 0.
        return new DownloadNotification(activity);
    }

    /**
     * Keeps the manager, builder, id and last percentage together so that every callback updates
     * the same notification in place instead of posting new ones.
     */
    private static class DownloadNotification implements d_2 {

        /**
         * 系统通知管理器
         */
        NotificationManager notificationManager;

        /**
         * 自定义通知栏格式
         */
        NotificationCompat.Builder builder;

        /**
         * 通知id
         */
        int notificationId;

        /**
         * 上一次更新的进度
         */
        int lastProgress;

        /**
         * The progress bar starts at 0 with a maximum of 100, matching the percentage scale
         * computed in the progress callback, and uses the app's own launcher icon.
         */
        DownloadNotification(Activity context) {
            this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            builder = new NotificationCompat.Builder(context);
            builder.setProgress(100, 0, false)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setAutoCancel(false)
                    .setContentText("下载中...")
                    .setContentTitle("示例应用")
                    .build();
            // The same random id is used for every notify and cancel call, which is what lets
            // later callbacks replace or remove this one notification.
            this.notificationId = Math.abs(UUID.randomUUID().hashCode());
        }

        // 显示下载通知
        @Override
        public void d() {
            // Posts whatever state the builder holds at this moment, which is 0 percent unless
            // progress has already been pushed.
            this.notificationManager.notify(notificationId, builder.build());
        }

        // 下载完成，移除通知
        @Override
        public void a(File file) {
            notificationManager.cancel(notificationId);
        }

        // 进度增加时刷新通知
        @Override
        public void a(long loaded, long size) {
            // The float multiply keeps the division from being integer division, which would stay
            // at 0 until the download ended; for example, loaded 512 of size 2048 gives 0.25 * 100
            // = 25.
            int progress = (int) (loaded * 1f / size * 100);
            // Reposts only when the percentage strictly increases, so there is at most one notify
            // per whole percent and any step backwards is ignored.
            if (lastProgress < progress) {
                lastProgress = progress;
                builder.setProgress(100, progress, false);
                this.notificationManager.notify(notificationId, builder.build());
            }
        }

        // 下载失败，移除通知
        @Override
        public void b(Throwable throwable) {
            // Cancels under the same id as on success, so a failed download leaves no progress bar
            // behind.
            notificationManager.cancel(notificationId);
        }
    }

}

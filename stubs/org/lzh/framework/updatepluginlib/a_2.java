// Stand-in for UpdatePlugin (obfuscated UpdateBuilder), a small working replacement written from its callers:
// a() reads the update information from the configured url, compares it with the app's version code, asks the user
// (if the strategy says so), downloads the apk with progress callbacks, and installs it or shows the install notice.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import org.lzh.framework.updatepluginlib.a.d_2;
import org.lzh.framework.updatepluginlib.a.e;
import org.lzh.framework.updatepluginlib.a.g;
import org.lzh.framework.updatepluginlib.a.i;
import org.lzh.framework.updatepluginlib.a.j;
import org.lzh.framework.updatepluginlib.a.n;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {

    private final b_2 config;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final j installStrategy = new j();
    private i installNotifier;
    private e downloadNotifier;
    private n strategy;
    private d_2 downloadCallback;
    private org.lzh.framework.updatepluginlib.a.a_2 checkCallback;
    private g fileChecker;

    private a_2(b_2 config) {
        this.config = config;
    }

    /** create */
    public static a_2 a(b_2 config) {
        return new a_2(config);
    }

    public a_2 a(i installNotifier) {
        this.installNotifier = installNotifier;
        return this;
    }

    public a_2 a(e downloadNotifier) {
        this.downloadNotifier = downloadNotifier;
        return this;
    }

    public a_2 a(n strategy) {
        this.strategy = strategy;
        return this;
    }

    public a_2 a(d_2 downloadCallback) {
        this.downloadCallback = downloadCallback;
        return this;
    }

    public a_2 a(org.lzh.framework.updatepluginlib.a.a_2 checkCallback) {
        this.checkCallback = checkCallback;
        return this;
    }

    public a_2 a(g fileChecker) {
        this.fileChecker = fileChecker;
        return this;
    }

    /** getInstallStrategy */
    public j o() {
        return installStrategy;
    }

    /** check: runs the whole update in the background, callbacks on the main thread */
    public void a() {
        if (checkCallback != null) checkCallback.a();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String reply = new String(read(config.getUrl(), null), "UTF-8");
                    final org.lzh.framework.updatepluginlib.d.b_2 update = config.getParser().a(reply);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            onChecked(update);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (checkCallback != null) checkCallback.a(e);
                        }
                    });
                }
            }
        }, "update-check").start();
    }

    private void onChecked(final org.lzh.framework.updatepluginlib.d.b_2 update) {
        if (update == null || update.getVersionCode() <= AppUtils.getAppVersionCode()) {
            if (checkCallback != null) checkCallback.b();
            return;
        }
        if (checkCallback != null) checkCallback.a(update);
        Activity activity = ActivityUtils.getTopActivity();
        if (strategy != null && !strategy.a(update) || activity == null) {
            download(update);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (update.f() == null ? "" : update.f()))
                .setMessage(update.getUpdateContent())
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(update);
                    }
                });
        if (!update.isForced()) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (checkCallback != null) checkCallback.c();
                }
            }).setNeutralButton("忽略此版本", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (checkCallback != null) checkCallback.b(update);
                }
            });
        }
        builder.show();
    }

    private void download(final org.lzh.framework.updatepluginlib.d.b_2 update) {
        if (fileChecker != null && !fileChecker.checkBeforeDownload()) {
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        final d_2 notifier = downloadNotifier != null && activity != null ? downloadNotifier.a(update, activity) : null;
        final Context context = Utils.getApp();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(dir, context.getPackageName() + "_" + update.f() + ".apk");
        each(notifier, new Event() {
            @Override
            public void on(d_2 c) {
                c.d();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    read(update.getUpdateUrl(), new Progress() {
                        @Override
                        public void on(final long current, final long total) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    each(notifier, new Event() {
                                        @Override
                                        public void on(d_2 c) {
                                            c.a(current, total);
                                        }
                                    });
                                }
                            });
                        }
                    }, apk);
                    if (fileChecker != null) fileChecker.checkBeforeInstall();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            each(notifier, new Event() {
                                @Override
                                public void on(d_2 c) {
                                    c.a(apk);
                                }
                            });
                            afterDownload(update, apk);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            each(notifier, new Event() {
                                @Override
                                public void on(d_2 c) {
                                    c.b(e);
                                }
                            });
                        }
                    });
                }
            }
        }, "update-download").start();
    }

    private void afterDownload(org.lzh.framework.updatepluginlib.d.b_2 update, File apk) {
        Activity activity = ActivityUtils.getTopActivity();
        if (strategy != null && strategy.a() || installNotifier == null || activity == null) {
            installStrategy.a(Utils.getApp(), apk.getAbsolutePath(), update);
            return;
        }
        Dialog dialog = installNotifier.a(update, apk.getAbsolutePath(), activity);
        if (dialog != null) dialog.show();
    }

    private interface Event {
        void on(d_2 callback);
    }

    private interface Progress {
        void on(long current, long total);
    }

    private void each(d_2 notifier, Event event) {
        if (notifier != null) event.on(notifier);
        if (downloadCallback != null) event.on(downloadCallback);
    }

    private static byte[] read(String url, Progress progress) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        read(url, progress, out);
        return out.toByteArray();
    }

    private static void read(String url, Progress progress, File into) throws IOException {
        OutputStream out = new FileOutputStream(into);
        try {
            read(url, progress, out);
        } finally {
            out.close();
        }
    }

    private static void read(String url, Progress progress, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[8192];
            long done = 0;
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
                done += count;
                if (progress != null) progress.on(done, Math.max(total, done));
            }
            in.close();
        } finally {
            connection.disconnect();
        }
    }
}

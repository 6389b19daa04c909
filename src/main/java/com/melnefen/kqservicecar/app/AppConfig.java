/*
 * Holds fixed storage and upload locations, and rewrites request addresses so the kq.server system
 * property can replace a url's scheme, host and port.
 */
package com.melnefen.kqservicecar.app;

import android.os.Environment;

public class AppConfig {
    // App 存储图片的路径
    public static final String imageDir = Environment.getExternalStorageDirectory().getPath()+"/img";

    // 上传头像接口路径
    public static String uploadAvatarUrl = "http://api.autoshop.example:9090/user/uploadAvatar";
    // 上传文件接口路径
    public static String uploadUrl = "http://api.autoshop.example:9090/upload";

    // 服务器设置：系统属性 kq.server（如 http://127.0.0.1:9090）代替网址里写的协议、主机和端口
    public static String server(String url) {
        String server = System.getProperty("kq.server");
        // After trimming, only the part up to the first slash after "://" is swapped and the path
        // is kept. A null url or an unset property returns the url untrimmed.
        return server == null || url == null ? url : url.trim().replaceFirst("^[a-zA-Z]+://[^/]+", server);
    }
}

package com.melnefen.kqservicecar.app;

import android.os.Environment;

public class AppConfig {
    // App 存储图片的路径
    public static final String imageDir = Environment.getExternalStorageDirectory().getPath()+"/img";

    // 上传头像接口路径
    public static String uploadAvatarUrl = "http://api.autoshop.example:9090/user/uploadAvatar";
    // 上传文件接口路径
    public static String uploadUrl = "http://api.autoshop.example:9090/upload";
}

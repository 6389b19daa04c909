package com.melnefen.kqservicecar.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

/**
 * 相机权限申请
 */
public class CameraPermissionHelper {

    public static final int REQUEST_CODE_CAMERA = 0x101;

    private Activity activity;
    private Context context;

    /**
     * 绑定申请权限的页面
     */
    public void bind(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * 申请相机权限（结果由系统回调页面的 onRequestPermissionsResult）
     */
    public void requestPermission(Activity activity) {
        if (activity == null) {
            activity = this.activity;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
    }
}

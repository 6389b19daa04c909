package com.melnefen.kqservicecar.utils.easypermissions;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.SparseArray;

import com.melnefen.kqservicecar.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 带运行时权限申请的页面基类
 */
public abstract class BasePermissionActivity extends BaseActivity {

    private final SparseArray<PermissionCallback> callbacks = new SparseArray<>();

    /**
     * 申请权限：已全部授予时直接回调 onPermissionsGranted，否则先说明原因（需要时）再向系统申请
     */
    public void requestPermission(final int requestCode, final String[] perms, String rationale, PermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                denied.add(perm);
            }
        }
        if (denied.isEmpty()) {
            callback.onPermissionsGranted(requestCode, perms);
            return;
        }
        callbacks.put(requestCode, callback);
        final String[] toRequest = denied.toArray(new String[denied.size()]);
        boolean showRationale = false;
        for (String perm : toRequest) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(this, perm);
        }
        if (showRationale && rationale != null) {
            new AlertDialog.Builder(this)
                    .setMessage(rationale)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(BasePermissionActivity.this, toRequest, requestCode);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionCallback cb = callbacks.get(requestCode);
                            callbacks.remove(requestCode);
                            if (cb != null) {
                                cb.onPermissionsDenied(requestCode, toRequest);
                            }
                        }
                    })
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, toRequest, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback callback = callbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        callbacks.remove(requestCode);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            callback.onPermissionsGranted(requestCode, permissions);
        } else {
            callback.onPermissionsDenied(requestCode, denied.toArray(new String[denied.size()]));
        }
    }
}

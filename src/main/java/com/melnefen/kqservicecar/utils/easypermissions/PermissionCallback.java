package com.melnefen.kqservicecar.utils.easypermissions;

/**
 * 权限申请结果
 */
public interface PermissionCallback {

    void onPermissionsGranted(int requestCode, String... perms);

    void onPermissionsDenied(int requestCode, String... perms);
}

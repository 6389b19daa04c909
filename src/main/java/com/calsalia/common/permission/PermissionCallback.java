package com.calsalia.common.permission;

import java.util.List;

/**
 * Result of a {@link PermissionRequest}.
 */
public interface PermissionCallback {

    /**
     * @param grantedPermissions the permissions held now
     * @param allGranted         true when every requested permission is held
     */
    void onGranted(List<String> grantedPermissions, boolean allGranted);

    /**
     * @param deniedPermissions           the permissions refused
     * @param isAnyPermissionForeverDenied true when the user asked not to be asked again for one of them
     */
    void onDenied(List<String> deniedPermissions, boolean isAnyPermissionForeverDenied);
}

// Stand-in for the SoulPermission library (com.qw.soul.permission; the package really is spelled
// "callbcak"): no registry reachable here serves it.
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionsListener {
    void onAllPermissionOk(Permission[] allPermissions);

    void onPermissionDenied(Permission[] refusedPermissions);
}

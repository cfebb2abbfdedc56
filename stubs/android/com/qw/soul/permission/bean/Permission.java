// Stand-in for the SoulPermission library (com.qw.soul.permission): no registry reachable here
// serves it. One permission and the result of checking it (PackageManager.PERMISSION_*).
package com.qw.soul.permission.bean;

public class Permission {
    public final String permissionName;
    public final int grantResult;

    public Permission(String permissionName, int grantResult) {
        this.permissionName = permissionName;
        this.grantResult = grantResult;
    }
}

// Stand-in for the SoulPermission library (com.qw.soul.permission): no registry reachable here
// serves it. The names of the permissions to check together.
package com.qw.soul.permission.bean;

public final class Permissions {
    private final String[] permissionNames;

    private Permissions(String[] permissionNames) {
        this.permissionNames = permissionNames;
    }

    public static Permissions build(String... permissionNames) {
        return new Permissions(permissionNames.clone());
    }

    public String[] getPermissionNames() {
        return permissionNames.clone();
    }
}

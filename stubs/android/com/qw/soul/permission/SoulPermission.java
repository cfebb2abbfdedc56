// Stand-in for the SoulPermission library (com.qw.soul.permission): no registry reachable here
// serves it. Checks answer from the permissions the app really holds
// (ContextCompat.checkSelfPermission on the application); the stand-in shows no request dialog,
// so a permission not held is reported refused.
package com.qw.soul.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

public final class SoulPermission {
    private static final SoulPermission INSTANCE = new SoulPermission();

    private SoulPermission() {
    }

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    /**
     * Calls onAllPermissionOk with every permission when the app holds them all, otherwise
     * onPermissionDenied with the ones it does not hold.
     */
    public void checkAndRequestPermissions(Permissions permissions,
                                           CheckRequestPermissionsListener listener) {
        Context context = application();
        List<Permission> all = new ArrayList<>();
        List<Permission> refused = new ArrayList<>();
        for (String name : permissions.getPermissionNames()) {
            int result = context == null ? PackageManager.PERMISSION_DENIED
                    : ContextCompat.checkSelfPermission(context, name);
            Permission permission = new Permission(name, result);
            all.add(permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                refused.add(permission);
            }
        }
        if (refused.isEmpty()) {
            listener.onAllPermissionOk(all.toArray(new Permission[0]));
        } else {
            listener.onPermissionDenied(refused.toArray(new Permission[0]));
        }
    }

    /** The running application, found without being given a context. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            Log.w("SoulPermission", "application not found", e);
            return null;
        }
    }
}

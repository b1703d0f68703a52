// Stand-in for XXPermissions' IPermissionInterceptor: asks the platform for the permissions and reports the grants and denials.
package com.hjq.permissions;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public interface IPermissionInterceptor {

    default void requestPermissions(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        // In this stub, an activity that is not a ComponentActivity gets no platform prompt, and
        // the permissions are only reported as they stand now; XXPermissions instead asks through
        // its own fragment for any activity.
        if (!(activity instanceof ComponentActivity)) {
            reportResult(activity, allPermissions, callback);
            return;
        }
        List<ActivityResultLauncher<String[]>> holder = new ArrayList<>();
        ActivityResultLauncher<String[]> launcher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    holder.get(0).unregister();
                    reportResult(activity, allPermissions, callback);
                });
        holder.add(launcher);
        launcher.launch(allPermissions.toArray(new String[0]));
    }

    /** Splits the permissions into granted and denied as they stand now, and reports both parts. */
    private void reportResult(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : allPermissions) {
            if (activity != null && XXPermissions.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                never |= activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (!granted.isEmpty()) {
            grantedPermissions(activity, allPermissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            deniedPermissions(activity, allPermissions, denied, never, callback);
        }
    }

    default void grantedPermissions(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                    boolean all, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(grantedPermissions, all);
        }
    }

    default void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                   boolean never, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }
    }
}

/*
 * Turns an XXPermissions request into an Observable that emits one Boolean and completes.
 * Permissions that are already granted give true at once. Otherwise PermissionInterceptor runs the
 * request, and its callback emits true only when all are granted, or false on any denial.
 */
package cn.torverex.yj.umsfront.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.torverex.yj.umsfront.dialog.other.PermissionInterceptor;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限申请：先由 PermissionInterceptor 说明用途，再向系统申请；
 * 结果为 true 表示全部获得
 */
public class PermissionUtils {

    public static class Group {
        /** 存储权限 */
        public static final String[] STORAGE = new String[]{Permission.MANAGE_EXTERNAL_STORAGE};
    }

    public static Observable<Boolean> takeStoragePermission(FragmentActivity activity) {
        return takePermission(activity, Group.STORAGE);
    }

    public static Observable<Boolean> takeStoragePermission(Fragment fragment) {
        // requireActivity throws when the fragment is not attached.
        return takePermission(fragment.requireActivity(), Group.STORAGE);
    }

    public static Observable<Boolean> takePermission(final FragmentActivity activity, final String... permissions) {
        // Already granted: no dialog and no request.
        if (XXPermissions.isGranted(activity, permissions)) {
            return Observable.just(true);
        }
        // The request runs on subscription, and each new subscriber starts another request; the
        // disposed checks drop results nobody listens to.
        return Observable.create(emitter -> {
            List<String> list = new ArrayList<>(Arrays.asList(permissions));
            new PermissionInterceptor().requestPermissions(activity, list, new OnPermissionCallback() {
                @Override
                public void onGranted(@NonNull List<String> granted, boolean all) {
                    // A partial grant is followed by onDenied for the rest.
                    if (all && !emitter.isDisposed()) {
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }

                @Override
                public void onDenied(@NonNull List<String> denied, boolean never) {
                    // The never flag is not used: a permanent denial also emits false.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(false);
                        emitter.onComplete();
                    }
                }
            });
        });
    }
}

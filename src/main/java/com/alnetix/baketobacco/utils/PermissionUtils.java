/*
 * Sorts a set of runtime permissions into one of three outcomes and offers the two dialogs a
 * screen shows for them. A caller runs checkMorePermissions and reacts through
 * PermissionCheckCallBack. When needed it asks the system with requestMorePermissions, then calls
 * onRequestMorePermissionsResult from its own onRequestPermissionsResult. That call simply checks
 * the same array again, so it lands in the same three callbacks. No state is kept between calls.
 */
package com.alnetix.baketobacco.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：全部已授权走 onHasPermission；有被拒且还能说明理由的走 onUserHasAlreadyTurnedDown；
 * 其余（第一次申请或选了不再询问）走 onUserHasAlreadyTurnedDownAndDontAsk
 */
public class PermissionUtils {

    /**
     * Each check runs exactly one of these three; the two denial methods get every permission
     * still denied, not only the one that decided the branch.
     */
    public interface PermissionCheckCallBack {
        void onHasPermission();

        void onUserHasAlreadyTurnedDown(String... permission);

        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    public static void checkMorePermissions(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
        // Keeps the denied permissions in the caller's order; an empty input array leaves this
        // empty and so counts as all granted.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callBack.onHasPermission();
            return;
        }
        String[] deniedArray = denied.toArray(new String[0]);
        for (String permission : deniedArray) {
            // One permission whose rationale should show is enough to send the whole denied array
            // to onUserHasAlreadyTurnedDown.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                callBack.onUserHasAlreadyTurnedDown(deniedArray);
                return;
            }
        }
        callBack.onUserHasAlreadyTurnedDownAndDontAsk(deniedArray);
    }

    public static void requestMorePermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Ignores the system's grant results and reads the current state again, so pass the same array
     * that was requested.
     */
    public static void onRequestMorePermissionsResult(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
        checkMorePermissions(activity, permissions, callBack);
    }

    public static void showExplainDialog(Context context, String message, DialogInterface.OnClickListener onPositive) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", onPositive)
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 点击前往，打开应用的系统设置页
     */
    public static void showToAppSettingDialog(final Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

// Stands in for AndPermission 1.x's com.yanzhenjie.permission.AndPermission (not served): asks for runtime
// permissions (through PermissionActivity) and checks them with ContextCompat/ActivityCompat.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.List;

public class AndPermission {

    public static Request with(Context context) {
        return new Request(context);
    }

    public static RationaleDialog rationaleDialog(Context context, Rationale rationale) {
        return new RationaleDialog(context, rationale);
    }

    public static SettingDialog defaultSettingDialog(Context context, int requestCode) {
        return new SettingDialog(context, requestCode);
    }

    public static SettingDialog defaultSettingDialog(Context context) {
        return new SettingDialog(context, -1);
    }

    public static boolean hasPermission(Context context, String[]... permissionGroups) {
        for (String[] group : permissionGroups) {
            for (String permission : group) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /** True when one of the denied permissions was denied for good ("don't ask again"): no rationale may be shown. */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}

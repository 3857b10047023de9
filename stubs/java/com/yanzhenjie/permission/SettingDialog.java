// Stands in for AndPermission 1.x's settings dialog (com.yanzhenjie.permission, not served): offers to open the
// app's system settings page, where denied permissions can be granted.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SettingDialog {
    private final AlertDialog.Builder builder;

    SettingDialog(final Context context, final int requestCode) {
        // Title, message and buttons are fixed here, with no setters, unlike AndPermission's
        // dialog, which lets callers replace them.
        builder = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("权限申请失败")
                .setMessage("您拒绝了所需的权限，请在设置中授权。")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        if (context instanceof Activity) {
                            ((Activity) context).startActivityForResult(intent, requestCode);
                        } else {
                            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    }
                })
                .setNegativeButton("取消", null);
    }

    public void show() {
        builder.show();
    }
}

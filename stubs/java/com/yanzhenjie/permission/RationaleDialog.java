// Stands in for AndPermission 1.x's rationale dialog (com.yanzhenjie.permission, not served): tells why permissions
// are asked, then resumes or cancels the request.
package com.yanzhenjie.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class RationaleDialog {
    private final AlertDialog.Builder builder;

    RationaleDialog(Context context, final Rationale rationale) {
        // Title, message and button texts are fixed here, with no setters to change them, unlike
        // AndPermission's dialog, which lets the caller replace them.
        builder = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("权限申请")
                .setMessage("您之前拒绝了所需的权限，继续使用此功能需要授予这些权限。")
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.resume();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.cancel();
                    }
                });
    }

    public void show() {
        builder.show();
    }
}

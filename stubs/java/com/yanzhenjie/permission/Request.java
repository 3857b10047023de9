// Stands in for AndPermission 1.x's permission request (com.yanzhenjie.permission, not served): start() reports at
// once when all is granted, else shows the rationale (when one is set and the system says to) or asks the user
// through PermissionActivity, then reports the granted or denied permissions to the callback.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Request implements Rationale {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private int requestCode;
    private RationaleListener rationaleListener;
    private PermissionListener callback;

    Request(Context context) {
        this.context = context;
    }

    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Takes only arrays of permissions, unlike AndPermission, which also takes single permission
     * names; a permission in two groups is kept twice.
     */
    public Request permission(String[]... permissionGroups) {
        for (String[] group : permissionGroups) {
            Collections.addAll(permissions, group);
        }
        return this;
    }

    public Request rationale(RationaleListener listener) {
        this.rationaleListener = listener;
        return this;
    }

    public Request callback(PermissionListener callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        List<String> denied = denied();
        if (denied.isEmpty()) {
            report();
            return;
        }
        if (rationaleListener != null && context instanceof Activity) {
            for (String permission : denied) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    rationaleListener.showRequestPermissionRationale(requestCode, this);
                    return;
                }
            }
        }
        resume();
    }

    @Override
    public void resume() {
        PermissionActivity.pending = this;
        Intent intent = new Intent(context, PermissionActivity.class)
                .putExtra(PermissionActivity.EXTRA_PERMISSIONS, denied().toArray(new String[0]));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void cancel() {
        report();
    }

    void report() {
        if (callback == null) {
            return;
        }
        List<String> denied = denied();
        if (denied.isEmpty()) {
            callback.onSucceed(requestCode, permissions);
        } else {
            callback.onFailed(requestCode, denied);
        }
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}

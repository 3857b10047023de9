// Stands in for AndPermission 1.x's com.yanzhenjie.permission.Permission (not served): runtime permission groups.
package com.yanzhenjie.permission;

import android.Manifest;

public final class Permission {
    public static final String[] CAMERA = {Manifest.permission.CAMERA};
    public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}

// Stands in for AndPermission 1.x's com.yanzhenjie.permission.RationaleListener (not served).
package com.yanzhenjie.permission;

public interface RationaleListener {
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}

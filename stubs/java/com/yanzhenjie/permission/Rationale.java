// Stands in for AndPermission 1.x's com.yanzhenjie.permission.Rationale (not served): go on asking, or give up.
package com.yanzhenjie.permission;

public interface Rationale {
    void cancel();

    void resume();
}

// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.ext.group.TIMGroupMemberRoleFilter (not served; the service can't be had here)
package com.tencent.imsdk.ext.group;

public enum TIMGroupMemberRoleFilter {
    All
}

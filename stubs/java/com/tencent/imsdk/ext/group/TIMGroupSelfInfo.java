// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.ext.group.TIMGroupSelfInfo (not served; the service can't be had here); no group info arrives here
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMGroupMemberRoleType;

public class TIMGroupSelfInfo {
    private TIMGroupMemberRoleType role;

    public TIMGroupMemberRoleType getRole() {
        return role;
    }
}

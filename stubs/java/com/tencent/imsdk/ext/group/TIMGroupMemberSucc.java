// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.ext.group.TIMGroupMemberSucc (not served; the service can't be had here); no member page arrives here
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMGroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupMemberSucc {
    private long nextSeq;
    private final List<TIMGroupMemberInfo> memberInfoList = new ArrayList<>();

    public long getNextSeq() {
        return nextSeq;
    }

    public List<TIMGroupMemberInfo> getMemberInfoList() {
        return memberInfoList;
    }
}

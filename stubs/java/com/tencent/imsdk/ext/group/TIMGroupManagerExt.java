// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.ext.group.TIMGroupManagerExt (not served; the service can't be had here)
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.Unavailable;

import java.util.List;

/**
 * Each call here only ends in onError, code -1, and nothing is changed, unlike the real SDK, which
 * reads or changes group and member data on its server and can report success.
 */
public class TIMGroupManagerExt {
    private static final TIMGroupManagerExt INSTANCE = new TIMGroupManagerExt();

    public static TIMGroupManagerExt getInstance() {
        return INSTANCE;
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        Unavailable.fail("getGroupMembers " + groupId, callBack);
    }

    public void getSelfInfo(String groupId, TIMValueCallBack<TIMGroupSelfInfo> callBack) {
        Unavailable.fail("getSelfInfo " + groupId, callBack);
    }

    public void modifyGroupInfo(ModifyGroupInfoParam param, TIMCallBack callBack) {
        Unavailable.fail("modifyGroupInfo " + param.groupId + " silenceAll=" + param.silenceAll, callBack);
    }

    public void modifyMemberInfo(ModifyMemberInfoParam param, TIMCallBack callBack) {
        Unavailable.fail("modifyMemberInfo " + param.groupId + "/" + param.identifier + " silence=" + param.silence, callBack);
    }

    public void getGroupMembersByFilter(String groupId, long flags, TIMGroupMemberRoleFilter filter, List<String> custom,
                                        long nextSeq, TIMValueCallBack<TIMGroupMemberSucc> callBack) {
        Unavailable.fail("getGroupMembersByFilter " + groupId + " " + filter + " from " + nextSeq, callBack);
    }

    public static class ModifyGroupInfoParam {
        private final String groupId;
        private boolean silenceAll;

        public ModifyGroupInfoParam(String groupId) {
            this.groupId = groupId;
        }

        public void setSilenceAll(boolean silenceAll) {
            this.silenceAll = silenceAll;
        }
    }

    public static class ModifyMemberInfoParam {
        private final String groupId;
        private final String identifier;
        private long silence;

        public ModifyMemberInfoParam(String groupId, String identifier) {
            this.groupId = groupId;
            this.identifier = identifier;
        }

        public void setSilence(long silence) {
            this.silence = silence;
        }
    }
}

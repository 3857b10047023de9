// Plain stand-in for RongCloud IMKit's io.rong.imkit.RongIM (not served; the service can't be had here): logs what was
// asked; connect answers with an error, nothing is connected and no chat screen opens.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final String TAG = "RongIMStandIn";
    private static final String UNAVAILABLE = "RongCloud IM is not available on this machine";
    private static final RongIM INSTANCE = new RongIM();
    private static UserInfoProvider userInfoProvider;

    public static void init(Context context) {
        Log.i(TAG, "init: " + UNAVAILABLE);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, final RongIMClient.ConnectCallback callback) {
        Log.i(TAG, "connect: " + UNAVAILABLE);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(RongIMClient.ErrorCode.UNKNOWN);
            }
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        Log.i(TAG, "refreshUserInfoCache " + userInfo.getUserId());
    }

    public void refreshGroupInfoCache(Group group) {
        Log.i(TAG, "refreshGroupInfoCache " + group.getId());
    }

    public void refreshDiscussionCache(Discussion discussion) {
        Log.i(TAG, "refreshDiscussionCache " + discussion.getId());
    }

    public void startGroupChat(Context context, String targetGroupId, String title) {
        Log.i(TAG, "startGroupChat " + targetGroupId + " (" + title + "): " + UNAVAILABLE);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}

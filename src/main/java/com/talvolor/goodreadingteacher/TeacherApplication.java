/*
 * Sets up the process at startup. attachBaseContext installs MultiDex, and then onCreate stores
 * this object in a static field, restores the saved login entity from the "config" preferences and
 * starts the push, messaging, crash-report and object-storage clients. Other code reaches the user
 * and the OSS client through getInstance, so those values are present only after onCreate has run.
 * Before that, getInstance returns null.
 */
package com.talvolor.goodreadingteacher;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.bumptech.glide.request.target.ViewTarget;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.utils.DeviceInfo;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.google.gson.Gson;
import com.tencent.bugly.Bugly;

import io.rong.imkit.RongIM;

public class TeacherApplication extends MultiDexApplication {
    private static TeacherApplication instance;
    private MemberMobileLoginEntity user;

    public static TeacherApplication getInstance(){
        return instance;
    }


    //app的入口
    @Override
    public void onCreate() {
        super.onCreate();
        // instance is assigned before the SDK setup because Bugly.init and the OSSClient
        // constructor below are passed instance, not this. Without this line they would get null.
        instance = this;
        // Glide stores its request under this id instead of the view's plain tag. This leaves
        // setTag free for app code, and it has to be set before any Glide load.
        ViewTarget.setTagId(R.id.glide_tag);
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxRetrofitApp.init(this, DeviceInfo.isDebuggable());
        String userJson = SharedPrefsUtils.getInstance("config").getString("user");
        // With nothing saved, user becomes a blank entity, so getLoginEntity is not null after a fresh
        // install.
        if (StringUtils.isEmpty(userJson)) {
            user = new MemberMobileLoginEntity();
        } else {
            // Gson fills the entity from the saved JSON. Fields that are missing from the JSON
            // keep their defaults, and malformed JSON throws here, during startup.
            user = new Gson().fromJson(userJson, MemberMobileLoginEntity.class);
        }

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        RongIM.init(this);

        Bugly.init(instance, "YOUR_BUGLY_APP_ID", true);

        //阿里云对象储存
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider("YOUR_ACCESS_KEY_ID","YOUR_ACCESS_KEY_SECRET","");
        // oss is set only here, so getOss returns null until onCreate has reached this line.
        oss = new OSSClient(instance, "https://oss-cn-shanghai.aliyuncs.com", credentialProvider);
    }

    public MemberMobileLoginEntity getLoginEntity() {
        return user;
    }

    public void setUser(MemberMobileLoginEntity user) {
        // This replaces only the in-memory entity. Nothing in this class writes it to the "config"
        // preferences that onCreate reads.
        this.user = user;
    }


    //-------------------------阿里云对象储存-------------------------
    private OSS oss;
    public OSS getOss(){
        return oss;
    }



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so classes in secondary dex files can already be
        // loaded when onCreate starts the SDKs.
        MultiDex.install(this);
    }
}

/*
 * Collects static helpers used across the teacher app: building camera and crop Intents around an
 * output Uri, turning a File into a Uri those Intents can carry, connecting the RongIM chat
 * client, routing a MenuEntity's function number to a screen or group chat, attaching overlay
 * views to an activity's content frame, and formatting millisecond durations as mm:ss. The image
 * helpers can be chained: getTimestampFileName names a file, getUriForFile wraps it, and the
 * resulting Uri goes into createCameraIntent or createCropIntent. The class has no fields; each
 * method works only from its arguments, TeacherApplication or the "config" preferences.
 */
package com.talvolor.goodreadingteacher.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.classhome.ContactsIndexActivity;
import com.talvolor.goodreadingteacher.activity.classhome.HomeWorkHistoryActivity;
import com.talvolor.goodreadingteacher.activity.classhome.StudentRollActivity;
import com.talvolor.goodreadingteacher.activity.classhome.TodayHomeWorkActivity;
import com.talvolor.goodreadingteacher.activity.diary.DiaryListActivity;
import com.talvolor.goodreadingteacher.activity.home.BookShopActivity;
import com.talvolor.goodreadingteacher.activity.home.FamilyReadingPhotoListActivity;
import com.talvolor.goodreadingteacher.activity.home.LibraryActivity;
import com.talvolor.goodreadingteacher.activity.home.MyClassActivity;
import com.talvolor.goodreadingteacher.activity.home.MyQuestionBankActivity;
import com.talvolor.goodreadingteacher.activity.home.RecommendListActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.CompositionTaskListActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.ReadPlayActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.StoryAndNewsActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.UnifiedBookRecommendActivity;
import com.talvolor.goodreadingteacher.entity.ChatTokenEntity;
import com.talvolor.goodreadingteacher.entity.MenuEntity;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 应用相关工具类
 *
 */
public class AppUtils {

    /**
     * 创建相机启动Intent
     * @param outputUri 用于图片输出的Uri
     */
    public static Intent createCameraIntent(Uri outputUri) {
        // Builds an ACTION_IMAGE_CAPTURE request whose photo is written to outputUri through
        // EXTRA_OUTPUT; the other extras are plain string keys outside MediaStore, so a camera app
        // may ignore them.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra("camerasensortype", 2);
        cameraIntent.putExtra("autofocus", true); // 自动对焦
        cameraIntent.putExtra("fullScreen", false);
        cameraIntent.putExtra("showActionIcons", false);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // From API 24 the Uri from getUriForFile is a FileProvider content Uri rather than a file
        // Uri, so the receiving app needs a permission grant on the Intent to open it.
        if (Build.VERSION.SDK_INT >= 24) {
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return cameraIntent;
    }

    /**
     * 创建裁剪Intent
     * @param aspectX x方向分辨比例
     * @param aspectY y方向分辨比例
     * @param outputX 截取图片大小，表示宽
     * @param outputY 截取图片大小，表示高
     * @param scale 是否缩放
     * @param inputUri 输入Uri
     * @param outputUri 输出Uri
     */
    public static Intent createCropIntent(
            int aspectX,
            int aspectY,
            int outputX,
            int outputY,
            boolean scale,
            Uri inputUri,
            Uri outputUri) {

        // This action string is not a MediaStore constant, so whether any activity handles it
        // depends on the apps installed on the device.
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(inputUri, "image/*");
        cropIntent.putExtra("crop", "true");
        // Non-positive aspect values fall back to 1, e.g. aspectX 0 and aspectY 3 become a 1:3
        // ratio.
        cropIntent.putExtra("aspectX", aspectX > 0 ? aspectX : 1);
        cropIntent.putExtra("aspectY", aspectY > 0 ? aspectY : 1);
        cropIntent.putExtra("outputX", outputX);
        cropIntent.putExtra("outputY", outputY);
        cropIntent.putExtra("scale", scale);
        cropIntent.putExtra("scaleUpIfNeeded", true);
        // With return-data false the cropped image is expected at outputUri rather than as a
        // bitmap inside the result Intent.
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true); // no face detection

        // Same grant as in createCameraIntent, needed when inputUri or outputUri is a FileProvider
        // Uri on API 24 and above.
        if (Build.VERSION.SDK_INT >= 24) {
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return cropIntent;
    }

    /**
     * 获取带有时间戳的文件名
     */
    public static String getTimestampFileName() {
        // Names follow yyyyMMdd_HHmmss in the default time zone, i.e. 15 characters plus ".png";
        // the resolution is one second, so two calls within the same second return the same name
        // and point at the same file.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".png";
    }

    /**
     * 获取文件的Uri
     */
    public static Uri getUriForFile(File imgFile) {
        // On N (API 24) and above the file is exposed through FileProvider under the authority
        // <package name>.provider, which must match a provider declared in the manifest with a
        // path covering imgFile or FileProvider throws; older versions get a plain file Uri.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(TeacherApplication.getInstance(), TeacherApplication.getInstance().getPackageName() + ".provider", imgFile) : Uri.fromFile(imgFile);
    }

    /**
     * Starts a RongIM connection with the given token; the outcome is not passed back to the
     * caller, only a successful connect is logged under the tag LoginActivity, and the
     * incorrect-token and error callbacks have empty bodies.
     */
    public static void connectRongIM(String token){

        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String s) {
                logSuccess(s);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            public void logSuccess(String s){
                Log.d("LoginActivity", "--onSuccess" + s);
            }
        });
    }

    /**
     * 按菜单功能编号打开对应页面
     */
    public static void openMenuEntity(Context context, MenuEntity entity){

        // A null entity shows a toast asking the user to refresh instead of failing later when its
        // function number is read.
        if (entity == null){
            ToastUtils.show("菜单数据有误，请尝试刷新！");
            return;
        }

        int functionNo = entity.getFunctionNo();
        // it stays null for the two chat entries, which open their screen through RongIM instead
        // of an Intent.
        Intent it = null;
        switch (functionNo){
            case 4001:
                it = new Intent(context, ReadPlayActivity.class);
                break;
            case 4002:
                it = new Intent(context, ContactsIndexActivity.class);
                break;
            case 4003:
                it = new Intent(context, FamilyReadingPhotoListActivity.class);
                break;
            case 4004:
                it = new Intent(context, LibraryActivity.class);
                break;
            case 4005:
                it = new Intent(context, StudentRollActivity.class);
                break;
            // 4006, 4007 and 4008 open the same list screen and differ only in the type extra: 0,
            // 2 and 1 respectively.
            case 4006:
                it = new Intent(context, RecommendListActivity.class);
                it.putExtra("type", 0);
                break;
            case 4007:
                it = new Intent(context, RecommendListActivity.class);
                it.putExtra("type", 2);
                break;
            case 4008:
                it = new Intent(context, RecommendListActivity.class);
                it.putExtra("type", 1);
                break;
            // Both chat entries rely on a ChatTokenEntity stored as JSON under chatData in the
            // config preferences before this menu is used.
            case 4009: // 群聊
                String chatStr = SharedPrefsUtils.getInstance("config").
                        getString("chatData");
                ChatTokenEntity chatEntity = new Gson().fromJson(chatStr, ChatTokenEntity.class);
                RongIM.getInstance().startGroupChat(context, chatEntity.getGroupId(), chatEntity.getClassName());
                break;
            case 4010: // 学生群聊
                String chatFileStr = SharedPrefsUtils.getInstance("config").
                        getString("chatData");
                ChatTokenEntity entity1 = new Gson().fromJson(chatFileStr, ChatTokenEntity.class);
                // Same stored chat data as 4009, but opens the students' group id instead of the
                // class group id.
                RongIM.getInstance().startGroupChat(context, entity1.getStudentsGroupId(), entity1.getClassName());
                break;
            case 4011:
                it = new Intent(context, TodayHomeWorkActivity.class);
                break;
            case 4012:
                it = new Intent(context, HomeWorkHistoryActivity.class);
                break;
            case 4013:
                it = new Intent(context, CompositionTaskListActivity.class);
                break;
            case 4014:
                it = new Intent(context, MyQuestionBankActivity.class);
                break;
            // 4015 and 4016 share one screen, selected by type 1 or 2.
            case 4015:
                it = new Intent(context, StoryAndNewsActivity.class);
                it.putExtra("type", 1);
                break;
            case 4016:
                it = new Intent(context, StoryAndNewsActivity.class);
                it.putExtra("type", 2);
                break;
            case 4017:
                it = new Intent(context, UnifiedBookRecommendActivity.class);
                break;
            case 4018:
                it = new Intent(context, MyClassActivity.class);
                break;
            case 4020:
                it = new Intent(context, DiaryListActivity.class);
                break;
            // The shop is the only destination that receives data taken from the entity itself,
            // its linkUrl.
            case 4901:// 书店
                it = new Intent(context, BookShopActivity.class);
                it.putExtra("linkUrl", entity.getLinkUrl());
                break;
        }
        // Function numbers with no case, for example 4019, leave it null, so nothing opens and no
        // message is shown.
        if (it!=null){
            context.startActivity(it);
        }
    }

    public static void addViewToActivity(Activity activity, View view){
        if (activity == null || view == null) return;
        // android.R.id.content is the frame holding the activity's own layout, so the view is
        // added as its last child and drawn above that layout; a null activity or view makes this
        // a no-op.
        ViewGroup decorView = (ViewGroup)activity.getWindow().findViewById(android.R.id.content);
        decorView.addView(view);
    }

    public static void removeViewFromActivity(Activity activity, View view){
        if (activity == null || view == null) return;
        // Removes a view previously added by addViewToActivity; null arguments are ignored the
        // same way.
        ViewGroup decorView = (ViewGroup)activity.getWindow().findViewById(android.R.id.content);
        decorView.removeView(view);
    }

    /**
     * Takes a duration in milliseconds and renders whole minutes and seconds, dropping leftover
     * milliseconds; zero or negative input gives 00:00.
     */
    public static String formatDuration(long time){
        String durationText = "00:00";

        if (time <= 0) return durationText;

        // Minutes are not wrapped into hours: 125000 ms gives 2 min 5 s, i.e. "02:05", and 3700000
        // ms gives "61:40".
        long min = time / 1000/ 60;//计算分钟
        long sen = time / 1000 % 60;//计算秒

        // Each part is zero-padded only when below 10, so 100 or more minutes print with three
        // digits.
        durationText = (min >= 10 ? String.valueOf(min) : "0"+String.valueOf(min)) + ":"
                + (sen >= 10 ? String.valueOf(sen) : "0"+String.valueOf(sen)) ;

        return durationText;
    }

}

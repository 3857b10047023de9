/*
 * Shares a web page link to WeChat through a single lazily created instance that registers the app
 * with the WeChat API once. The thumbnail can come from a URL or from a drawable resource. A URL
 * thumb is downloaded with OkHttp on a background thread, decoded, and handed back to the main
 * looper. Every path ends in send(), which builds the page message, scales any thumb to a square
 * and chooses chat or moments from the scene value.
 */
package com.talvolor.goodreadingteacher.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;

import com.talvolor.goodreadingteacher.TeacherApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shares a web page to WeChat. scene 0 is a chat, 1 is moments.
 */
public class WeChatShare {

    /**
     * The same id is used to create the API object and to register the app.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Thumbs are scaled to this width and height regardless of their shape, so a wide image is
     * squeezed into a square.
     */
    private static final int THUMB_SIZE = 150;

    private static WeChatShare instance;

    private IWXAPI api;
    private OkHttpClient client = new OkHttpClient();
    /**
     * OkHttp callbacks run on its own threads; this handler moves the send step back onto the main
     * looper.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private WeChatShare() {
        api = WXAPIFactory.createWXAPI(TeacherApplication.getInstance(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static WeChatShare getInstance() {
        if (instance == null) {
            instance = new WeChatShare();
        }
        return instance;
    }

    /**
     * The thumb is downloaded first; when that fails the page is shared without one.
     */
    public void shareWebpageWithThumbUrl(final String title, final String description, final String url,
                                         String thumbUrl, final int scene) {
        // The thumb address first goes through ImageLoader.resolveUrl, and the request is queued
        // rather than run on the calling thread.
        Request request = new Request.Builder().url(ImageLoader.resolveUrl(thumbUrl)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed download still shares the page, just without a thumb.
                sendOnMainThread(title, description, url, null, scene);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Bitmap thumb = null;
                try {
                    // An unsuccessful HTTP status leaves thumb null. Bytes that BitmapFactory
                    // cannot decode also give null, and send() skips a null thumb.
                    if (response.isSuccessful()) {
                        byte[] bytes = response.body().bytes();
                        thumb = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }
                } catch (IOException e) {
                    // the page is shared without a thumb
                } finally {
                    // Closing in finally frees the response whether the body read succeeded or
                    // threw.
                    response.close();
                }
                sendOnMainThread(title, description, url, thumb, scene);
            }
        });
    }

    /**
     * The resource is decoded and sent at once on the calling thread, with no download and no
     * handler post.
     */
    public void shareWebpageWithThumbUrl(String title, String description, String url, @DrawableRes int thumb, int scene) {
        send(title, description, url, BitmapFactory.decodeResource(TeacherApplication.getInstance().getResources(), thumb), scene);
    }

    private void sendOnMainThread(final String title, final String description, final String url,
                                  final Bitmap thumb, final int scene) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                send(title, description, url, thumb, scene);
            }
        });
    }

    private void send(String title, String description, String url, Bitmap thumb, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        // A drawable that is not a bitmap (an adaptive icon) decodes to null and is left out.
        if (thumb != null) {
            // Scaling with filtering on gives a smoother thumb; the message holds the scaled copy,
            // not the original bitmap.
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes the transaction tag differ between shares made in
        // different milliseconds.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Only 1 selects the timeline (moments); any other value, for example 0 or 2, goes to a
        // single chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}

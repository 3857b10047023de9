package com.talvolor.goodreadingteacher.shop;

import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.home.BookShopActivity;

import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** The H5 page inside BookShopActivity, as the page's JavaScript sees the app: it posts messages and reads replies. */
final class Page {
    final BookShopActivity shop;
    final WebView web;

    Page(BookShopActivity shop) {
        this.shop = shop;
        this.web = shop.findViewById(R.id.mWebView);
    }

    /** Logs the sample teacher in, starts the home page and opens the drawer's 在线客服 page. */
    static Page openFromHome() throws Exception {
        Backend.logIn();
        return open(Screens.start(HomePageActivity.class, null));
    }

    /** Opens the drawer's 在线客服 page from the home page. */
    static Page open(HomePageActivity home) throws Exception {
        View entry = home.findViewById(R.id.slOnlineService);
        Backend.waitFor(entry::hasOnClickListeners); // shown once the teacher's information has come
        Screens.tap(entry);
        return new Page(Screens.<BookShopActivity>next(home));
    }

    /** The address the WebView was last told to load. */
    String loaded() {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Posts {Key, Value} to window.GoodReadings.postMessage as the page does; Value carries CallBackName and Data. */
    void post(String key, String callBack, JsonObject data) {
        JsonObject value = new JsonObject();
        if (callBack != null) {
            value.addProperty("CallBackName", callBack);
            value.addProperty("IsCallBack", true);
        }
        if (data != null) {
            value.addProperty("Data", data.toString());
        }
        post(key, value);
    }

    void post(String key, JsonObject value) {
        JsonObject message = new JsonObject();
        message.addProperty("Key", key);
        message.addProperty("Value", value.toString());
        ((BookShopActivity.JsBridge) shadowOf(web).getJavascriptInterface("GoodReadings")).postMessage(message.toString());
        Screens.settle();
    }

    /** The reply last handed to the page's callback: javascript:name('base64 JSON'), decoded. */
    JsonObject reply(String callBack) {
        String url = loaded();
        String prefix = "javascript:" + callBack + "('";
        if (url == null || !url.startsWith(prefix)) {
            throw new AssertionError("no reply to " + callBack + ": " + url);
        }
        String encoded = url.substring(prefix.length(), url.length() - 2);
        return new JsonParser().parse(new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /** The body of the last request sent to the path during this test; fails when none was sent. */
    static JsonObject sent(String path) {
        JsonObject body = null;
        for (String request : Backend.requests()) {
            if (request.startsWith(path + " ")) {
                body = new JsonParser().parse(request.substring(path.length() + 1)).getAsJsonObject();
            }
        }
        if (body == null) {
            throw new AssertionError("nothing sent to " + path + ": " + Backend.requests());
        }
        return body;
    }

    static JsonObject json(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }
}

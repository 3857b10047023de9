package com.talvolor.goodreadingteacher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.home.BookShopActivity;
import com.talvolor.goodreadingteacher.entity.MenuEntity;
import com.talvolor.goodreadingteacher.fragment.HomePageFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app's screens as the system and a user would: starts them, follows their Intents, reads and taps them. */
public final class Screens {
    private Screens() {
    }

    /** Starts a screen with the Intent given (or none), as the system does, and lets it settle. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = intent == null ? Robolectric.buildActivity(screen).setup().get()
                : Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the screen that the given one asked for last, as the system would; fails when it asked for none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        try {
            return (T) start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, one task at a time, until nothing is due and no answer has come back for a while; gives
     * up after five seconds, so that a screen that keeps posting work fails its test instead of hanging it.
     */
    public static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 5000;
        int quiet = 0;
        while (quiet < 15 && System.currentTimeMillis() < end) {
            if (looper.isIdle()) {
                quiet++;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else {
                quiet = 0;
                looper.runOneTask();
            }
        }
    }

    /** Logs the sample teacher in and starts the home screen, as the program does after login. */
    public static HomePageActivity home() throws IOException {
        Backend.logIn();
        return start(HomePageActivity.class, null);
    }

    /** Starts the home page as home() does and taps its menu cell with this function number; returns its screen. */
    public static <T extends Activity> T menu(int functionNo) throws IOException {
        HomePageActivity home = home();
        RecyclerView menus = fragment(home, HomePageFragment.class).getView().findViewById(R.id.rvMenu);
        BaseQuickAdapter<?, ?> cells = (BaseQuickAdapter<?, ?>) menus.getAdapter();
        for (int i = 0; i < cells.getData().size(); i++) {
            if (((MenuEntity) cells.getData().get(i)).getFunctionNo() == functionNo) {
                tapRow(menus, i);
                return next(home);
            }
        }
        throw new AssertionError("no menu " + functionNo);
    }

    /** Opens the class tab of the home screen and taps the menu tile with this title. */
    public static void classMenu(Activity home, String title) {
        tap(home, R.id.rbClass);
        RecyclerView grid = home.findViewById(R.id.rvHomeClass);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View row = row(grid, i);
            if (texts(row).contains(title)) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /** The home page's drawer, opened as the user would (the page's header uses some of the same ids). */
    public static View drawer(HomePageActivity home) {
        DrawerLayout layout = home.findViewById(R.id.dlDrawer);
        View drawer = layout.getChildAt(1);
        if (!layout.isDrawerOpen(drawer)) {
            layout.openDrawer(drawer, false);
            settle();
        }
        return drawer;
    }

    /** Taps a drawer entry once it takes taps (most do once the teacher's information has come); returns its screen. */
    public static <T extends Activity> T fromDrawer(HomePageActivity home, int entry) throws Exception {
        View view = drawer(home).findViewById(entry);
        Backend.waitFor(view::hasOnClickListeners);
        tap(view);
        return next(home);
    }

    /** Taps a view as a user would, then lets the app settle. */
    public static void tap(View view) {
        if (!view.isShown()) {
            throw new AssertionError("tapped a hidden view");
        }
        view.performClick();
        settle();
    }

    /** Taps the view with this id on the screen. */
    public static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    /** Taps the view with this id inside the root. */
    public static void tap(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        tap(view);
    }

    /** Taps the text as a user would: the tap lands on the nearest view around it that takes taps. */
    public static void tapText(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Taps the row at an adapter position. */
    public static void tapRow(RecyclerView list, int position) {
        tap(row(list, position));
    }

    /** Taps the tab at this position of a TabLayout. */
    public static void tab(View tabs, int position) {
        tap(((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(position));
    }

    /** The button (DialogInterface.BUTTON_…) of the alert dialog shown last. */
    public static Button dialogButton(int which) {
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }

    /** Chooses the given rows in the picker panel shown over the screen, then confirms. */
    public static void pick(Activity screen, int... rows) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        View panel = content.getChildAt(content.getChildCount() - 1);
        List<NumberPicker> pickers = new ArrayList<>();
        collect(panel, NumberPicker.class, pickers);
        for (int i = 0; i < rows.length; i++) {
            pickers.get(i).setValue(rows[i]);
        }
        tap(find(panel, "确定"));
    }

    /** The views of this type that the view and its visible children hold, in view order. */
    private static <V extends View> void collect(View view, Class<V> type, List<V> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /**
     * The row at this adapter position (header rows count): scrolled to on the screen as it is laid out; a list not
     * laid out so far (in a dialog, on a hidden page) is measured long enough to hold it.
     */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder != null ? holder.itemView : laidOut(list, position);
    }

    /**
     * The row at this adapter position with the list measured long enough to hold every row (wide enough, when it
     * runs across), and laid out twice so that the scroll to the row has settled.
     */
    private static View laidOut(RecyclerView list, int position) {
        list.scrollToPosition(position);
        boolean across = list.getLayoutManager().canScrollHorizontally();
        list.measure(View.MeasureSpec.makeMeasureSpec(across ? 20000 : 1080,
                across ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /** The texts of every row of the list, row by row. */
    public static List<String> rowTexts(RecyclerView list) {
        return rowTexts(list, 0, -1);
    }

    /** The texts of the rows from first (inclusive) to end (exclusive, -1 for all); a list never ends past 60 rows. */
    public static List<String> rowTexts(RecyclerView list, int first, int end) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (int i = first; i < (end < 0 ? list.getAdapter().getItemCount() : end); i++) {
            if (i >= 60) {
                throw new AssertionError("the list keeps growing: " + out);
            }
            out.addAll(texts(laidOut(list, i)));
        }
        return out;
    }

    /** The texts the screen shows, in view order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts the view and its visible children show, in view order. */
    public static List<String> texts(View view) {
        List<TextView> shown = new ArrayList<>();
        collect(view, TextView.class, shown);
        List<String> out = new ArrayList<>();
        for (TextView text : shown) {
            if (text.getText().length() > 0) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    /** The text a TextView on the screen shows. */
    public static String textOf(Activity activity, int id) {
        return textOf(activity.getWindow().getDecorView(), id);
    }

    /** The text a TextView inside the root shows. */
    public static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first visible view showing exactly this text; fails when none does. */
    public static TextView find(View root, String text) {
        List<TextView> shown = new ArrayList<>();
        collect(root, TextView.class, shown);
        for (TextView view : shown) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no view shows \"" + text + "\"");
    }

    /** The content of the dialog shown last; fails when none is showing. */
    public static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        return dialog.getWindow().getDecorView();
    }

    /** The fragment of this class the activity holds (at any depth of child fragment managers). */
    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        F found = fragment(activity.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
            F inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A JSON object of the keys and (text) values given in turn. */
    public static JsonObject json(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    /** The address the H5 page's WebView in the shop screen was last told to load. */
    public static String pageUrl(BookShopActivity shop) {
        return shadowOf((WebView) shop.findViewById(R.id.mWebView)).getLastLoadedUrl();
    }

    /** Posts {Key, Value} to window.GoodReadings.postMessage as the H5 page does; Value has CallBackName and Data. */
    public static void postToPage(BookShopActivity shop, String key, String callBack, JsonObject data) {
        JsonObject value = new JsonObject();
        if (callBack != null) {
            value.addProperty("CallBackName", callBack);
            value.addProperty("IsCallBack", true);
        }
        if (data != null) {
            value.addProperty("Data", data.toString());
        }
        postToPage(shop, key, value);
    }

    /** Posts {Key, Value} to window.GoodReadings.postMessage as the H5 page does. */
    public static void postToPage(BookShopActivity shop, String key, JsonObject value) {
        JsonObject message = new JsonObject();
        message.addProperty("Key", key);
        message.addProperty("Value", value.toString());
        WebView web = shop.findViewById(R.id.mWebView);
        BookShopActivity.JsBridge bridge = (BookShopActivity.JsBridge) shadowOf(web).getJavascriptInterface("GoodReadings");
        // a WebView calls its JavaScript bridge on a thread of its own, not the main one
        RuntimeException[] failed = new RuntimeException[1];
        Thread thread = new Thread(() -> {
            try {
                bridge.postMessage(message.toString());
            } catch (RuntimeException e) {
                failed[0] = e;
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (failed[0] != null) {
            throw new AssertionError("the bridge failed on its thread", failed[0]);
        }
        settle();
    }

    /** The reply last handed to the H5 page's callback: javascript:name('base64 JSON'), decoded. */
    public static JsonObject pageReply(BookShopActivity shop, String callBack) {
        String url = pageUrl(shop);
        String prefix = "javascript:" + callBack + "('";
        if (url == null || !url.startsWith(prefix)) {
            throw new AssertionError("no reply to " + callBack + ": " + url);
        }
        String encoded = url.substring(prefix.length(), url.length() - 2);
        return new JsonParser().parse(new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }
}

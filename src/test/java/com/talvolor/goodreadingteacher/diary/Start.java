package com.talvolor.goodreadingteacher.diary;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.entity.MenuEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.fragment.HomePageFragment;

/** Reaches the screens of this area as the program does, and taps rows of their lists. */
final class Start {
    private Start() {
    }

    /** The home page, as the app shows it after login. */
    static HomePageActivity home() {
        return Screens.start(HomePageActivity.class, null);
    }

    /** Taps the home page's menu cell with this function number; returns the screen it opens. */
    static <T extends Activity> T menu(int functionNo) {
        HomePageActivity home = home();
        RecyclerView menus = fragment(home, HomePageFragment.class).getView().findViewById(R.id.rvMenu);
        BaseQuickAdapter<?, ?> cells = (BaseQuickAdapter<?, ?>) menus.getAdapter();
        for (int i = 0; i < cells.getData().size(); i++) {
            if (((MenuEntity) cells.getData().get(i)).getFunctionNo() == functionNo) {
                tapRow(menus, i);
                return Screens.next(home);
            }
        }
        throw new AssertionError("no menu " + functionNo);
    }

    /** Taps the tab at this position of a TabLayout. */
    static void tab(View tabs, int position) {
        Screens.tap(((android.view.ViewGroup) ((android.view.ViewGroup) tabs).getChildAt(0)).getChildAt(position));
    }

    /** The row of a list at an adapter position (header rows count), laid out. */
    static View row(RecyclerView list, int position) {
        boolean across = list.getLayoutManager().canScrollHorizontally();
        list.measure(View.MeasureSpec.makeMeasureSpec(across ? 20000 : 1080, across ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    /** The texts of every row of a list, laid out in full. */
    static java.util.List<String> rowTexts(RecyclerView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts(row(list, i), out);
        }
        return out;
    }

    private static void texts(View view, java.util.List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The fragment of this class the activity holds (at any depth of child fragment managers). */
    static <F extends android.support.v4.app.Fragment> F fragment(android.support.v4.app.FragmentActivity activity,
                                                                   Class<F> type) {
        F found = fragment(activity.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <F extends android.support.v4.app.Fragment> F fragment(android.support.v4.app.FragmentManager manager,
                                                                          Class<F> type) {
        for (android.support.v4.app.Fragment f : manager.getFragments()) {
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

    /** The shown dialog's window content. */
    static View dialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog shown");
        }
        return dialog.getWindow().getDecorView();
    }

    /** Taps the positive button of the alert dialog shown last, and lets the app settle. */
    static void confirm() {
        android.support.v7.app.AlertDialog alert = (android.support.v7.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Screens.tap(alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    /** The view showing exactly this text, or null. */
    static android.widget.TextView find(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user would: the tap lands on the nearest view around it that takes taps. */
    static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no text " + text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        Screens.tap(view);
    }

    /** The last request sent to this path since the test began ("path body"). */
    static String last(String path) {
        java.util.List<String> sent = com.talvolor.goodreadingteacher.Backend.requests();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).startsWith(path + " ")) {
                return sent.get(i);
            }
        }
        throw new AssertionError(path + " not sent: " + sent);
    }

    /** Taps the row at an adapter position and lets the app settle. */
    static void tapRow(RecyclerView list, int position) {
        Screens.tap(row(list, position));
    }
}

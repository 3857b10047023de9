package com.talvolor.goodreadingteacher.classes;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Finds what a user sees on a screen or dialog and taps it. */
final class Ui {
    private Ui() {
    }

    /** Logs the sample teacher in and starts the home screen, as the program does after login. */
    static Activity home() throws Exception {
        Backend.logIn();
        return Screens.start(HomePageActivity.class, null);
    }

    /** Opens the class tab of the home screen and taps the menu tile with this title. */
    static void classMenu(Activity home, String title) {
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

    /** The texts of all rows of the list, laid out as the list shows them. */
    static List<String> rows(RecyclerView list) {
        if (list.getAdapter().getItemCount() > 0) {
            row(list, 0);
        }
        return texts(list);
    }

    /** The bodies of the requests sent to this path during the test, oldest first. */
    static List<String> sent(String path) {
        List<String> out = new ArrayList<>();
        for (String request : Backend.requests()) {
            if (request.startsWith(path + " ")) {
                out.add(request.substring(path.length() + 1));
            }
        }
        return out;
    }

    /** The sample answer of a path, as stubs/server/data holds it. */
    static String data(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/server/data", path + ".json")),
                StandardCharsets.UTF_8);
    }

    /** The first visible view showing exactly this text. */
    static TextView text(View root, String text) {
        TextView found = find(root, text);
        if (found == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        return found;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the dialog shown last. */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        return dialog.getWindow().getDecorView();
    }

    /** The text a TextView shows. */
    static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts the view and its visible children show, in view order. */
    static List<String> texts(View view) {
        return Screens.texts(view);
    }

    /**
     * The row at this adapter position (header rows count). The list is measured tall enough to hold every row,
     * and laid out twice so that the scroll to the row has settled.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    static void tap(View view) {
        Screens.tap(view);
    }

    static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    static void tap(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        Screens.tap(view);
    }
}

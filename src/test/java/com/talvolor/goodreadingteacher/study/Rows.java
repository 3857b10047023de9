package com.talvolor.goodreadingteacher.study;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvolor.goodreadingteacher.Screens;

import java.util.ArrayList;
import java.util.List;

/** The rows of a list on screen, as a user sees and taps them. */
final class Rows {
    private Rows() {
    }

    /** The row at the adapter position (headers count), scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Screens.settle();
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row at " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /** Taps a row. */
    static void tap(RecyclerView list, int position) {
        Screens.tap(row(list, position));
    }

    /** Taps a view inside a row. */
    static void tap(RecyclerView list, int position, int id) {
        Screens.tap(row(list, position).findViewById(id));
    }

    /** The texts of the list's rows, row by row, all rows laid out in turn. */
    static List<String> texts(RecyclerView list) {
        return texts(list, 0, list.getAdapter().getItemCount());
    }

    /** The texts of the rows from first (inclusive) to end (exclusive); a list never ends past 60 rows. */
    static List<String> texts(RecyclerView list, int first, int end) {
        List<String> out = new ArrayList<>();
        for (int i = first; i < end; i++) {
            if (i >= 60) {
                throw new AssertionError("the list keeps growing: " + out);
            }
            out.addAll(Screens.texts(row(list, i)));
        }
        return out;
    }

    /** The visible texts in a view. */
    static List<String> texts(View view) {
        return Screens.texts(view);
    }
}

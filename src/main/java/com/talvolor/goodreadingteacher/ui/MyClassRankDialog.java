/*
 * Builds a bottom menu dialog listing four fixed ranking modes in a RecyclerView. selectRankMode
 * marks one mode by its number and can be called from outside to show the current mode before
 * show. A tap dismisses, marks the tapped mode through the same method and then tells the listener
 * its mode number. The checked flags live in the mode entities held by the adapter.
 */
package com.talvolor.goodreadingteacher.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.adapter.MyClassRankScreenAdapter;
import com.talvolor.goodreadingteacher.entity.MyClassRankEntity;

import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Bottom menu choosing what a class ranking is based on: 1 sun, 2 moon, 3 star, 4 reading time.
 * The current mode is marked; a tapped mode goes to the listener.
 */
public class MyClassRankDialog {
    private Dialog dialog;
    private MyClassRankScreenAdapter adapter;
    private RankModeListener listener;

    public MyClassRankDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_my_class_rank, null);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(v, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // The context must be an Activity; the y offset of the display height puts the menu at
        // the bottom.
        lp.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        lp.width = MATCH_PARENT;
        lp.height = WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);

        // Built once per dialog; mode numbers 1 to 4 are what selectRankMode and the listener use.
        List<MyClassRankEntity> modes = new ArrayList<>();
        modes.add(new MyClassRankEntity(1, "太阳"));
        modes.add(new MyClassRankEntity(2, "月亮"));
        modes.add(new MyClassRankEntity(3, "星星"));
        modes.add(new MyClassRankEntity(4, "阅读时长"));

        RecyclerView rankList = (RecyclerView) v.findViewById(R.id.rvRank);
        rankList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter holds this list directly, so selectRankMode changes the same entities the
        // rows show.
        adapter = new MyClassRankScreenAdapter(R.layout.dialog_rank_screen_item, modes);
        rankList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Null is guarded below; such a tap only closes the menu.
                MyClassRankEntity mode = adapter.getItem(position);
                dismiss();
                if (mode != null) {
                    // Marked before the callback, so the list already shows the new mode if the
                    // listener reopens the menu.
                    selectRankMode(mode.getRankMode());
                    // Passes the mode number, not the position; here both happen to differ by one.
                    if (listener != null) listener.onRankModeSelected(mode.getRankMode());
                }
            }
        });
        v.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Marks the given mode as the current one.
     */
    public void selectRankMode(int rankMode) {
        // Every entity is rewritten, so at most one stays checked. For example, selectRankMode(3)
        // checks the third entry and clears the others, while 0 or 5 leaves none checked.
        for (MyClassRankEntity mode : adapter.getData()) {
            mode.setChecked(mode.getRankMode() == rankMode);
        }
        // A full refresh, because any row's mark may have changed.
        adapter.notifyDataSetChanged();
    }

    public void show() {
        if (dialog != null) dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public void setListener(RankModeListener listener) {
        this.listener = listener;
    }

    public interface RankModeListener {
        void onRankModeSelected(int rankMode);
    }
}

/*
 * Shows a full-width share sheet at the bottom of the screen with two share targets and a cancel
 * button; each share tap closes the sheet first and then calls the matching ShareListener method.
 */
package com.talvolor.goodreadingteacher.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.talvolor.goodreadingteacher.R;

public class ShareDialog {
    private Dialog dialog;
    private ShareListener listener;

    public ShareDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_share, null);

        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Setting y to the display height pushes the window to the bottom edge; the cast requires
        // the context to be an Activity.
        lp.x = -1;
        lp.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        // Tapping outside closes the sheet without calling the listener.
        dialog.setCanceledOnTouchOutside(true);

        // The share handlers call the listener without a null check, so setListener must run
        // before either share button can be tapped.
        view.findViewById(R.id.tvFriendsCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onShareToMoments();
            }
        });

        view.findViewById(R.id.tvWXFriends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onShareToFriend();
            }
        });

        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    /**
     * onShareToMoments answers the tvFriendsCircle button and onShareToFriend answers the
     * tvWXFriends button.
     */
    public interface ShareListener {
        void onShareToFriend();

        void onShareToMoments();
    }
}

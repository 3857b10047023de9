/*
 * Shows a full-width sheet with one action and a cancel option for a class, using a window
 * animation style and a downward offset equal to the screen height. Tapping the action notifies
 * UndercarriageListener first and then closes. Cancel, or touching outside, only closes.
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

/**
 * 导师课操作弹出框
 */
public class MasterClassDetailDialog {

    private Dialog dialog;
    private UndercarriageListener listener;

    public MasterClassDetailDialog(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dlg_master_class_detail, null);
        dialog = new Dialog(context, R.style.shareStyle);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.x = 0;
        // Casting to Activity means callers must pass an Activity context. The display height is
        // used as the vertical offset.
        attributes.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(attributes);
        dialog.setCanceledOnTouchOutside(true);

        dialogView.findViewById(R.id.tvUndercarriage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the dialog is still showing while the
                // callback executes. It must be set before this tap, as it is called directly.
                listener.onUndercarriage();
                dismiss();
            }
        });

        dialogView.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without notifying the listener.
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

    public void setListener(UndercarriageListener listener) {
        this.listener = listener;
    }

    public interface UndercarriageListener {
        void onUndercarriage();
    }

}

/*
 * Shows a full-width dialog with revise, delete and cancel buttons and reports the chosen action
 * to an OnDiaryActionListener. The constructor builds and positions the window once, and callers
 * then call setListener and show. Revise and delete close the dialog first and then call the
 * listener. Cancel or a tap outside only closes it.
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
 * 日志修改、删除
 */

public class DiaryEditDialog {
    private Dialog dialog;
    private OnDiaryActionListener listener;

    public DiaryEditDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_diary_del_update, null);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // The vertical offset is the display's full height. The cast means the context has to be
        // an Activity, or construction throws ClassCastException.
        lp.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();//底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The attributes object was edited in place, so this hands the new offset and size to the
        // window before it is shown.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);

        view.findViewById(R.id.btnRevise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Called after dismiss, so the listener must already be set by the time a button
                // is tapped.
                listener.onRevise();
            }
        });
        view.findViewById(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onDelete();
            }
        });
        view.findViewById(R.id.btnCancle).setOnClickListener(new View.OnClickListener() {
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

    public interface OnDiaryActionListener {
        void onDelete();

        void onRevise();
    }

    public void setListener(OnDiaryActionListener listener) {
        this.listener = listener;
    }
}

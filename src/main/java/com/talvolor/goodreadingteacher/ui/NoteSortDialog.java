/*
 * Builds a bottom menu dialog with three note-filter rows and a cancel row. Each option tap
 * dismisses the dialog, then calls the matching listener method; cancel and outside taps only
 * close it. The listener is read at tap time, so it may be set or changed after construction.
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

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Bottom menu filtering the notes: book list, all, or recommended.
 */
public class NoteSortDialog {
    private Dialog dialog;
    private NoteSortListener listener;

    public NoteSortDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_note_sort, null);
        // The transparent frame style gives the window look; the content fills the width.
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(v, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        Window window = dialog.getWindow();
        // Slide animation for showing and hiding the menu.
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // The context must be an Activity; the y offset of the display height puts the menu at
        // the bottom.
        lp.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        lp.width = MATCH_PARENT;
        lp.height = WRAP_CONTENT;
        // Applies the edited attributes; editing lp alone does nothing.
        dialog.onWindowAttributesChanged(lp);
        // Closing by an outside tap calls no listener method.
        dialog.setCanceledOnTouchOutside(true);

        v.findViewById(R.id.tvBooks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so the menu is already closing when the listener
                // runs.
                dismiss();
                if (listener != null) listener.onBooks();
            }
        });
        v.findViewById(R.id.tvAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onAll();
            }
        });
        v.findViewById(R.id.tvRecommend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onRecommend();
            }
        });
        v.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel never reaches the listener.
                dismiss();
            }
        });
    }

    public void show() {
        if (dialog != null) dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Replaces any earlier listener; only the latest one is called.
     */
    public void setListener(NoteSortListener listener) {
        this.listener = listener;
    }

    public interface NoteSortListener {
        void onBooks();

        void onAll();

        void onRecommend();
    }
}

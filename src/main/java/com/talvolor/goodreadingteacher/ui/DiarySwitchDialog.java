/*
 * Shows a chooser for how the diary list is viewed (all, student, class, family), marks the
 * current choice with an active icon and reports a new choice to an OnDiarySwitchListener. The
 * constructor receives the current tab code and highlights it through selectTab. Each row click
 * highlights its own code, calls the matching listener method and then closes the dialog. Tab
 * codes are 1 all, 2 student, 3 family and 4 class, and whoever passes tabIndex in must use the
 * same numbers.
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
import android.widget.ImageView;

import com.talvolor.goodreadingteacher.R;

/**
 * 日志查看方式切换
 */

public class DiarySwitchDialog {
    private Dialog dialog;
    private OnDiarySwitchListener listener;
    /**
     * The four icons are kept as fields so selectTab can swap their images after construction.
     */
    private ImageView allIcon;
    private ImageView studentIcon;
    private ImageView classIcon;
    private ImageView familyIcon;

    public DiarySwitchDialog(Context context, int tabIndex) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dlg_diary_switch, null);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(rootView, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // The offset is the full display height, and the cast requires the context to be an
        // Activity.
        lp.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();//底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);

        allIcon = (ImageView) rootView.findViewById(R.id.ivAll);
        studentIcon = (ImageView) rootView.findViewById(R.id.ivStudent);
        classIcon = (ImageView) rootView.findViewById(R.id.ivClass);
        familyIcon = (ImageView) rootView.findViewById(R.id.ivFamily);

        // Runs after the icons are looked up, since selectTab writes to all four fields.
        selectTab(tabIndex);

        rootView.findViewById(R.id.llAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
                // The listener is called before dismiss, so it must be set before the row is
                // tapped.
                listener.onAll();
                dismiss();
            }
        });
        rootView.findViewById(R.id.llStudent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);
                listener.onStudent();
                dismiss();
            }
        });
        rootView.findViewById(R.id.llClass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Class maps to code 4 and family to 3, which is not the order the rows are wired
                // in.
                selectTab(4);
                listener.onClass();
                dismiss();
            }
        });
        rootView.findViewById(R.id.llFamily).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(3);
                listener.onFamily();
                dismiss();
            }
        });
    }

    /**
     * Sets exactly one of the four icons to the active image and the other three to the plain one.
     * For example, tabIndex 3 activates the family icon. Any code other than 1 to 4 matches no
     * case and leaves the icons as they were.
     */
    private void selectTab(int tabIndex) {
        switch (tabIndex) {
            case 1:
                allIcon.setImageResource(R.drawable.batch_like_choose_active);
                studentIcon.setImageResource(R.drawable.batch_like_choose);
                classIcon.setImageResource(R.drawable.batch_like_choose);
                familyIcon.setImageResource(R.drawable.batch_like_choose);
                break;
            case 2:
                allIcon.setImageResource(R.drawable.batch_like_choose);
                studentIcon.setImageResource(R.drawable.batch_like_choose_active);
                classIcon.setImageResource(R.drawable.batch_like_choose);
                familyIcon.setImageResource(R.drawable.batch_like_choose);
                break;
            case 3:
                allIcon.setImageResource(R.drawable.batch_like_choose);
                studentIcon.setImageResource(R.drawable.batch_like_choose);
                classIcon.setImageResource(R.drawable.batch_like_choose);
                familyIcon.setImageResource(R.drawable.batch_like_choose_active);
                break;
            case 4:
                allIcon.setImageResource(R.drawable.batch_like_choose);
                studentIcon.setImageResource(R.drawable.batch_like_choose);
                classIcon.setImageResource(R.drawable.batch_like_choose_active);
                familyIcon.setImageResource(R.drawable.batch_like_choose);
                break;
        }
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

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setListener(OnDiarySwitchListener listener) {
        this.listener = listener;
    }

    public interface OnDiarySwitchListener {
        void onAll();

        void onStudent();

        void onClass();

        void onFamily();
    }
}

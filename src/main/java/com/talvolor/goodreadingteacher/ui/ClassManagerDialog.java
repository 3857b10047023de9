/*
 * Presents a menu dialog with three choices: create a class, bind a class, or cancel. Each button
 * dismisses the dialog first. The first two then call the matching ClassManagerListener method, so
 * setListener must be called before either is tapped. Tapping outside the dialog also closes it.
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

public class ClassManagerDialog {
    private Dialog dialog;
    private ClassManagerListener listener;

    public ClassManagerDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dlg_class_manager, null);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(v, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // The context must be an Activity, since this cast fails otherwise. The y offset is the
        // full display height in pixels.
        lp.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        lp.width = MATCH_PARENT;
        lp.height = WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        // Unlike the create and bind buttons, closing with an outside tap calls no listener
        // method.
        dialog.setCanceledOnTouchOutside(true);

        View btnCreateClass = v.findViewById(R.id.btnCreateClass);
        View btnBindClass = v.findViewById(R.id.btnBindClass);
        View btnCancle = v.findViewById(R.id.cancel);

        btnCreateClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss is requested before the callback, so a listener that opens another
                // screen or dialog does so after this one has started closing.
                ClassManagerDialog.this.dismiss();
                listener.onCreateClass();
            }
        });
        btnBindClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassManagerDialog.this.dismiss();
                listener.onBindClass();
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassManagerDialog.this.dismiss();
            }
        });
    }

    public void show() {
        if (dialog != null) dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public void setListener(ClassManagerListener listener) {
        this.listener = listener;
    }

    public interface ClassManagerListener {
        void onCreateClass();

        void onBindClass();
    }
}

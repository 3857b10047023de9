/*
 * Presents a menu dialog with male, female and cancel buttons, built the same way as
 * ClassManagerDialog: full width, wrap height, a window animation, and cancel on an outside touch.
 * The two gender buttons dismiss the dialog and then call GenderListener, which must be set
 * beforehand. Cancel and an outside tap only dismiss it.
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

public class GenderDialog {
    private Dialog dialog;
    private GenderListener listener;

    public GenderDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dlg_choose_gender, null);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(v, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // Requires an Activity context because of this cast. The y offset is set to the display
        // height in pixels.
        lp.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        lp.width = MATCH_PARENT;
        lp.height = WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);

        View btnMan = v.findViewById(R.id.btnMan);
        View btnWomen = v.findViewById(R.id.btnWomen);
        View btnCancle = v.findViewById(R.id.btnCancle);

        btnMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss is requested before the listener hears the choice, in the same order
                // for both gender buttons.
                GenderDialog.this.dismiss();
                listener.onManSelected();
            }
        });
        btnWomen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GenderDialog.this.dismiss();
                listener.onWomenSelected();
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GenderDialog.this.dismiss();
            }
        });
    }

    public void show() {
        if (dialog != null) dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public void setListener(GenderListener listener) {
        this.listener = listener;
    }

    public interface GenderListener {
        void onManSelected();

        void onWomenSelected();
    }
}

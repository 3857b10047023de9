/*
 * Shows a full-width, wrap-height dialog for editing a moon award, with a rating bar for the count
 * and a text box for the comment. show() fills both fields. The save and revoke buttons pass the
 * result to the AwardMoonListener given to setListener and then close the dialog, while the close
 * button only dismisses it. Both handlers call the listener directly, so it has to be set before
 * either button is tapped.
 */
package com.talvolor.goodreadingteacher.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.talvolor.goodreadingteacher.R;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class AwardMoonDialog2 {
    private Dialog dialog;
    private RatingBar ratingBar;
    private EditText contentEdit;
    private AwardMoonListener listener;

    public AwardMoonDialog2(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dlg_award_moon_update, null);
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(v, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = MATCH_PARENT;
        lp.height = WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(false);

        ratingBar = v.findViewById(R.id.rbMoonNum);
        // Decodes the active moon drawable only to read its pixel height, which becomes the rating
        // bar's fixed height. The cast below requires the bar's parent to be a LinearLayout.
        Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.drawable.award_moon_active);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) ratingBar.getLayoutParams();
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.height = b.getHeight();
        ratingBar.setLayoutParams(p);

        contentEdit = v.findViewById(R.id.etContent);
        v.findViewById(R.id.ivSaveUpdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The int cast truncates the float rating toward zero, so a rating of 2.5 is saved
                // as 2.
                listener.saveAward((int) ratingBar.getRating(), contentEdit.getText().toString());
                dismiss();
            }
        });
        v.findViewById(R.id.ivRevocationAward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.revokeAward();
                dismiss();
            }
        });
        v.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The dialog is shown before the rating and text are set, so every call overwrites whatever
     * the user rated or typed last time.
     */
    public void show(String content, float count) {
        if (dialog != null) dialog.show();
        if (ratingBar != null) ratingBar.setRating(count);
        if (contentEdit != null) contentEdit.setText(content);
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public void setListener(AwardMoonListener listener) {
        this.listener = listener;
    }

    public interface AwardMoonListener {
        void saveAward(int count, String content);

        void revokeAward();
    }
}

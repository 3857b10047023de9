/*
 * Builds a full-width award dialog where the user picks a number of moons on a rating bar and,
 * depending on the type, writes a comment; confirming hands both to an AwardListener. The
 * constructor inflates the layout, sizes the window and wires the buttons once, so one instance
 * can be shown many times, and show resets the inputs each time.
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
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;

public class AwardMoonDialog {
    private Dialog dialog;
    private AwardListener listener;
    private RatingBar ratingBar;
    private EditText contentEdit;
    private TextView topMsgView, bottomMsgView;

    public AwardMoonDialog(Context context, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_award_moon, null);

        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(false);

        ratingBar = (RatingBar) view.findViewById(R.id.rbMoonNum);

        // The rating bar's height is set to the decoded height of the active moon image, so its
        // row is exactly one moon tall; decodeResource returns that size already scaled for the
        // screen density.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.award_moon_active);
        LinearLayout.LayoutParams ratingParams = (LinearLayout.LayoutParams) ratingBar.getLayoutParams();
        ratingParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        ratingParams.height = bitmap.getHeight();
        ratingBar.setLayoutParams(ratingParams);

        topMsgView = (TextView) view.findViewById(R.id.tvTopAwardMsg);
        bottomMsgView = (TextView) view.findViewById(R.id.tvBottomAwardMsg);
        contentEdit = (EditText) view.findViewById(R.id.etContent);

        // Type 1 hides the comment box and the top message and shows the bottom one; any other
        // value shows the box and the top message instead. With type 1 the hidden box still
        // supplies its text on confirm, which is empty after show.
        if (type == 1) {
            contentEdit.setVisibility(View.GONE);
            topMsgView.setVisibility(View.GONE);
            bottomMsgView.setVisibility(View.VISIBLE);
        } else {
            contentEdit.setVisibility(View.VISIBLE);
            topMsgView.setVisibility(View.VISIBLE);
            bottomMsgView.setVisibility(View.GONE);
        }

        view.findViewById(R.id.ivAffirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The cast drops the fraction, so a rating of 3.5 reports 3 moons. The dialog
                    // closes whether or not a listener is set.
                    listener.onAward((int) (ratingBar.getRating()), contentEdit.getText().toString());
                }
                dismiss();
            }
        });


        view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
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

        // Each show restores five moons and clears the comment, so a reused dialog never carries
        // over the previous award.
        if (ratingBar != null) {
            ratingBar.setRating(5);
        }

        if (contentEdit != null) {
            contentEdit.setText("");
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setListener(AwardListener listener) {
        this.listener = listener;
    }

    public interface AwardListener {
        void onAward(int moonNum, String content);
    }
}

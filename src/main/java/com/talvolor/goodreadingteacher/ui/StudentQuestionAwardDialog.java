/*
 * Builds a full-width award dialog where the user picks a number of moons on a rating bar and
 * writes a comment, and the commit button hands both to an AwardListener before closing. Layout
 * and handlers are set up once in the constructor, and show resets the inputs so the instance can
 * be reused.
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

public class StudentQuestionAwardDialog {
    private Dialog dialog;
    private AwardListener listener;
    private RatingBar ratingBar;
    private EditText contentEdit;

    public StudentQuestionAwardDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_student_question_award_moon, null);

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

        // Sizing the rating bar to the decoded height of the active moon image keeps its row one
        // moon tall at the screen density.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.award_moon_active);
        LinearLayout.LayoutParams ratingParams = (LinearLayout.LayoutParams) ratingBar.getLayoutParams();
        ratingParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        ratingParams.height = bitmap.getHeight();
        ratingBar.setLayoutParams(ratingParams);

        contentEdit = (EditText) view.findViewById(R.id.etContent);

        view.findViewById(R.id.ivCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The rating is truncated to an int, so 4.5 becomes 4, and the comment may be
                    // empty. The dialog closes even when no listener is set.
                    listener.onAward((int) (ratingBar.getRating()), contentEdit.getText().toString());
                }
                dismiss();
            }
        });


        view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing discards the inputs without calling the listener.
                dismiss();
            }
        });
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }

        // Every show starts again from five moons and an empty comment.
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

    /**
     * moonNum is the whole-number rating and content the raw comment text.
     */
    public interface AwardListener {
        void onAward(int moonNum, String content);
    }
}

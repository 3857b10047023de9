/*
 * Builds a dialog holding a text box with submit and cancel rows. setPosition stores the list
 * position that the comment is for, and it must be called before the submit tap. show opens the
 * dialog and empties the box. Submit reads the text, dismisses, and hands the position and text to
 * the listener; cancel only dismisses.
 */
package com.talvolor.goodreadingteacher.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.talvolor.goodreadingteacher.R;

/**
 * Asks for the teacher's comment when recommending a note or a voice; hands the comment back
 * with the list position set through setPosition.
 */
public class NoteCommentDialog {

    private Dialog dialog;
    private EditText contentInput;
    /**
     * 0 until setPosition is called; kept across shows until set again.
     */
    private int position;
    private NoteCommentDialogListener listener;

    public NoteCommentDialog(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_note_comment, null);
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(attributes);
        // Outside taps do not close it, so only submit or cancel ends it.
        dialog.setCanceledOnTouchOutside(false);

        contentInput = (EditText) dialogView.findViewById(R.id.etContent);

        dialogView.findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before dismiss and passed as is, which may be an empty string.
                String content = contentInput.getText().toString();
                dismiss();
                if (listener != null) {
                    listener.onComment(position, content);
                }
            }
        });
        dialogView.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Call before each show, because the stored value is what submit reports.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
        // Cleared on every show, so a reused dialog never offers the previous comment.
        if (contentInput != null) {
            contentInput.setText("");
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setListener(NoteCommentDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the stored position and the raw text.
     */
    public interface NoteCommentDialogListener {
        void onComment(int position, String content);
    }
}

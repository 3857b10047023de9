/*
 * Collects a reply message for a target id and sends it, with a push flag, through
 * ReplySubmitListener. bindReply stores the id and flag and shows the subject, and show clears the
 * input. The done button rejects empty text with a toast; otherwise it closes the dialog and then
 * passes id, text and flag to the listener. The window spans the full width and ignores touches
 * outside.
 */
package com.talvolor.goodreadingteacher.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;

/**
 * 作业留言
 */
public class HomeworkReplyDialog {

    private Dialog dialog;
    private TextView subjectView;
    private EditText contentInput;
    /**
     * Set only by bindReply and passed back untouched. Before bindReply runs, these are null and
     * false.
     */
    private String replyTo;
    private boolean pushEnabled;
    private ReplySubmitListener listener;

    public HomeworkReplyDialog(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dlg_homework_reply, null);
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(attributes);
        dialog.setCanceledOnTouchOutside(false);

        subjectView = (TextView) dialogView.findViewById(R.id.tvSubject);
        contentInput = (EditText) dialogView.findViewById(R.id.etContent);

        dialogView.findViewById(R.id.ivComplete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentInput.getText().toString();
                // Empty text shows a toast and leaves the dialog open so the user can keep typing.
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.show("留言内容不能为空！");
                } else {
                    // The dialog closes first, then the listener gets the stored id and flag with
                    // the new text. With no listener set, submitting just closes the dialog.
                    dismiss();
                    if (listener != null) {
                        listener.onReplySubmitted(replyTo, content, pushEnabled);
                    }
                }
            }
        });
        dialogView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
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
        // Clearing after show means text typed earlier never carries into the next reply.
        if (contentInput != null) {
            contentInput.setText("");
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The push flag is not shown anywhere in this dialog. It travels unchanged from here to
     * onReplySubmitted.
     */
    public void bindReply(String uid, String subject, boolean isPush) {
        replyTo = uid;
        pushEnabled = isPush;
        subjectView.setText(subject);
    }

    public void setListener(HomeworkReplyDialog.ReplySubmitListener listener) {
        this.listener = listener;
    }

    public interface ReplySubmitListener {
        void onReplySubmitted(String uid, String content, boolean isPush);
    }

}

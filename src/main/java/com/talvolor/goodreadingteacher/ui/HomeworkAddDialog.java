/*
 * Collects one piece of homework text for a list position and returns it through
 * HomeworkSubmitListener. Callers bind a position and subject with bindTarget, set a listener,
 * then call show, which clears the input each time. The done button rejects empty text with a
 * toast; otherwise it closes the dialog and then passes the position and text on. Touching outside
 * does not close it, so only the close or done buttons do.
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
 * 新增作业
 */
public class HomeworkAddDialog {

    private Dialog dialog;
    private TextView subjectView;
    private EditText contentInput;
    /**
     * Passed back unchanged with the submitted text. It stays 0 if bindTarget is never called.
     */
    private int targetPosition;
    private HomeworkSubmitListener listener;

    public HomeworkAddDialog(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dlg_homework_add_content, null);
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
                // Empty input shows a toast and keeps the dialog open. StringUtils decides what
                // counts as empty.
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.show("单条作业内容不能为空！");
                } else {
                    // The dialog closes before the listener runs. With no listener set, submitting
                    // only closes the dialog.
                    dismiss();
                    if (listener != null) {
                        listener.onContentSubmitted(targetPosition, content);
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
        // The input is cleared after every show, so each opening starts blank even though the same
        // Dialog and EditText are reused.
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
     * Call before the done button is pressed so that the right position is reported. The subject
     * is only displayed and is not sent back.
     */
    public void bindTarget(int position, String subject) {
        targetPosition = position;
        subjectView.setText(subject);
    }

    public void setListener(HomeworkAddDialog.HomeworkSubmitListener listener) {
        this.listener = listener;
    }

    public interface HomeworkSubmitListener {
        void onContentSubmitted(int position, String content);
    }

}

/*
 * Builds a full-width Dialog from the custom-school layout with an input field and submit and
 * cancel buttons; the caller sets a listener, then calls show. Submit trims the input and, when it
 * is empty, shows a prompt and keeps the dialog open; otherwise it dismisses first and then hands
 * the trimmed name to the listener. Cancel just dismisses, and outside touches do not close it.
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
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;

/**
 * Input for a school that is not in the list; the typed name goes to the listener.
 */
public class CustomSchoolDialog {

    private Dialog dialog;
    private EditText nameInput;
    private OnSchoolNameListener listener;

    public CustomSchoolDialog(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_school, null);
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(attributes);
        dialog.setCanceledOnTouchOutside(false);

        nameInput = (EditText) dialogView.findViewById(R.id.etSchoolName);

        dialogView.findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes an all-space entry count as empty, and "  Park School " is passed
                // on as "Park School".
                String schoolName = nameInput.getText().toString().trim();
                if (StringUtils.isEmpty(schoolName)) {
                    ToastUtils.show("请输入学校名称");
                } else {
                    dismiss();
                    // Without a listener a valid name closes the dialog and goes nowhere.
                    if (listener != null) {
                        listener.onSchoolName(schoolName);
                    }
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

    public void setListener(OnSchoolNameListener listener) {
        this.listener = listener;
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
     * Called once per successful submit, with the trimmed name that passed the empty check.
     */
    public interface OnSchoolNameListener {
        void onSchoolName(String schoolName);
    }
}

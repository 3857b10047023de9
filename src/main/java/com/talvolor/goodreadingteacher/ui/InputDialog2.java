/*
 * Shows a general one-field text prompt. configure sets the title, the hint and the toast text for
 * empty input, and setListener adds the callback. Both return this so the calls can be chained
 * before show. The done button checks the text and passes non-empty input to the listener after
 * closing, while the close button only closes. Unlike the homework dialogs, show does not clear
 * earlier text, so reopening one instance keeps what was typed.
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
 * dlg_input
 */
public class InputDialog2 {

    private Dialog dialog;
    private TextView titleView;
    private EditText inputView;
    /**
     * Message shown as a toast on empty submit. It is null until configure runs.
     */
    private String emptyHint;
    private InputDialog2.InputSubmitListener listener;

    public InputDialog2(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dlg_input, null);
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(attributes);
        dialog.setCanceledOnTouchOutside(false);

        // The views have to be bound here, before configure writes the title and hint into them.
        bindViews(dialogView);
    }

    private void bindViews(View dialogView) {
        titleView = (TextView) dialogView.findViewById(R.id.tvSubject);
        inputView = (EditText) dialogView.findViewById(R.id.etContent);

        dialogView.findViewById(R.id.ivComplete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = inputView.getText().toString();
                if (StringUtils.isEmpty(input)) {
                    // Shows the caller's own message and keeps the dialog open for another
                    // attempt.
                    ToastUtils.show(emptyHint);
                } else {
                    // Closes first, then delivers the input. With no listener set, this only
                    // closes the dialog.
                    dismiss();
                    if (listener != null) {
                        listener.onInputSubmitted(input);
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

    /**
     * Call after the constructor. Each call replaces the previous title, hint and empty-input
     * message.
     */
    public InputDialog2 configure(String title, String hint, String emptyHint) {
        titleView.setText(title);
        inputView.setHint(hint);
        this.emptyHint = emptyHint;
        return this;
    }

    public InputDialog2 setListener(InputDialog2.InputSubmitListener listener) {
        this.listener = listener;
        return this;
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

    public interface InputSubmitListener {
        void onInputSubmitted(String content);
    }

}

/*
 * Edits a remark together with a push switch. The constructor takes the title, current remark and
 * current switch state and fills the views once, so other data needs a new instance. Save closes
 * the dialog and passes the edited text and switch state to RemarkSaveListener. Close drops any
 * edits, and touching outside does not close it.
 */
package com.talvolor.goodreadingteacher.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;

public class RemarkEditDialog {

    private Dialog dialog;
    private RemarkEditDialog.RemarkSaveListener listener;

    public RemarkEditDialog(Context context, String title, String remark, boolean isPush) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dlg_edit_remark, null);
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(attributes);
        dialog.setCanceledOnTouchOutside(false);

        populate(dialogView, title, remark, isPush);
    }

    /**
     * The views are looked up here and captured as final locals by the save handler, so no fields
     * hold them.
     */
    private void populate(View dialogView, String title, String remark, boolean isPush) {
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        dialogView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        final EditText etRemark = (EditText) dialogView.findViewById(R.id.etRemark);
        etRemark.setText(remark);

        final Switch switchIsPush = (Switch) dialogView.findViewById(R.id.switchIsPush);
        switchIsPush.setChecked(isPush);

        dialogView.findViewById(R.id.ivSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save has no check on the text, so an empty remark is passed on as an empty
                // string.
                dismiss();
                if (listener != null) {
                    // Text and switch are read at click time, so the listener gets the user's
                    // latest edits, not the values given to the constructor.
                    listener.onSave(etRemark.getText().toString(), switchIsPush.isChecked());
                }
            }
        });
    }

    /**
     * Showing the same instance again keeps any unsaved edits, because the views are filled only
     * in the constructor.
     */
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

    public void setListener(RemarkEditDialog.RemarkSaveListener listener) {
        this.listener = listener;
    }

    public interface RemarkSaveListener {
        void onSave(String remark, boolean isPush);
    }

}

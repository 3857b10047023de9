/*
 * Shows a class code with a title, a text line and a QR image loaded from a URL, plus one action
 * button whose effect depends on type. setData must be called before show, since it fills the
 * views and picks the button image. With type 1 the button copies the displayed text to the
 * clipboard; with any other type it passes the stored code to ClassCodeListener for sharing. Every
 * dismissal, by either button, writes a true isShowCode flag to the config preferences.
 */
package com.talvolor.goodreadingteacher.ui;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ClassCodeDialog {
    private Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView codeView;
    private ImageView qrView;
    private ImageView copyButton;
    private ClassCodeListener listener;
    /**
     * Set only by setData. Until then it is 0, which sends the action button down the share path.
     */
    private int type;
    private String code;


    public ClassCodeDialog(Context context) {
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.dlg_class_code, null);
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(v, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = MATCH_PARENT;
        lp.height = WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(false);

        titleView = v.findViewById(R.id.tvTitle);
        codeView = v.findViewById(R.id.tvCode);
        qrView = v.findViewById(R.id.ivCode);

        v.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        copyButton = v.findViewById(R.id.ivCopy);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the preference flag is written before the copy or share
                // happens.
                ClassCodeDialog.this.dismiss();
                if (type == 1) {
                    ClipboardManager clipboard = (ClipboardManager) TeacherApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the text shown in codeView, which setData fills from subTitle rather
                    // than from the code field.
                    clipboard.setText(codeView.getText().toString());
                    ToastUtils.show("阅赞码已复制到剪切板！");
                } else {
                    // Shares the code field given to setData. If no listener is set, the tap only
                    // dismisses the dialog.
                    if (listener != null) listener.onShareCode(code);
                }
            }
        });
    }

    public void dismiss() {
        if (dialog != null) {
            // Written on every dismissal while a dialog exists, whichever button caused it.
            SharedPrefsUtils.getInstance("config").putBoolean2("isShowCode", true);
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null) dialog.show();
    }

    public void setData(int type, String code, String title, String subTitle, String imageUrl) {
        this.type = type;
        this.code = code;
        if (type == 1) {
            copyButton.setImageResource(R.drawable.hint_copy_share_btn);
        } else {
            copyButton.setImageResource(R.drawable.recommend_read_share_btn);
        }
        titleView.setText(title);
        codeView.setText(subTitle);
        ImageLoader.loadPlainImage(context, imageUrl, qrView);
    }

    public void setListener(ClassCodeListener listener) {
        this.listener = listener;
    }

    public interface ClassCodeListener {
        void onShareCode(String code);
    }
}

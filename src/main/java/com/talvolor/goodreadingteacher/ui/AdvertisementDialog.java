/*
 * Wraps a Dialog built from the advertisement layout: the constructor loads the picture from the
 * entity's photo url and wires both taps, and the caller shows it with showDialog and may set a
 * Listener to learn which way it closed. Each tap dismisses the dialog before it calls the
 * listener, and the picture tap then opens BookShopActivity with the link as the "linkUrl" extra
 * only when the link is not empty.
 */
package com.talvolor.goodreadingteacher.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.activity.home.BookShopActivity;
import com.talvolor.goodreadingteacher.entity.AdvertisementHomeAdvertisementEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Shows an advertisement picture. Tapping the picture is the first action (the ad is read, and
 * its link, if any, opens in the web screen); the close button is the second action.
 */
public class AdvertisementDialog {
    private final Context context;
    private Dialog dialog;
    private Listener listener;

    public AdvertisementDialog(Context context, final AdvertisementHomeAdvertisementEntity advertisement) {
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_advertisement, null);
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(v, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        // The window attributes are changed in place and applied with onWindowAttributesChanged,
        // making the window full width and as tall as its content, with no offset.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = MATCH_PARENT;
        lp.height = WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        // An outside touch leaves the dialog open; the listener is only called from the picture
        // and close taps.
        dialog.setCanceledOnTouchOutside(false);

        ImageView picture = (ImageView) v.findViewById(R.id.ivAdvertisement);
        ImageLoader.loadPlainImage(context, advertisement.getPhotoUrl(), picture);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is optional; the link still opens without one.
                if (listener != null) listener.onFirstAction();
                String linkUrl = advertisement.getLinkUrl();
                if (!StringUtils.isEmpty(linkUrl)) {
                    Intent intent = new Intent(AdvertisementDialog.this.context, BookShopActivity.class);
                    intent.putExtra("linkUrl", linkUrl);
                    AdvertisementDialog.this.context.startActivity(intent);
                }
            }
        });
        v.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onSecondAction();
            }
        });
    }

    public void showDialog() {
        if (dialog != null) dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * onFirstAction follows the picture tap and onSecondAction the close tap; both are called
     * after the dialog is dismissed.
     */
    public interface Listener {
        void onFirstAction();

        void onSecondAction();
    }
}

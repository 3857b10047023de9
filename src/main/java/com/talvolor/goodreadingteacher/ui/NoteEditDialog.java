package com.talvolor.goodreadingteacher.ui;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import com.talvolor.goodreadingteacher.R;

/**
 * Bottom popup where the teacher writes a note: an edit box and a send text. Its one caller takes
 * nothing back from it, so send only closes the popup, as a tap above it does.
 */
public class NoteEditDialog extends com.talvolor.goodreadingteacher.base.BasePopupWindow {

    public NoteEditDialog(Activity context) {
        super(context);
        findView(R.id.tvSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    @Override
    public View createContentView() {
        return inflateView(R.layout.pop_note_edit);
    }

    @Override
    protected Animation createInAnimation() {
        return createAnimation(500, 0, 300);
    }

    @Override
    public View getAnimView() {
        return findView(R.id.popup_anim);
    }

    @Override
    public View getDismissView() {
        return findView(R.id.click_to_dismiss);
    }
}

/*
 * Shows a share popup with five target icons and a cancel button on top of BasePopupWindow. The
 * overrides here give the base its layout, entry animation, animated view and dismiss view, and
 * the constructor then binds every button to this object's onClick.
 */
package com.talvolor.goodreadingteacher.ui;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;

public class SharePopup extends com.talvolor.goodreadingteacher.base.BasePopupWindow implements View.OnClickListener {
    private SharePopupListener listener;
    private ImageView adView, microblogView, friendsView, weixinView, spaceView;
    private TextView cancelView;

    @Override
    public View createContentView() {
        return inflateView(R.layout.pop_share);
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

    /**
     * Receives the view id of the tapped target, one of the five image view ids bound in
     * initViews.
     */
    public interface SharePopupListener {
        void onItemClick(int itemId);
    }

    public SharePopup(Activity context, SharePopupListener listener) {
        super(context);
        this.listener = listener;

        initViews();
    }

    private void initViews() {
        adView = (ImageView) findView(R.id.ivAd);
        microblogView = (ImageView) findView(R.id.ivMicroblog);
        friendsView = (ImageView) findView(R.id.ivFiends);
        weixinView = (ImageView) findView(R.id.ivWeixin);
        spaceView = (ImageView) findView(R.id.ivSpace);
        cancelView = (TextView) findView(R.id.tvCancel);

        setViewClickListener(this, adView, microblogView, friendsView, weixinView, spaceView, cancelView);
    }

    @Override
    public void onClick(View v) {
        // Cancel only closes the popup; every other bound view passes its id to the listener,
        // which must be non-null because it is not checked.
        switch (v.getId()) {
            case R.id.tvCancel:
                dismissPopup();
                return;

            default:
                listener.onItemClick(v.getId());
                return;
        }
    }
}

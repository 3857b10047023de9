package com.talvolor.goodreadingteacher.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

/**
 * A full-screen popup over the activity. Subclasses supply the content, the view that slides in
 * and the view whose tap closes the popup.
 */
public abstract class BasePopupWindow extends PopupWindow {

    protected Activity context;
    private View popupView;

    public BasePopupWindow(Activity context) {
        super(context);
        this.context = context;
        popupView = createContentView();
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        View dismissView = getDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPopup();
                }
            });
        }
    }

    public abstract View createContentView();

    protected abstract Animation createInAnimation();

    public abstract View getAnimView();

    public abstract View getDismissView();

    public View inflateView(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public View findView(int id) {
        return popupView.findViewById(id);
    }

    /**
     * Slides vertically from start to end pixels in duration milliseconds.
     */
    public Animation createAnimation(int start, int end, int duration) {
        Animation animation = new TranslateAnimation(0, 0, start, end);
        animation.setDuration(duration);
        return animation;
    }

    public void setViewClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Popups that take typing open the soft keyboard with them, and the keyboard lifts their content.
     */
    public void setAutoShowInputMethod(boolean autoShow) {
        setSoftInputMode(autoShow ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
    }

    /**
     * Shows the popup over the activity and starts the in animation on the anim view.
     */
    public void showPopupWindow() {
        showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View animView = getAnimView();
        Animation animation = createInAnimation();
        if (animView != null && animation != null) {
            animView.startAnimation(animation);
        }
    }

    public void dismissPopup() {
        dismiss();
    }
}

/*
 * Builds vertical slide animations for views.
 */
package com.talvolor.goodreadingteacher.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 位移动画工具类
 *
 */
public class TranslateAnimUtils {

    /**
     * 创建一个位移动画
     * @param duration 时长（毫秒）
     */
    public static Animation createTranslateAnimation(int fromYValue, int toYValue, int duration) {
        // X stays at 0 and Y moves between the two absolute pixel offsets; fill-after keeps the
        // end position drawn, though the view's real layout position does not move.
        Animation translateanimation = new TranslateAnimation(0, 0, fromYValue, toYValue);
        translateanimation.setDuration(duration);
        translateanimation.setFillEnabled(true);
        translateanimation.setFillAfter(true);
        return translateanimation;
    }
}

package com.talvolor.goodreadingteacher.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 前后页缩小一点点
 */
public class ZoomPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {

        // Off-screen pages get the same values the in-range formulas reach at ±1 (scale 0.7, alpha
        // 0.5), so there is no jump at the boundary.
        if (position < -1 || position > 1) // [-Infinity,-1) or (1,+Infinity]
        { // This page is way off-screen.
            page.setAlpha(0.5f);
            page.setScaleX(0.7f);
            page.setScaleY(0.7f);
        } else if (position <= 1) // a页滑动至b页 ； a页从 0.0 -1 ；b页从1 ~ 0.0
        {
            // [-1,1]

            float minScale = 0.7f;

            // Alpha reaches its 0.5 floor at |position| 0.3, well before scale reaches 0.7: at
            // position 0.1, scale is 0.97 and alpha is about 0.83.
            float scaleFactor = Math.max(minScale, 1 - Math.abs(position));

            // Scale the page down (between minScale and 1)

            if (position < 0) { // [-1,0)
                // Both branches compute 1 - 0.3 * |position|, giving a scale of 1 at the centre
                // and 0.7 at ±1.
                page.setScaleX(1 + 0.3f * position);
                page.setScaleY(1 + 0.3f * position);
            } else { /* [0,1] */
                page.setScaleX(1 - 0.3f * position);
                page.setScaleY(1 - 0.3f * position);
            }

            // Fade the page relative to its size.
             page.setAlpha(0.5f + (scaleFactor - minScale) / (1 - minScale) * (1 - 0.5f));

        }

    }
}

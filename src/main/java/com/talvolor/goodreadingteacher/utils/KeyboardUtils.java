/*
 * Shows the soft keyboard for a view, either at once or after a delay posted to the calling
 * thread's Looper.
 */
package com.talvolor.goodreadingteacher.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case nothing is shown; SHOW_IMPLICIT asks for
        // the keyboard without forcing it.
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showKeyboardDelayed(final View view, long delayMillis) {
        // new Handler() binds to the calling thread's Looper and throws if that thread has none;
        // the handler is not kept, so the post cannot be cancelled and the view stays referenced
        // until it runs.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                showKeyboard(view);
            }
        };
        handler.postDelayed(runnable, delayMillis);
    }
}

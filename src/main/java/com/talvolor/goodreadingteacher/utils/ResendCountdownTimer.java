package com.talvolor.goodreadingteacher.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the send button: it shows the seconds left and stays disabled until the end,
 * when it offers to send again.
 */
public class ResendCountdownTimer extends CountDownTimer {

    private TextView view;

    public ResendCountdownTimer(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText("重新发送");
    }
}

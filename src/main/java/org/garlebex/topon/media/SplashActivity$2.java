/*
 * A countdown timer that stores its SplashActivity and a skip TextView in fields, because the
 * Vmp.call1 handlers receive only the timer and, on ticks, the remaining milliseconds.
 */
package org.garlebex.topon.media;

import android.os.CountDownTimer;
import android.widget.TextView;

import org.garlebex.vmp.Vmp;

class SplashActivity$2 extends CountDownTimer {
    final SplashActivity this$0;
    /**
     * Set once in the constructor; the handlers reach the view only through this field.
     */
    final TextView val$skipView;

    SplashActivity$2(SplashActivity activity, long millisInFuture, long countDownInterval,
                     TextView skipView) {
        super(millisInFuture, countDownInterval);
        this$0 = activity;
        val$skipView = skipView;
    }

    @Override
    public void onFinish() {
        Vmp.call1(70, new Object[]{this});
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Vmp.call1(71, new Object[]{this, millisUntilFinished});
    }
}

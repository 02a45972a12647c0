/*
 * A countdown timer tied to a SplashActivity; its tick and finish callbacks pass the timer itself,
 * plus the remaining milliseconds on each tick, to Vmp.call1.
 */
package org.garlebex.topon.media;

import android.os.CountDownTimer;

import org.garlebex.vmp.Vmp;

class SplashActivity$1 extends CountDownTimer {
    final SplashActivity this$0;

    SplashActivity$1(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this$0 = activity;
    }

    @Override
    public void onFinish() {
        Vmp.call1(72, new Object[]{this});
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Vmp.call1(73, new Object[]{this, millisUntilFinished});
    }
}

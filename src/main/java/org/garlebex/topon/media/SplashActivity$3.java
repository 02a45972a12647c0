/*
 * A click listener that holds its SplashActivity and passes itself and the clicked view to
 * Vmp.call1 on each click.
 */
package org.garlebex.topon.media;

import android.view.View;

import org.garlebex.vmp.Vmp;

class SplashActivity$3 implements View.OnClickListener {
    final SplashActivity this$0;

    SplashActivity$3(SplashActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        Vmp.call1(162, new Object[]{this, view});
    }
}

/*
 * A Handler callback for SplashActivity that passes each message to Vmp.call1 and returns the
 * result.
 */
package org.garlebex.topon.media;

import android.os.Handler;
import android.os.Message;

import org.garlebex.vmp.Vmp;

class SplashActivity$4 implements Handler.Callback {
    final SplashActivity this$0;

    SplashActivity$4(SplashActivity splashActivity) {
        this.this$0 = splashActivity;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Casting and unboxing throw if the call returns null or a non-Boolean.
        return (Boolean) Vmp.call1(125, new Object[]{this, message});
    }
}

/*
 * A launch screen that acts as the ad library's splash listener, holding the loaded splash ad, its
 * container, a countdown timer and a jump flag as shared state. Lifecycle methods, ad callbacks
 * and private helpers each pass the activity and their arguments to Vmp.call1 under a fixed index.
 * The one method with its body in Java, startEntertain, stops the timer, opens the activity named
 * by Constants.MAIN_ACTIVITY and closes this screen.
 */
package org.garlebex.topon.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashExListenerWithConfirmInfo;

import org.garlebex.vmp.Vmp;

// 开屏页Activity
public class SplashActivity extends Activity implements ATSplashExListenerWithConfirmInfo {
    private static final int AD_TIMEOUT = 10000;
    private static final int MSG_AD_TIMEOUT = 1001;
    ATSplashAd splashAd;
    FrameLayout container;
    private CountDownTimer timer;
    boolean hasHandleJump = false;

    // Accessor used by the helper classes, resolved by name from the protected code
    static void access$000(SplashActivity activity) {
        Vmp.call1(108, new Object[]{activity});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Vmp.call1(118, new Object[]{this, savedInstanceState});
    }

    private void skipViewSetting() {
        Vmp.call1(112, new Object[]{this});
    }

    private void skipSetting() {
        Vmp.call1(111, new Object[]{this});
    }

    private int getResourceId(String resName, String type) {
        // Casting and unboxing throw if the call returns null or a non-Integer.
        return (Integer) Vmp.call1(110, new Object[]{this, resName, type});
    }

    private void fetchAD() {
        Vmp.call1(109, new Object[]{this});
    }

    private void startEntertain() {
        Log.d("TopOnLog", "SplashActivity -> startEntertain");
        // The timer may not exist yet, so the null check avoids a NullPointerException; cancelling
        // stops later onTick and onFinish calls from running after this screen leaves.
        if (timer != null) {
            timer.cancel();
        }
        try {
            // The target class is looked up by name at runtime, so a wrong name only prints a
            // stack trace instead of failing at build time.
            startActivity(new Intent(this, Class.forName(Constants.MAIN_ACTIVITY)));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Placed in finally so the splash screen closes in every case, even when the main
            // activity could not be started.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        Vmp.call1(120, new Object[]{this});
    }

    @Override
    public void onNoAdError(AdError adError) {
        Vmp.call1(122, new Object[]{this, adError});
    }

    @Override
    public void onAdLoaded() {
        Vmp.call1(116, new Object[]{this});
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        Vmp.call1(117, new Object[]{this, entity});
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
        Vmp.call1(114, new Object[]{this, entity});
    }

    @Override
    public void onAdDismiss(ATAdInfo entity) {
        Vmp.call1(115, new Object[]{this, entity});
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
        // Receives the context, ad info and network confirm info unchanged, so whatever runs under
        // this index decides what happens with the download request.
        Vmp.call1(121, new Object[]{this, context, atAdInfo, atNetworkConfirmInfo});
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
        Vmp.call1(119, new Object[]{this, atAdInfo, isSuccess});
    }
}

/*
 * Static entry point for ads: application and activity lifecycle hooks, banner, interstitial,
 * reward video and native calls, plus resource and density helpers, each passing its arguments to
 * Vmp.call1 under a fixed index. All state is static and shared across callers: the host activity
 * and container, an application context, an init flag, one banner, interstitial and native loader
 * created when the class loads, and a map of reward video loaders keyed by integer.
 */
package org.garlebex.topon.media;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;

import org.garlebex.vmp.Vmp;

public class TopOnMediaManager {
    public static Activity mHost;
    private static FrameLayout bannerContainer;
    public static FrameLayout mContainer;
    private static Context appContext;
    private static boolean IS_INIT = false;
    public static final String TAG = "TopOnLog";
    public static BannerLoader bannerLoader = new BannerLoader();
    public static InterstitialLoader interstitialLoader = new InterstitialLoader();
    /**
     * A HashMap keeps at most one loader per integer key, so storing a second loader under the
     * same key replaces the first.
     */
    public static HashMap<Integer, RewardVideoLoader> arrRewardVideoLoader = new HashMap<Integer, RewardVideoLoader>();

    public static NativeLoader nativeLoader = new NativeLoader();

    public static void onApplicationCreate(Context context){
        Vmp.call1(160, new Object[]{context});
    }

    public static void onActivityCreate(Activity activity, FrameLayout container){
        Vmp.call1(156, new Object[]{activity, container});
    }

    public static void loadBanner(){
        Vmp.call1(151, new Object[0]);
    }

    public static void loadBanner(boolean isUseSdk){
        // The boolean is boxed and passed on as is; the no-argument overload uses a different
        // index rather than calling this one.
        Vmp.call1(152, new Object[]{isUseSdk});
    }

    public static void showInter(){
        Vmp.call1(161, new Object[0]);
    }

    public static void loadVideo(int rewardType){
        // The int reward type is boxed into an Integer before it is passed on.
        Vmp.call1(155, new Object[]{rewardType});
    }

    public static void loadInter(){
        Vmp.call1(153, new Object[0]);
    }

    public static void loadNative(){
        Vmp.call1(154, new Object[0]);
    }

    public static void hideBanner(){
        Vmp.call1(150, new Object[0]);
    }

    public static void onActivityPause(Activity activity){
        Vmp.call1(158, new Object[]{activity});
    }

    public static void onActivityResume(Activity activity){
        Vmp.call1(159, new Object[]{activity});
    }

    public static void onActivityDestroy(Activity activity){
        Vmp.call1(157, new Object[]{activity});
    }

    public static int getResourceId(String name,String type) {
        // Casting and unboxing throw if the call returns null or a non-Integer.
        return (Integer) Vmp.call1(149, new Object[]{name, type});
    }

    public static int dip2px(Context context, float dpValue) {
        // The float dp value is boxed into a Float before it is passed on; the result is then
        // unboxed to int, which throws if the call returns null.
        return (Integer) Vmp.call1(148, new Object[]{context, dpValue});
    }
}

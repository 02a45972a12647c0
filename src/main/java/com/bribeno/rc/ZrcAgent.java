/*
 * Queries an exchange code against a fixed endpoint and reports the outcome through a callback.
 * init hashes a device id into a uid and marks the agent ready. query then passes the code and
 * callback to a QueryTask on a new thread, which reads the uid and endpoint through getZrcUid and
 * getZrcUrl. init must run first, or query fails at once with ERROR_NOT_INIT.
 */
package com.bribeno.rc;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.bribeno.rc.util.Logger;
import com.bribeno.rc.util.MD5;

public class ZrcAgent {

    /**
     * Error codes delivered to ZrcCallback.onFailed; of these, this class itself raises only
     * ERROR_NOT_INIT.
     */
    public static final int ERROR_CODE_INVALID = 1;
    public static final int ERROR_HTTP_ERROR = 2;
    public static final int ERROR_NOT_INIT = 3;
    public static final int ERROR_UNKNOWN = 4;

    /**
     * Stays null when init throws, because the catch block never assigns it.
     */
    private static String zrcUid = null;
    private static boolean hasInit = false;
    private static String ZRC_URL = "https://api.redeem.example:7800/exchangeCode/useExchangeCode";
    public static boolean isDebug = true;

    //use for test
    public static void main(String[] args) {
        final String testCode = "YOUR_EXCHANGE_CODE";
        final ZrcCallback callback = new ZrcCallback() {
            @Override
            public void onSuccess(String result) {
                if (isDebug) Logger.v("result = " + result);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (isDebug) Logger.v("errCode = " + errCode + " errMsg = " + errMsg);
            }
        };

        // Unless init has already run, hasInit is still false here, so this ends in onFailed with
        // ERROR_NOT_INIT rather than a network call.
        query(testCode,callback);
    }

    public static void init(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // String concatenation turns a null IMEI or ANDROID_ID into the text "null", so the
            // hash input is never null here.
            String device_id = imei + android_id;
            zrcUid = MD5.getMessageDigest(device_id);
        } catch (Exception e) {
            Logger.w("init opt break");
        } finally {
            // Set in finally, so query goes ahead after a failed init even though zrcUid may still
            // be null.
            hasInit = true;
        }
    }

    static String getZrcUid() {
        return zrcUid;
    }

    static String getZrcUrl() {
        return ZRC_URL;
    }

    /**
     * 查询信息
     */
    public static void query(final String code, final ZrcCallback callback) {
        // With a null callback there is nowhere to report results or errors, so the call does
        // nothing.
        if (callback == null) {
            return;
        }
        if (!hasInit) {
            callback.onFailed(ERROR_NOT_INIT, "zrc not init");
            return;
        }
        //start async task
        new Thread(new QueryTask(callback, code)).start();
    }

    /**
     * unity 接口
     *
     * @param code              激活码
     * @param objectName        unity中的game object名
     * @param onSuccessMethodName 成功回调函数，之后传入方法为(String result)
     * @param onFailedMethodName  失败回调函数，之后传入方法为(String message)，格式为 errCode|errMsg
     */
    public static void query(final String code, final String objectName, final String onSuccessMethodName, final String onFailedMethodName) {
        query(code, new UnityCallback(objectName, onSuccessMethodName, onFailedMethodName));
    }
}

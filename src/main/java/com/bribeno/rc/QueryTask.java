/*
 * Sends one redemption code to the agent's server and reports the reply through a ZrcCallback,
 * running as a Runnable with the callback and code fixed at construction. The request carries the
 * code, the uid from ZrcAgent and an MD5 sign over both. The JSON answer decides which callback
 * method runs.
 */
package com.bribeno.rc;

import com.bribeno.rc.util.Logger;
import com.bribeno.rc.util.MD5;
import com.bribeno.rc.util.NetUtils;

import org.json.JSONObject;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

class QueryTask implements Runnable {
    private final  ZrcCallback callback;
    private final  String code;

    QueryTask(ZrcCallback callback,String code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        try {
            Map<String, String> param = new HashMap<String, String>();
            // The sign is the lower-case MD5 hex of the code followed directly by the uid: code
            // GOLD-100 with uid U is signed as MD5 of GOLD-100U.
            String signString = code + ZrcAgent.getZrcUid();
            String sign = MD5.getMessageDigest(signString);

            param.put("code", code);
            param.put("uid", ZrcAgent.getZrcUid());
            param.put("sign", sign);
            String result = NetUtils.get(ZrcAgent.getZrcUrl(), param);
            // An empty string from NetUtils.get counts as a transport failure, so an empty reply
            // body is reported the same way.
            if ("".equals(result)) {
                //http error
                callback.onFailed(ZrcAgent.ERROR_HTTP_ERROR, "http error");
            } else {
                //request success
                try {
                    JSONObject json = new JSONObject(result);
                    // A result key wins even when error keys are also present, and optString turns
                    // its value into text.
                    if (json.has("result")) {
                        if (ZrcAgent.isDebug) Logger.v("query success");
                        callback.onSuccess(json.optString("result"));
                    } else if (json.has("err_code") && json.has("err_msg")) {
                        if (ZrcAgent.isDebug) Logger.v("query error");
                        callback.onFailed(json.optInt("err_code"), json.optString("err_msg"));
                    } else {
                        if (ZrcAgent.isDebug) Logger.w("unknown result");
                        callback.onFailed(ZrcAgent.ERROR_UNKNOWN, "unknown result");
                    }
                } catch (Exception e) {
                    // Also reached when a callback above throws, so that callback then gets
                    // onFailed as well.
                    if (ZrcAgent.isDebug) Logger.e("json parse error", e);
                    callback.onFailed(ZrcAgent.ERROR_UNKNOWN, "http error");
                }
            }
        } catch (NoSuchAlgorithmException e) {
            if (ZrcAgent.isDebug) Logger.e("ZRC exec fail", e);
            callback.onFailed(ZrcAgent.ERROR_UNKNOWN, "unknown error");
        }
    }
}

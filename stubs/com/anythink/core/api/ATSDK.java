package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

/** Stand-in for the TopOn ad SDK: init only logs the app id and key. */
public class ATSDK {
	public static void init(Context context, String appId, String appKey) {
		Log.i("anythink", "init " + appId + " " + appKey);
	}
}

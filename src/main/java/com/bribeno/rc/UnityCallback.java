/*
 * Forwards query outcomes to Unity with UnitySendMessage, aimed at a game object and at a success
 * method and a failure method fixed at construction.
 */
package com.bribeno.rc;

import com.unity3d.player.UnityPlayer;

/**
 * unity SDK enter
 */
class UnityCallback implements ZrcCallback {
	private final String objectName;
	private final String onSuccessMethodName;
	private final String onFailedMethodName;

	UnityCallback(String objectName,String onSuccessMethodName,String onFailedMethodName) {
		this.objectName = objectName;
		this.onSuccessMethodName = onSuccessMethodName;
		this.onFailedMethodName = onFailedMethodName;
	}

	@Override
	public void onFailed(int errCode, String errMsg) {
		// Code and text travel as one string joined by a bar, so 1 and "used" become "1|used".
		UnityPlayer.UnitySendMessage(objectName, onFailedMethodName, errCode + "|" + errMsg);
	}

	@Override
	public void onSuccess(String result) {
		UnityPlayer.UnitySendMessage(objectName, onSuccessMethodName, result);
	}
}

/*
 * Receives a query's outcome: the result text on success, or an error code and message on failure.
 */
package com.bribeno.rc;

public interface ZrcCallback {
	void onSuccess(String result);

	void onFailed(int errCode, String errMsg);
}

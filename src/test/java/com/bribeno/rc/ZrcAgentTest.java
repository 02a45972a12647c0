/*
 * Tests the redemption client against a local RedeemServer on port 7800 that knows one code,
 * GOLD-100, worth "100 gold". The test class is its own callback: answers queue as text, with
 * failures written as code|message, and answer() queries and then waits for the next one. Each
 * test resets ZrcAgent's static hasInit and fixes the device id and ANDROID_ID. Every test
 * therefore starts uninitialised with the same uid.
 */
package com.bribeno.rc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.bribeno.rc.util.NetUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import redeem.RedeemServer;

@RunWith(RobolectricTestRunner.class)
public class ZrcAgentTest implements ZrcCallback {
	/**
	 * This is the reply for a used or unknown code, as onFailed formats it.
	 */
	private static final String USED = "1|bad sign or invalid or used code";
	private final Application app = RuntimeEnvironment.getApplication();
	private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
	private HttpServer server;

	// ZrcAgent's URL stays as written: surefire's argLine leads it to the stand-in server
	@Before
	public void startServer() throws Exception {
		HashMap<String, String> codes = new HashMap<>();
		codes.put("GOLD-100", "100 gold");
		server = RedeemServer.start(7800, codes);
		// hasInit is static: start each test as a new process would
		Field hasInit = ZrcAgent.class.getDeclaredField("hasInit");
		hasInit.setAccessible(true);
		hasInit.set(null, false);
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Override
	public void onSuccess(String result) {
		answers.add(result);
	}

	@Override
	public void onFailed(int errCode, String errMsg) {
		answers.add(errCode + "|" + errMsg);
	}

	private String answer(String code) throws InterruptedException {
		ZrcAgent.query(code, this);
		// Waits at most 10 s; a missing answer gives null and fails the assert instead of hanging.
		return answers.poll(10, TimeUnit.SECONDS);
	}

	@Test
	public void initThenCodeIsRedeemedOnce() throws Exception {
		ZrcAgent.init(app);
		assertEquals("155d766b50a1eb18afcd1922ec73ddbc", ZrcAgent.getZrcUid()); // MD5 of IMEI + ANDROID_ID
		assertEquals("100 gold", answer("GOLD-100"));
		// The second redemption fails, so the server accepts each code only once.
		assertEquals(USED, answer("GOLD-100"));
	}

	@Test
	public void failedInitOnlyLogsAndCountsAsDone() throws Exception {
		// Without READ_PHONE_STATE, init logs under ZRC, yet later queries are not refused as
		// uninitialised.
		shadowOf(app.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
		ZrcAgent.init(app);
		assertEquals("init opt break", ShadowLog.getLogsForTag("ZRC").get(0).msg);
		assertNotEquals(ZrcAgent.ERROR_NOT_INIT + "|zrc not init", answer("GOLD-100"));
	}

	@Test
	public void serverDownIsHttpError() throws Exception {
		ZrcAgent.init(app);
		// The server is stopped after init, so the GET fails and QueryTask reports
		// ERROR_HTTP_ERROR.
		server.stop(0);
		assertEquals(ZrcAgent.ERROR_HTTP_ERROR + "|http error", answer("GOLD-100"));
	}

	@Test
	public void queryBeforeInitFailsAtOnceAsMainDoes() throws Exception {
		ZrcAgent.query("GOLD-100", this);
		// poll does not wait here, because before init the failure comes back on the calling
		// thread.
		assertEquals(ZrcAgent.ERROR_NOT_INIT + "|zrc not init", answers.poll());
		ZrcAgent.query("GOLD-100", null);
		ZrcAgent.main(new String[0]);
		// A null callback and main leave nothing in the ZRC log.
		assertTrue(ShadowLog.getLogsForTag("ZRC").isEmpty());
		ZrcAgent.init(app);
		assertEquals("100 gold", answer("GOLD-100")); // none of them reached the server
	}

	@Test
	public void unityFormSendsTheAnswerToTheGame() throws Exception {
		ZrcAgent.init(app);
		ZrcAgent.query("NO-SUCH-CODE", "Shop", "OnRedeemed", "OnRedeemFailed");
		// Waits up to 100 × 100 ms for the message sent to Unity, which is logged under tag Unity
		// as Object.Method(message).
		for (int i = 0; i < 100 && ShadowLog.getLogsForTag("Unity").isEmpty(); i++) {
			Thread.sleep(100);
		}
		assertEquals("Shop.OnRedeemFailed(" + USED + ")", ShadowLog.getLogsForTag("Unity").get(0).msg);
	}

	@Test
	public void netUtilsAnswersTheBodyOf200Only() {
		// A POST to the agent's URL gets the server's error JSON body back.
		assertTrue(NetUtils.post(ZrcAgent.getZrcUrl(), new HashMap<>(), "data").startsWith("{\"err_code\": 1"));
		// For this URL, get returns the empty string.
		assertEquals("", NetUtils.get("https://api.redeem.example:7800/none", new HashMap<>()));
	}
}

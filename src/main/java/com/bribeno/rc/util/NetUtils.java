/*
 * Sends one HTTP GET or POST with caller-supplied headers and returns the response body as a
 * string. Any failure collapses into an empty string. request uses HttpURLConnection and reads the
 * body line by line. request_ssl casts to HttpsURLConnection and buffers the body through
 * IOUtils.streamToByte before decoding it. Both use the same charset, timeouts and no-redirect
 * policy.
 */
package com.bribeno.rc.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class NetUtils {

	/**
	 * Used both to encode a POST body and to decode the response.
	 */
	private static String NetCharSet = "UTF-8";   // 编码

	/**
	 * Timeouts in milliseconds; hitting either throws inside the try and yields an empty result.
	 */
	private static int NetConnectTimeout = 3000;  // 连接超时时间
	private static int NetReadTimeout = 10000; // 读取超时时间
	private static String NET_GET = "GET";
	private static String NET_POST = "POST";

	public static String get(String urlString,Map<String, String> headersMap) {
			return request(urlString, headersMap, null, NET_GET);
	}

	public static String post(String urlString, Map<String, String> headersMap, String data) {
			return request(urlString, headersMap, data, NET_POST);
	}

	private static String request_ssl(String urlString, Map<String, String> headersMap, String data, String type ){
		StringBuffer result = new StringBuffer();

		HttpsURLConnection conn = null;

		OutputStreamWriter out = null;
		BufferedWriter bw = null;
		InputStreamReader isr = null;
		BufferedReader br = null;

		try {
			// 请求
			URL url = new URL(urlString);
			conn = (HttpsURLConnection) url.openConnection();
			conn.setRequestMethod(type);
			conn.setConnectTimeout(NetConnectTimeout);
			conn.setReadTimeout(NetReadTimeout);
			// A 3xx response is not followed and, not being 200, returns an empty string.
			conn.setInstanceFollowRedirects(false);

			// 头
			for (String key : headersMap.keySet()) {
				if (IOUtils.isEmpty(key)) {
					continue;
				}
				String value = headersMap.get(key);
				if (IOUtils.isEmpty(value)) {
					value = "";
				}
				conn.setRequestProperty(key, value);
			}

			// 提交
			if (NET_POST.equals(type)) {
				// post
				conn.setDoOutput(true);
			}
			// setDoOutput and setDoInput must be set before connect, or the connection cannot be
			// reconfigured.
			conn.setDoInput(true);
			conn.connect();
			if (NET_POST.equals(type)) {
				// post
				out = new OutputStreamWriter(conn.getOutputStream(), NetCharSet);
				bw = new BufferedWriter(out);
				// A POST with null data throws here and is swallowed, giving an empty result.
				bw.write(data);
				bw.flush();
			}

			// 返回
			int responseCode = conn.getResponseCode();
			// Any other status, including 201 or 204, gives the same empty string as a failure.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				byte[] data_body = IOUtils.streamToByte(conn.getInputStream(),conn.getContentLength());
				// When streamToByte yields null, the empty StringBuffer is returned.
				if(data_body == null){
					return result.toString();
				}else{
					ByteArrayInputStream bais = new ByteArrayInputStream(data_body);
					isr = new InputStreamReader(bais,NetCharSet);
					br = new BufferedReader(isr);
					String line;
					while ((line = br.readLine()) != null) {
						// Each line, including the last, gets the platform separator, so "a\r\nb"
						// comes back as "a", separator, "b", separator.
						result.append(line).append(System.getProperty("line.separator"));
					}
				}
			}
		} catch (Exception ex) {
			// The error is only printed; the method still returns whatever was appended, which may
			// be a partial body.
			ex.printStackTrace();
		} finally {
			try {
				// Wrappers close before the streams they wrap; closing one that is already closed
				// has no effect.
				if (bw != null) {
					bw.close();
				}
				if (out != null) {
					out.close();
				}
				if (br != null) {
					br.close();
				}
				if (isr != null) {
					isr.close();
				}
				if (conn != null) {
					conn.disconnect();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return result.toString();
	}

	/**
	 * Casting to HttpURLConnection accepts both http and https URLs, since HttpsURLConnection is a
	 * subclass.
	 */
	private static String request(String urlString, Map<String, String> headersMap, String data, String type) {
		StringBuffer result = new StringBuffer();

		HttpURLConnection conn = null;
		OutputStreamWriter out = null;
		BufferedWriter bw = null;
		InputStreamReader isr = null;
		BufferedReader br = null;

		try {
			// 请求
			URL url = new URL(urlString);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod(type);
			conn.setConnectTimeout(NetConnectTimeout);
			conn.setReadTimeout(NetReadTimeout);
			conn.setInstanceFollowRedirects(false);

			// 头
			for (String key : headersMap.keySet()) {
				if (IOUtils.isEmpty(key)) {
					continue;
				}
				String value = headersMap.get(key);
				if (IOUtils.isEmpty(value)) {
					value = "";
				}
				conn.setRequestProperty(key, value);
			}

			// 提交
			if (NET_POST.equals(type)) {
				// post
				conn.setDoOutput(true);
			}
			conn.setDoInput(true);
			conn.connect();
			if (NET_POST.equals(type)) {
				// post
				out = new OutputStreamWriter(conn.getOutputStream(), NetCharSet);
				bw = new BufferedWriter(out);
				bw.write(data);
				bw.flush();
			}

			// 返回
			int responseCode = conn.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				isr = new InputStreamReader(conn.getInputStream(),NetCharSet);
				br = new BufferedReader(isr);
				String line;
				while ((line = br.readLine()) != null) {
					// Same line handling as request_ssl: the separator is normalized and appended
					// after every line.
					result.append(line).append(System.getProperty("line.separator"));
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (bw != null) {
					bw.close();
				}
				if (out != null) {
					out.close();
				}
				if (br != null) {
					br.close();
				}
				if (isr != null) {
					isr.close();
				}
				if (conn != null) {
					// disconnect releases the socket even when reading stopped early on an
					// exception.
					conn.disconnect();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return result.toString();
	}
}

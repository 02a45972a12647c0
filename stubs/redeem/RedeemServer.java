package redeem;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

/**
 * Stand-in for the redeem server: the codes it starts with (code = result) are redeemable once each,
 * for requests whose sign header is MD5(code + uid), over HTTPS with the javax.net.ssl.keyStore setting's key.
 */
public class RedeemServer {
	public static HttpServer start(int port, Map<String, String> codes) throws Exception {
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/exchangeCode/useExchangeCode", exchange -> {
			Headers headers = exchange.getRequestHeaders();
			String code = headers.getFirst("code");
			String sign = code + headers.getFirst("uid");
			String body;
			try {
				sign = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(sign.getBytes("UTF-8"))));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			synchronized (codes) {
				String result = sign.equals(headers.getFirst("sign")) ? codes.remove(code) : null;
				body = result != null ? "{\"result\": \"" + result + "\"}"
						: "{\"err_code\": 1, \"err_msg\": \"bad sign or invalid or used code\"}";
			}
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		Map<String, String> codes = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			codes.put(pair[0], pair[1]);
		}
		start(Integer.parseInt(args[0]), codes);
		System.out.println("redeem server on 127.0.0.1:" + args[0]);
	}
}

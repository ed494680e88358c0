/*
 * Stand-in for the game's billing server SdkAppService (not rebuilt here): MuYouRequestServlet and
 * MuYouResultServlet on 127.0.0.1, on the JDK's HTTP server. Every order it issues stays unpaid;
 * only a test's own call to markPaid may change that. Start it alone with
 * java stubs/com/cyrivik/server/SdkAppService.java PORT
 */
package com.cyrivik.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class SdkAppService {

	private final HttpServer server;
	private final AtomicInteger orders = new AtomicInteger();
	private final Map<String, Boolean> paid = new ConcurrentHashMap<>();

	public SdkAppService(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/SdkAppService/MuYouRequestServlet", exchange -> {
			Map<String, String> q = query(exchange);
			String fee = q.get("fee"), chargeName = q.get("chargeName");
			String body = "";
			if (fee != null && !fee.isEmpty() && chargeName != null && !chargeName.isEmpty()) {
				String cpOrder = "MY" + System.currentTimeMillis() + orders.incrementAndGet();
				paid.put(cpOrder, false);
				body = "{\"code\":\"" + json("MY#" + fee + "#" + chargeName + "#" + cpOrder)
						+ "\",\"longCode\":\"" + json("10690" + fee) + "\",\"cpOrder\":\"" + cpOrder + "\"}";
			}
			answer(exchange, body);
		});
		server.createContext("/SdkAppService/MuYouResultServlet", exchange -> {
			Boolean isPaid = paid.get(String.valueOf(query(exchange).get("cpOrder")));
			answer(exchange, isPaid == null ? "" : isPaid ? "paid" : "unpaid");
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** For a test's own call only: marks an issued order paid. */
	public void markPaid(String cpOrder) {
		paid.replace(cpOrder, true);
	}

	public void stop() {
		server.stop(0);
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> q = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return q;
	}

	private static String json(String s) {
		return s.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		SdkAppService service = new SdkAppService(Integer.parseInt(args[0]));
		System.out.println("SdkAppService stand-in on http://127.0.0.1:" + service.getPort() + "/");
	}
}

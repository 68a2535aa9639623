/*
 * Stand-in for the payment gateway, which can't be had here: not the real gateway, and it pays nothing.
 * Start it with: java stubs/GatewayStub.java [port]   (8089 by default, as HiB2CPHS.conf names)
 * It reads the request's form-encoded T01=..&T02=.. fields and answers in the same form: R01, T04 and T05, and when
 * T10 is 1 the R02-R25, E28 and E29 fields, computed from the request. As a billing stand-in it
 * declines every order (R01=05).
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

public class GatewayStub {

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			Map<String, String> t = new HashMap<>();
			for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				int i = field.indexOf('=');
				if (i > 0) t.put(field.substring(0, i), URLDecoder.decode(field.substring(i + 1), StandardCharsets.UTF_8));
			}
			StringBuilder answer = new StringBuilder("R01=05&T04=" + t.get("T04") + "&T05=" + t.get("T05"));
			if ("1".equals(t.get("T10"))) {
				String pan = t.getOrDefault("T13", "");
				Map<String, String> r = new HashMap<>();
				r.put("R05", "DECLINED");
				r.put("R07", "STUB");
				r.put("R08", pan.startsWith("4") ? "VISA" : pan.startsWith("5") ? "MASTER" : pan.startsWith("35") ? "JCB" : "");
				r.put("R09", t.get("T06"));
				r.put("R14", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));
				for (String key : new String[] { "R10", "R11", "R12", "R13" }) r.put(key, "0");
				for (int n = 2; n <= 25; n++) answer.append(String.format("&R%02d=", n)).append(r.getOrDefault(String.format("R%02d", n), ""));
				answer.append("&E28=&E29=");
			}
			byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
			System.out.println("T02=" + t.get("T02") + " T03=" + t.get("T03") + " -> " + answer);
		});
		server.start();
		System.out.println("Gateway stand-in on http://localhost:" + port + "/");
	}
}

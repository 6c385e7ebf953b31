/*
 * Stand-in for the hisab web service that JSONClient calls
 * (http://service.calendar-provider.example/hisab-service.php?year=Y&type=0), which can't be had
 * here. It answers the same request with anchors computed from java.time.chrono.HijrahDate
 * (Umm al-Qura). The app reaches it through the JVM's http.proxyHost / http.proxyPort.
 *
 * Start: java stubs/hisab/HisabService.java PORT
 */
package hisab;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;

public class HisabService {

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("Hisab service on 127.0.0.1:" + server.getAddress().getPort());
	}

	/**
	 * Starts the service on the loopback address; port 0 takes a free port.
	 */
	public static HttpServer start(int intPort) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", intPort), 0);
		server.createContext("/hisab-service.php", HisabService::answer);
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange) throws IOException {
		int intStatus = 200;
		String strBody;
		try {
			strBody = hisabYear(Integer.parseInt(queryValue(exchange.getRequestURI().getRawQuery(), "year")));
		} catch (RuntimeException e) {
			// Not a number, or a year outside HijrahDate's range
			intStatus = 400;
			strBody = "{\"error\":\"" + e.getClass().getSimpleName() + "\"}";
		}
		byte[] arrBody = strBody.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(intStatus, arrBody.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(arrBody);
		}
	}

	private static String queryValue(String strQuery, String strKey) {
		if (strQuery != null) {
			for (String strPair : strQuery.split("&")) {
				String[] arrPair = strPair.split("=", 2);
				if (arrPair[0].equals(strKey) && arrPair.length == 2) return arrPair[1];
			}
		}
		throw new IllegalArgumentException("no " + strKey);
	}

	/**
	 * {"data":[e0 ... e15]}: the first days of 16 consecutive Hijri months, e1 being the month that
	 * holds 1 January of the year and e0 the month before it.
	 */
	public static String hisabYear(int intYear) {
		HijrahDate firstMonth = HijrahDate.from(LocalDate.of(intYear, 1, 1)).with(ChronoField.DAY_OF_MONTH, 1);
		StringBuilder sb = new StringBuilder("{\"data\":[");
		for (int i = 0; i < 16; i++) {
			HijrahDate hijri = firstMonth.plus(i - 1, ChronoUnit.MONTHS);
			if (i > 0) sb.append(",");
			sb.append(String.format("{\"MasehiDate\":\"%s\",\"HijriDate\":\"%04d-%02d-%02d\"}",
					LocalDate.from(hijri), hijri.get(ChronoField.YEAR), hijri.get(ChronoField.MONTH_OF_YEAR),
					hijri.get(ChronoField.DAY_OF_MONTH)));
		}
		return sb.append("]}").toString();
	}
}

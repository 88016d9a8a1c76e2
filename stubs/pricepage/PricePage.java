package pricepage;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the gold price page that MainCalc.price scrapes (the real site can't be reached
 * here): a page server on 127.0.0.1 whose table#table-table body has one row per price it is
 * given, the price in the row's second cell as "number currency-code", then one row that is not
 * a price.
 */
public class PricePage {
	public static final String PATH = "/gold-price-per-gram";
	private final HttpServer server;

	/** Serves the given prices, each as "number currency-code", in the given order. */
	public PricePage(String... prices) throws IOException {
		StringBuilder page = new StringBuilder("<html><body><table id=\"table-table\"><tbody>");
		for (String price : prices) {
			page.append("<tr><td>1 g</td><td>").append(price).append("</td></tr>");
		}
		page.append("<tr><td colspan=\"2\">24 carat, per gram</td></tr></tbody></table></body></html>");
		byte[] body = page.toString().getBytes(StandardCharsets.UTF_8);

		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(PATH, exchange -> {
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	/** The address to give the app as its price.url setting. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
	}

	public void stop() {
		server.stop(0);
	}
}

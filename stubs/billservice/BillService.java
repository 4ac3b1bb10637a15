// Stand-in for the distribution companies' bill service, which can't be had here: a small HTTP
// server on 127.0.0.1 that answers GET /bill?refno=<reference number> with that bill as JSON,
// looked up in bills.properties beside this file; an unknown number gets 404.
package billservice;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class BillService {

    /** The port that the app's setting (assets/encrypt) points at. */
    public static final int PORT = 18089;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Bill service stand-in on http://127.0.0.1:" + PORT + "/bill?refno=");
    }

    /** Starts the server on a background thread; stop it with stop(0). */
    public static HttpServer start() throws IOException {
        final Properties bills = new Properties();
        try (InputStream in = BillService.class.getResourceAsStream("bills.properties")) {
            bills.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/bill", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String bill = query != null && query.startsWith("refno=") ? bills.getProperty(query.substring(6)) : null;
            byte[] body = (bill != null ? bill : "{\"error\":\"unknown reference number\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(bill != null ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}

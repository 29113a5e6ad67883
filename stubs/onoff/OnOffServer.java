// Stand-in for the ads on/off server that the STATS setting names: a small HTTP server on this
// machine that answers each POST with the word it was started with.
// Start: java -cp target/classes onoff.OnOffServer <port> <word>
package onoff;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class OnOffServer {

    public static HttpServer start(int port, final String word) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                InputStream in = exchange.getRequestBody();
                while (in.read() != -1) {
                }
                byte[] reply = word.getBytes("UTF-8");
                if ("POST".equals(exchange.getRequestMethod())) {
                    exchange.sendResponseHeaders(200, reply.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(reply);
                    out.close();
                } else {
                    exchange.sendResponseHeaders(405, -1);
                }
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
        System.out.println("on/off server on port " + args[0] + " answering " + args[1]);
    }
}

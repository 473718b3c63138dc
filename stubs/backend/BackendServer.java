// Stand-in: a small working replacement for the app's backend server, which can't be had here.
// An HTTP server on loopback (the JDK's com.sun.net.httpserver) with one handler per endpoint
// that the app calls, over in-memory data (Data) seeded from the seed-*.json files for what the app cannot
// create itself. Answers in the JSON shape of the app's ApiResponse.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

public class BackendServer {

    /** Answers a request with call.ok(...) or call.fail(...), or with a file's bytes. */
    public interface Endpoint {
        Object handle(Call call) throws Exception;
    }

    public final Data data = new Data();
    private final Map<String, Endpoint> routes = new TreeMap<>();
    private final HttpServer server;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        AccountEndpoints.register(this);
        GroupEndpoints.register(this);
        GroupDetailEndpoints.register(this);
        PaperEndpoints.register(this);
        AnswerEndpoints.register(this);
        ForumEndpoints.register(this);
        ProfileEndpoints.register(this);
        TaskEndpoints.register(this);
        server.start();
    }

    /** Starts the server on the given loopback port (0 picks a free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The address the app's ApiUrls.baseUrl is pointed at. */
    public String getBaseUrl() {
        return "http://localhost:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers an endpoint, returning the one it replaces; a request path matches the longest registered prefix. */
    public Endpoint route(String path, Endpoint endpoint) {
        return routes.put(path, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String match = null;
        for (String route : routes.keySet()) {
            if (path.startsWith(route) && (match == null || route.length() > match.length())) {
                match = route;
            }
        }
        int status = 200;
        boolean binary = false;
        byte[] out;
        try {
            if (match == null) {
                status = 404;
                out = ("no endpoint " + path).getBytes(StandardCharsets.UTF_8);
            } else {
                Call call = new Call(this, exchange, path.substring(match.length()));
                Object reply;
                synchronized (data) {
                    reply = routes.get(match).handle(call);
                }
                binary = reply instanceof byte[];
                out = binary ? (byte[]) reply : reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", binary ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /** Runs the server alone: java backend.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + server.getBaseUrl());
    }
}

// Stands in for the app's servers: central and per-unit attendance, letters and work log, all on
// one port under the path prefixes below.
package stub;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One HTTP server on 127.0.0.1 for every backend the app calls. Prefixes: /central/ (login and
 * central attendance), /unit/ (the unit attendance server; login hands it out as "endpoint"),
 * /letters/ and /worklog/. Each API class registers its handlers with route(); a handler returns
 * what is sent as JSON, or a Raw answer (a file or page) sent as it is. Requests are served one at a time, so the state needs no locking.
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 8765;

    /** Answers a request; the result is sent as JSON. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Thrown by a handler to refuse with an HTTP error code, for clients that read no status field. */
    static final class HttpFailure extends Exception {
        final int code;

        HttpFailure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private record Route(String method, String[] pattern, Handler handler) {}

    /** A handler's answer sent as it is, not as JSON: a served file or page. */
    record Raw(String contentType, byte[] bytes) {}

    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .serializeNulls()
            .create();

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    final Store store;

    private StubServer(int port) throws IOException {
        store = Store.seeded();
        CentralApi.register(this);
        UnitApi.register(this);
        ClockApi.register(this);
        LettersApi.register(this);
        ArchiveApi.register(this);
        LetterActionsApi.register(this);
        HomeApi.register(this);
        PresenceListApi.register(this);
        WorklogApi.register(this);
        ServiceApi.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
    }

    /** Starts a server with fresh seed state; port 0 picks a free port (see port()). */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** pattern: a path such as "/unit/user/{nip}"; {name} matches one segment. */
    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), handler));
    }

    /** The failure answer the app's models read: status false and a message. */
    static Map<String, Object> fail(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", false);
        answer.put("message", message);
        return answer;
    }

    /** A success answer: status true, a message and the data. */
    static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", true);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        Object answer;
        try {
            Request request = Request.read(exchange);
            Handler handler = match(request);
            if (handler == null) {
                code = 404;
                answer = fail("Tidak ditemukan: " + request.method + " " + request.path);
            } else {
                answer = handler.handle(request);
            }
        } catch (HttpFailure e) {
            code = e.code;
            answer = fail(e.getMessage());
        } catch (Exception e) {
            code = 500;
            answer = fail(String.valueOf(e));
        }
        Raw raw = answer instanceof Raw r ? r : new Raw("application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        byte[] body = raw.bytes();
        exchange.getResponseHeaders().set("Content-Type", raw.contentType());
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Handler match(Request request) {
        String[] segments = request.path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(request.method) || route.pattern.length != segments.length) continue;
            Map<String, String> params = new LinkedHashMap<>();
            boolean matches = true;
            for (int i = 0; i < segments.length && matches; i++) {
                String part = route.pattern[i];
                if (part.startsWith("{") && part.endsWith("}")) {
                    params.put(part.substring(1, part.length() - 1), URLDecoder.decode(segments[i], StandardCharsets.UTF_8));
                } else {
                    matches = part.equals(segments[i]);
                }
            }
            if (matches) {
                request.pathParams.putAll(params);
                return route.handler;
            }
        }
        return null;
    }

    /** Starts the server on the port given as the first argument (default 8765) until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer stub = start(port);
        System.out.println("Stub server on http://127.0.0.1:" + stub.port() + "/");
    }
}

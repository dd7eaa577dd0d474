// Stands in for the app's servers (see StubServer): one parsed HTTP request.
package stub;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import okhttp3.MultipartReader;
import okio.Okio;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A request's method, path, headers, query and path parameters, and its body's fields: form
 * fields, or the text parts of a multipart body, whose file parts go to files.
 */
final class Request {
    private static final Pattern DISPOSITION = Pattern.compile("name=\"([^\"]*)\"(?:; *filename=\"([^\"]*)\")?");

    /** A file part of a multipart body. */
    record Upload(String filename, byte[] bytes) {}

    final String method;
    final String path;
    final Headers headers;
    final Map<String, String> pathParams = new LinkedHashMap<>();
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, Upload> files = new LinkedHashMap<>();
    /** A form body as it came, for the fields it repeats. */
    private String form = "";

    private Request(HttpExchange exchange) {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        headers = exchange.getRequestHeaders();
    }

    static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        parseForm(exchange.getRequestURI().getRawQuery(), request.query);
        String type = String.valueOf(request.headers.getFirst("Content-Type"));
        try (InputStream in = exchange.getRequestBody()) {
            if (type.startsWith("application/x-www-form-urlencoded")) {
                request.form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                parseForm(request.form, request.fields);
            } else if (type.startsWith("multipart/")) {
                request.readMultipart(in, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            }
        }
        return request;
    }

    String header(String name) {
        return headers.getFirst(name);
    }

    /** Every value of a form field, in order, for fields sent once per value (e.g. "bawahan[]"). */
    List<String> fieldValues(String name) {
        List<String> values = new ArrayList<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private void readMultipart(InputStream in, String boundary) throws IOException {
        try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(in)), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                Matcher m = DISPOSITION.matcher(String.valueOf(part.headers().get("Content-Disposition")));
                if (!m.find()) continue;
                if (m.group(2) != null) {
                    files.put(m.group(1), new Upload(m.group(2), part.body().readByteArray()));
                } else {
                    fields.put(m.group(1), part.body().readUtf8());
                }
            }
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}

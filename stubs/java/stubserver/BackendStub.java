/*
 * Stand-in for the app's server, which cannot be had on this machine (a plain stand-in, see the README).
 *
 * A small HTTP server on localhost. Every POST path the app calls (e.g. "Device/Report") is answered with the
 * body of <data folder>/<path>.json when that file exists; the file holds the whole response in the envelope
 * the network stand-in reads, {"Code": 0, "Message": "", "Data": {...}} (Code 0 = success, any other code is a
 * failure the app sees as e.getCause().getMessage()), so a file can also carry a failure code. Without a file
 * the answer is a success envelope with no data. A GET (downloads, images) is answered with the file
 * <data folder>/<path> itself, or 404.
 *
 * The data files write media links against http://localhost:8080/; they are answered with the base this
 * server runs on, so the links reach it on any port. A file answers by what it is sent where it holds a
 * string "${Field}": that string is replaced by the value of Field in the request's JSON body (null when
 * absent); e.g. Homework/RemoveItem answers "Deleted": "${IsForbid}", deleting once the teacher confirmed.
 *
 * Every request is logged (method, path without the leading slash, body as UTF-8 text; multipart bodies
 * raw) in order; requests() returns the log.
 *
 * Use: BackendStub server = new BackendStub(); String baseUrl = server.start(dataDir, 0);   // 0 = free port
 *      System.setProperty("api.base.url", baseUrl); ... server.requests(); server.stop();
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendStub {

    /** The answer when no data file exists for a POST path. */
    public static final String EMPTY_SUCCESS = "{\"Code\":0,\"Message\":\"\",\"Data\":null}";

    /** The base the data files write their media links against. */
    public static final String SAMPLE_BASE = "http://localhost:8080/";

    private static final Pattern FIELD = Pattern.compile("\"\\$\\{(\\w+)\\}\"");

    /** One logged request. */
    public static class Request {
        public final String method;
        public final String path;
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + body;
        }
    }

    private final List<Request> log = new ArrayList<>();
    private HttpServer server;
    private File dataDir;
    private String baseUrl;

    /** Starts on localhost at the port (0 = a free one); returns the base URL, e.g. "http://localhost:41234/". */
    public String start(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        synchronized (log) {
            log.add(new Request(method, path, body));
        }
        byte[] response;
        int status = 200;
        if ("GET".equals(method)) {
            File file = new File(dataDir, path);
            if (file.isFile()) {
                response = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            } else {
                response = new byte[0];
                status = 404;
            }
        } else {
            File file = new File(dataDir, path + ".json");
            response = (file.isFile() ? fill(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                    .replace(SAMPLE_BASE, baseUrl), body) : EMPTY_SUCCESS).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, response.length == 0 ? -1 : response.length);
        OutputStream out = exchange.getResponseBody();
        out.write(response);
        out.close();
    }

    /** Replaces each "${Field}" in the answer by the JSON value of Field in the request body, or null. */
    private static String fill(String answer, String body) {
        Matcher field = FIELD.matcher(answer);
        StringBuffer out = new StringBuffer();
        while (field.find()) {
            Matcher value = Pattern.compile("\"" + field.group(1) + "\"\\s*:\\s*(\"(?:[^\"\\\\]|\\\\.)*\"|[^,}\\]\\s]+)")
                    .matcher(body);
            field.appendReplacement(out, Matcher.quoteReplacement(value.find() ? value.group(1) : "null"));
        }
        field.appendTail(out);
        return out.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}

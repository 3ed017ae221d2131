/*
 * handle strips the context prefix and any leading slashes from the raw path, then calls serve. It
 * turns any RuntimeException into a 500 JSON message and closes the exchange in a finally block.
 * The static helpers write JSON answers, read the request body as UTF-8 and URL-decode query
 * pairs.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the stub server's API handlers: one subclass per API, registered under its path prefix
 * in {@link StubServer#handlers}. Subclasses answer {@link #serve}; the helpers send JSON.
 */
public abstract class StubHandler implements HttpHandler {
  /** The server's content (data folder and in-memory edits). */
  protected final Catalogue catalogue;

  protected StubHandler(Catalogue catalogue) {
    this.catalogue = catalogue;
  }

  /**
   * Handles one request. {@code path} is the request path after the handler's prefix (no leading
   * slash). Return normally after calling one of the send methods.
   */
  protected abstract void serve(HttpExchange exchange, String path) throws IOException;

  @Override
  public final void handle(HttpExchange exchange) throws IOException {
    try {
      String prefix = exchange.getHttpContext().getPath();
      String path = exchange.getRequestURI().getRawPath().substring(prefix.length());
      while (path.startsWith("/")) path = path.substring(1);
      serve(exchange, path);
    } catch (RuntimeException e) {
      sendJson(exchange, 500, error(String.valueOf(e)));
    } finally {
      exchange.close();
    }
  }

  protected static Map<String, Object> error(String message) {
    Map<String, Object> m = new HashMap<>();
    m.put("message", message);
    return m;
  }

  protected static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
    send(exchange, status, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
  }

  protected static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    if (bytes.length > 0) {
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    }
  }

  protected static void notFound(HttpExchange exchange) throws IOException {
    sendJson(exchange, 404, error("not found: " + exchange.getRequestURI()));
  }

  protected static String body(HttpExchange exchange) throws IOException {
    try (InputStream in = exchange.getRequestBody()) {
      ByteArrayOutputStream b = new ByteArrayOutputStream();
      in.transferTo(b);
      return b.toString(StandardCharsets.UTF_8);
    }
  }

  protected static Map<String, String> query(HttpExchange exchange) {
    Map<String, String> m = new HashMap<>();
    String q = exchange.getRequestURI().getRawQuery();
    if (q == null) return m;
    for (String part : q.split("&")) {
      int eq = part.indexOf('=');
      String k = eq < 0 ? part : part.substring(0, eq);
      String v = eq < 0 ? "" : part.substring(eq + 1);
      m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
    }
    return m;
  }

  protected static String decode(String s) {
    return URLDecoder.decode(s, StandardCharsets.UTF_8);
  }
}

package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's events intake (base "/track/"): POST events takes a JSON body (one event or an array,
 * or an object with "events"), keeps what it got, and answers {"accepted": count}. GET events lists
 * what was received.
 */
public final class SdkTrackHandler extends StubHandler {
  /** Every event received, in order. */
  public static final List<Object> RECEIVED = new ArrayList<>();

  public SdkTrackHandler(Catalogue catalogue) {
    super(catalogue);
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void serve(HttpExchange exchange, String path) throws IOException {
    if (!path.equals("events")) {
      notFound(exchange);
      return;
    }
    if (exchange.getRequestMethod().equals("GET")) {
      synchronized (RECEIVED) {
        sendJson(exchange, 200, new ArrayList<>(RECEIVED));
      }
      return;
    }
    Object body = Json.parse(body(exchange));
    if (body instanceof Map && ((Map<String, Object>) body).get("events") instanceof List) {
      body = ((Map<String, Object>) body).get("events");
    }
    List<Object> events = body instanceof List ? (List<Object>) body : List.of(body);
    synchronized (RECEIVED) {
      RECEIVED.addAll(events);
    }
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("accepted", events.size());
    sendJson(exchange, 200, answer);
  }
}

package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Online search suggestions (the client config's search_suggestions_url_format, e.g.
 * "http://127.0.0.1:8910/suggest?q=%suggestion%"): answers OpenSearch JSON [query, [texts]] with
 * the catalogue's suggestions (their text is field "uid") that contain every word of the query, at
 * most 10.
 */
public final class SuggestHandler extends StubHandler {

  public SuggestHandler(Catalogue catalogue) {
    super(catalogue);
  }

  @Override
  protected void serve(HttpExchange exchange, String path) throws IOException {
    String q = query(exchange).getOrDefault("q", "");
    List<String> words = new ArrayList<>();
    for (String w : q.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
      if (!w.isEmpty()) words.add(w);
    }
    List<Object> texts = new ArrayList<>();
    for (Object item : catalogue.list("suggestions")) {
      Object v = item instanceof Map ? ((Map<?, ?>) item).get("uid") : null;
      if (!(v instanceof String) || words.isEmpty()) continue;
      String text = ((String) v).toLowerCase(Locale.ROOT);
      boolean all = true;
      for (String w : words) all &= text.contains(w);
      if (all && texts.size() < 10) texts.add(v);
    }
    sendJson(exchange, 200, Arrays.asList(q, texts));
  }
}

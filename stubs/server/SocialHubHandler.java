package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The social hub's feed API (the keyboard's MiviLorButtonAdapter, base https://social.example/ ->
 * /social/), from data/social_hub.json: GET include/<types>/<campaign>/ answers the items whose
 * "type" is one of the comma-separated types, exclude/<types>/<campaign>/ those whose type is none
 * of them, all/<campaign>/ every item; newest "created" first, with "Cache-Control: public,
 * max-age=<max_age_seconds>". The main app's news API (the home feed, base
 * https://social.newsfeed.example/include/r/<campaign>/ -> /news/) has the same form over
 * data/news.json; a "limit" query keeps that many of the newest.
 */
public final class SocialHubHandler extends StubHandler {

  private final String file;

  public SocialHubHandler(Catalogue catalogue) {
    this(catalogue, "social_hub");
  }

  public SocialHubHandler(Catalogue catalogue, String file) {
    super(catalogue);
    this.file = file;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void serve(HttpExchange exchange, String path) throws IOException {
    String[] parts = path.split("/");
    Map<String, Object> data = (Map<String, Object>) catalogue.file(file);
    boolean all = parts.length == 2 && parts[0].equals("all");
    boolean include = parts.length == 3 && parts[0].equals("include");
    boolean exclude = parts.length == 3 && parts[0].equals("exclude");
    if (data == null || !(all || include || exclude)) {
      notFound(exchange);
      return;
    }
    List<String> types = all ? List.of() : Arrays.asList(decode(parts[1]).split(","));
    List<Map<String, Object>> items = new ArrayList<>();
    for (Object o : (List<Object>) data.get("items")) {
      Map<String, Object> item = (Map<String, Object>) o;
      boolean named = types.contains(String.valueOf(item.get("type")));
      if (all || (include && named) || (exclude && !named)) items.add(item);
    }
    items.sort((a, b) -> String.valueOf(b.get("created")).compareTo(String.valueOf(a.get("created"))));
    String limit = query(exchange).get("limit");
    if (limit != null && Integer.parseInt(limit) < items.size()) items = items.subList(0, Integer.parseInt(limit));
    exchange.getResponseHeaders().set("Cache-Control", "public, max-age=" + data.get("max_age_seconds"));
    sendJson(exchange, 200, items);
  }
}

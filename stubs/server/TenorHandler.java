package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Tenor's GIF API (v2; the SDK's TenorApi, base https://tenor.googleapis.com -> /tenor/), from
 * data/tenor.json: v2/search?q=&limit= answers {"results": [...]} with the GIFs whose title or tags
 * contain every word of q; v2/featured all of them; v2/categories {"locale", "tags"};
 * v2/posts?ids=a,b the GIFs with those ids, in that order; v2/registershare {}; media/<name>.gif a 1x1 GIF. (A GIF without a "nanogif" format is in the data
 * on purpose: the SDK skips it.)
 */
public final class TenorHandler extends StubHandler {
  private static final String PIXEL_GIF = "R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==";

  public TenorHandler(Catalogue catalogue) {
    super(catalogue);
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void serve(HttpExchange exchange, String path) throws IOException {
    Map<String, Object> data = (Map<String, Object>) catalogue.file("tenor");
    Map<String, String> query = query(exchange);
    int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
    Map<String, Object> body = new HashMap<>();
    switch (path) {
      case "v2/search":
      case "v2/featured":
        String[] words = query.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<Object> results = new ArrayList<>();
        for (Object o : (List<Object>) data.get("results")) {
          String text = (((Map<String, Object>) o).get("title") + " " + ((Map<String, Object>) o).get("tags"))
              .toLowerCase(Locale.ROOT);
          boolean all = true;
          if (path.equals("v2/search")) for (String w : words) all &= text.contains(w);
          if (all && results.size() < limit) results.add(o);
        }
        body.put("results", results);
        break;
      case "v2/posts":
        List<Object> posts = new ArrayList<>();
        for (String id : query.getOrDefault("ids", "").split(",")) {
          for (Object o : (List<Object>) data.get("results")) {
            if (id.equals(((Map<String, Object>) o).get("id"))) posts.add(o);
          }
        }
        body.put("results", posts);
        break;
      case "v2/categories":
        body.put("locale", data.get("locale"));
        body.put("tags", data.get("tags"));
        break;
      case "v2/registershare":
        break;
      default:
        if (path.startsWith("media/") && path.endsWith(".gif")) {
          send(exchange, 200, "image/gif", java.util.Base64.getDecoder().decode(PIXEL_GIF));
          return;
        }
        notFound(exchange);
        return;
    }
    sendJson(exchange, 200, body);
  }
}

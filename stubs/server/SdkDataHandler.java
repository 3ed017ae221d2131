package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK's data API (base "/data/"), per data type (brands, products, ...):
 * GET refs/TYPE: {"previous", "key": hash of the current content, "updated", "created"};
 * GET next_hash/FROM/TO?maxRecords=N (TO is "TYPE:HASH", FROM the hash the client holds, "0" for
 * none): {"ref": hash reached, "items": [item with "diffOperation": insert|update|delete]};
 * GET objects/TYPE:HASH: {"key", "created", "url"} where url answers the whole state as an array.
 */
public final class SdkDataHandler extends StubHandler {
  private final long created = System.currentTimeMillis();

  public SdkDataHandler(Catalogue catalogue) {
    super(catalogue);
  }

  @Override
  protected void serve(HttpExchange exchange, String path) throws IOException {
    String[] parts = path.split("/");
    if (parts.length == 2 && parts[0].equals("refs")) {
      String type = decode(parts[1]);
      Map<String, Object> ref = new LinkedHashMap<>();
      ref.put("previous", catalogue.previous(type));
      ref.put("key", type + ":" + catalogue.head(type));
      ref.put("updated", catalogue.updated(type));
      ref.put("created", created);
      sendJson(exchange, 200, ref);
      return;
    }
    if (parts.length == 3 && parts[0].equals("next_hash")) {
      String to = decode(parts[2]);
      int colon = to.indexOf(':');
      if (colon < 0) {
        notFound(exchange);
        return;
      }
      String type = to.substring(0, colon);
      String from = decode(parts[1]);
      if (from.startsWith(type + ":")) from = from.substring(colon + 1);
      String max = query(exchange).get("maxRecords");
      Map<String, Object> diff = catalogue.diff(type, from, to.substring(colon + 1),
          max == null ? Integer.MAX_VALUE : Integer.parseInt(max));
      if (diff == null) {
        notFound(exchange);
        return;
      }
      diff.put("ref", type + ":" + diff.get("ref"));
      sendJson(exchange, 200, diff);
      return;
    }
    if (parts.length == 2 && parts[0].equals("objects")) {
      String key = decode(parts[1]);
      Map<String, Object> object = new LinkedHashMap<>();
      object.put("key", key);
      object.put("created", created);
      object.put("url", "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/data/snapshot/" + parts[1]);
      sendJson(exchange, 200, object);
      return;
    }
    if (parts.length == 2 && parts[0].equals("snapshot")) {
      String key = decode(parts[1]);
      int colon = key.indexOf(':');
      String type = colon < 0 ? key : key.substring(0, colon);
      Map<String, Object> all = catalogue.diff(type, Catalogue.EMPTY, colon < 0 ? catalogue.head(type) : key.substring(colon + 1), Integer.MAX_VALUE);
      if (all == null) {
        notFound(exchange);
        return;
      }
      sendJson(exchange, 200, all.get("items"));
      return;
    }
    notFound(exchange);
  }
}

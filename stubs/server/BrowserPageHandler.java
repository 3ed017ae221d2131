package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The in-keyboard browser's home page (the client config's ikb_search_url_format): GET web/search
 * answers a small page with a search form and one text input; GET web/error answers a 500.
 */
public final class BrowserPageHandler extends StubHandler {
  private static final String PAGE = "<!DOCTYPE html><html><head><title>Search</title></head><body>"
      + "<form action=\"/web/search\" method=\"get\"><input type=\"text\" name=\"q\" size=\"20\">"
      + "<input type=\"submit\" value=\"Search\"></form></body></html>";

  public BrowserPageHandler(Catalogue catalogue) {
    super(catalogue);
  }

  @Override
  protected void serve(HttpExchange exchange, String path) throws IOException {
    if (path.equals("search")) {
      send(exchange, 200, "text/html; charset=utf-8", PAGE.getBytes(StandardCharsets.UTF_8));
    } else if (path.equals("error")) {
      send(exchange, 500, "text/html; charset=utf-8", "<html><body>Server error</body></html>".getBytes(StandardCharsets.UTF_8));
    } else {
      notFound(exchange);
    }
  }
}

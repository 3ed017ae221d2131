package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;

/**
 * The SDK's main API (base "/api/"): GET config answers the client config from data/config.json.
 */
public final class SdkConfigHandler extends StubHandler {
  public SdkConfigHandler(Catalogue catalogue) {
    super(catalogue);
  }

  @Override
  protected void serve(HttpExchange exchange, String path) throws IOException {
    if (path.equals("config") && exchange.getRequestMethod().equals("GET")) {
      Object config = catalogue.file("config");
      if (config == null) {
        notFound(exchange);
      } else {
        sendJson(exchange, 200, config);
      }
      return;
    }
    notFound(exchange);
  }
}

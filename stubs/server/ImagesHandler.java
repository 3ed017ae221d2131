package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.Base64;

/**
 * The image CDN of the vibes in data/vibes.json (wallpapers, stickers): GET img/<any path>.png
 * answers a 1x1 PNG.
 */
public final class ImagesHandler extends StubHandler {
  private static final byte[] PNG = Base64.getDecoder().decode(
      "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

  public ImagesHandler(Catalogue catalogue) {
    super(catalogue);
  }

  @Override
  protected void serve(HttpExchange exchange, String path) throws IOException {
    if (!path.endsWith(".png") || path.contains("..")) {
      notFound(exchange);
      return;
    }
    send(exchange, 200, "image/png", PNG);
  }
}

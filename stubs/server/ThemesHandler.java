package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The keyboard themes' files (ThemeRepository's downloads): GET themes/<name>.zip answers the zip
 * data/themes/<name>.zip (a KBThemes.json with the theme's colours and its images). The catalogue's
 * keyboard_themes.json names these URLs with each zip's MD5 as the checksum.
 */
public final class ThemesHandler extends StubHandler {

  public ThemesHandler(Catalogue catalogue) {
    super(catalogue);
  }

  @Override
  protected void serve(HttpExchange exchange, String path) throws IOException {
    File file = new File(new File(catalogue.dir(), "themes"), path);
    if (path.contains("/") || path.contains("..") || !path.endsWith(".zip") || !file.isFile()) {
      sendJson(exchange, 404, error("no theme " + path));
      return;
    }
    send(exchange, 200, "application/zip", Files.readAllBytes(file.toPath()));
  }
}

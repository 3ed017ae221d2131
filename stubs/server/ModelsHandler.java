package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The ML model downloads (MochaMlSdk's daily workers). A model lives in the folder
 * data/models/<path>/ with a file "version" (its current version) and the model files. GET
 * models/<path>/versions-<n>.txt answers the version; GET models/<path>/<version>.zip answers the
 * folder's files (all but "version") zipped. The app's model URLs ("https://host/models/en/nwp/")
 * reach this handler through the setting mocha_sdk_base_url, which the download worker puts in
 * place of their scheme and host.
 */
public final class ModelsHandler extends StubHandler {

  public ModelsHandler(Catalogue catalogue) {
    super(catalogue);
  }

  @Override
  protected void serve(HttpExchange exchange, String path) throws IOException {
    int slash = path.lastIndexOf('/');
    if (slash < 0 || path.contains("..")) {
      notFound(exchange);
      return;
    }
    File folder = new File(new File(catalogue.dir(), "models"), path.substring(0, slash));
    String name = path.substring(slash + 1);
    File versionFile = new File(folder, "version");
    if (!versionFile.isFile()) {
      notFound(exchange);
      return;
    }
    String version = Files.readString(versionFile.toPath(), StandardCharsets.UTF_8).trim();
    if (name.startsWith("versions-") && name.endsWith(".txt")) {
      send(exchange, 200, "text/plain; charset=utf-8", (version + "\n").getBytes(StandardCharsets.UTF_8));
    } else if (name.equals(version + ".zip")) {
      send(exchange, 200, "application/zip", zip(folder));
    } else {
      notFound(exchange);
    }
  }

  private static byte[] zip(File folder) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream out = new ZipOutputStream(bytes)) {
      File[] files = folder.listFiles(File::isFile);
      Arrays.sort(files);
      for (File file : files) {
        if (file.getName().equals("version")) continue;
        out.putNextEntry(new ZipEntry(file.getName()));
        out.write(Files.readAllBytes(file.toPath()));
        out.closeEntry();
      }
    }
    return bytes.toByteArray();
  }
}

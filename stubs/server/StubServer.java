package stubs.server;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The one local stand-in for every HTTP API the app calls (JDK only). It serves from the data files
 * under stubs/server/data/ (or the folder named by the system property "stubserver.data") and
 * computes its answers from them. Start: {@code java stubs.server.StubServer 8910}, or
 * {@link #start(int)} in-process (tests use port 8910).
 */
public final class StubServer {
  private static HttpServer server;
  private static Catalogue catalogue;

  private StubServer() {}

  /**
   * The handlers, one per API: path prefix -> handler. To add an API, write one StubHandler
   * subclass and add one line here.
   */
  static Map<String, StubHandler> handlers(Catalogue c) {
    Map<String, StubHandler> m = new LinkedHashMap<>();
    m.put("/api/", new SdkConfigHandler(c));
    m.put("/data/", new SdkDataHandler(c));
    m.put("/track/", new SdkTrackHandler(c));
    m.put("/models/", new ModelsHandler(c));
    m.put("/suggest", new SuggestHandler(c));
    m.put("/livescore/", new LiveScoreHandler(c));
    m.put("/themes/", new ThemesHandler(c));
    m.put("/tenor/", new TenorHandler(c));
    m.put("/img/", new ImagesHandler(c));
    m.put("/garmeria/", new ChatHandler(c));
    m.put("/web/", new BrowserPageHandler(c));
    m.put("/social/", new SocialHubHandler(c));
    m.put("/news/", new SocialHubHandler(c, "news"));
    return m;
  }

  /**
   * Starts the server on 127.0.0.1:port (0 picks a free port) and returns the port. A second call
   * while it runs returns the running server's port. Another test run on this machine may hold the
   * port for a while: it is tried again each second, for up to five minutes.
   */
  public static synchronized int start(int port) {
    if (server != null) return server.getAddress().getPort();
    try {
      catalogue = new Catalogue(dataDir());
      HttpServer s = bind(port, System.currentTimeMillis() + 300_000);
      for (Map.Entry<String, StubHandler> e : handlers(catalogue).entrySet()) {
        s.createContext(e.getKey(), e.getValue());
      }
      s.setExecutor(Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
      }));
      s.start();
      server = s;
      return s.getAddress().getPort();
    } catch (IOException e) {
      throw new IllegalStateException("stub server cannot start on port " + port, e);
    }
  }

  private static HttpServer bind(int port, long deadline) throws IOException {
    while (true) {
      try {
        return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      } catch (java.net.BindException busy) {
        if (System.currentTimeMillis() > deadline) throw busy;
        try {
          Thread.sleep(1000);
        } catch (InterruptedException e) {
          throw busy;
        }
      }
    }
  }

  public static synchronized void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
    LiveScoreHandler.stopSocket();
  }

  /** The running server's content, for in-process tests that change it (put/remove/reset). */
  public static synchronized Catalogue catalogue() {
    return catalogue;
  }

  static File dataDir() {
    String p = System.getProperty("stubserver.data");
    if (p != null) return new File(p);
    return new File("stubs/server/data");
  }

  public static void main(String[] args) throws InterruptedException {
    int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8910);
    System.out.println("stub server on http://127.0.0.1:" + port + "/ data " + dataDir().getAbsolutePath());
    Thread.currentThread().join();
  }
}

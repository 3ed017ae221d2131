/*
 * The constructor sets the shared static source, clears the cached data and starts the socket once
 * per process. data() then loads the file lazily under the class lock. REST requests filter copies
 * of the fixtures. Each socket connection gets its own daemon thread, and each SUBSCRIBE starts
 * another one. That thread raises homeScore in the shared fixture map itself, so its goals also
 * show in later REST, LIVENOW and SUBSCRIBE answers.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Live football scores (the keyboard's live-score button), from data/livescore.json: "bundles"
 * (app bundle id -> team id), "competitions" and "fixtures" (each with homeTeamId/awayTeamId).
 * REST under /livescore/: fixtures?bundleId=B and fixtures/debug?teamId=N answer {"teamFixtures":
 * [the team's fixtures]}, competitions answers {"competitions": [...]}.
 * The socket (RFC 6455 text frames on a plain ServerSocket, port "stubserver.livescore.socket",
 * default 8911): PING -> {"type":"PONG"}; LIVENOW -> one {"type":"LIVENOW","match":...} per match
 * being played; SUBSCRIBE {"matchId": liveId} -> {"type":"MATCH_UPDATE","match":...} now, then a
 * goal for the home side pushed as a MATCH_UPDATE every "stubserver.livescore.goal_ms" (1000) ms.
 */
public final class LiveScoreHandler extends StubHandler {
  private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
  private static Catalogue source;
  private static Map<String, Object> data;
  private static ServerSocket socketServer;

  public LiveScoreHandler(Catalogue catalogue) {
    super(catalogue);
    synchronized (LiveScoreHandler.class) {
      source = catalogue;
      data = null;
    }
    try {
      startSocket(Integer.getInteger("stubserver.livescore.socket", 8911));
    } catch (IllegalStateException e) {
      // the REST part still serves; the socket port is taken (another stub server runs)
      System.err.println(e.getMessage());
    }
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> data() {
    synchronized (LiveScoreHandler.class) {
      if (data == null) {
        Object d = source == null ? null : source.file("livescore");
        data = d instanceof Map ? (Map<String, Object>) d : new LinkedHashMap<>();
      }
      return data;
    }
  }

  @SuppressWarnings("unchecked")
  private static List<Map<String, Object>> fixtures() {
    synchronized (LiveScoreHandler.class) {
      Object f = data().get("fixtures");
      return f instanceof List ? (List<Map<String, Object>>) f : new ArrayList<>();
    }
  }

  @Override
  protected void serve(HttpExchange exchange, String path) throws IOException {
    Map<String, Object> d = data();
    Map<String, String> q = query(exchange);
    if (path.equals("competitions")) {
      Map<String, Object> out = new LinkedHashMap<>();
      out.put("competitions", d.getOrDefault("competitions", new ArrayList<>()));
      sendJson(exchange, 200, out);
      return;
    }
    Object team;
    if (path.equals("fixtures")) {
      Object bundles = d.get("bundles");
      team = bundles instanceof Map ? ((Map<?, ?>) bundles).get(q.getOrDefault("bundleId", "")) : null;
    } else if (path.equals("fixtures/debug")) {
      try {
        team = Long.parseLong(q.getOrDefault("teamId", ""));
      } catch (NumberFormatException e) {
        sendJson(exchange, 400, error("teamId must be a number"));
        return;
      }
    } else {
      notFound(exchange);
      return;
    }
    List<Object> teamFixtures = new ArrayList<>();
    synchronized (LiveScoreHandler.class) {
      for (Map<String, Object> f : fixtures()) {
        if (team != null && (team.equals(f.get("homeTeamId")) || team.equals(f.get("awayTeamId")))) {
          teamFixtures.add(new LinkedHashMap<>(f));
        }
      }
    }
    Map<String, Object> out = new LinkedHashMap<>();
    out.put("teamFixtures", teamFixtures);
    sendJson(exchange, 200, out);
  }

  /** Starts the scores socket once per process; returns its port. */
  public static synchronized int startSocket(int port) {
    if (socketServer != null) return socketServer.getLocalPort();
    try {
      ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
      socketServer = server;
      daemon(() -> {
        while (!server.isClosed()) {
          try {
            Socket s = server.accept();
            daemon(() -> talk(s));
          } catch (IOException e) {
            return;
          }
        }
      });
      return server.getLocalPort();
    } catch (IOException e) {
      throw new IllegalStateException("livescore socket cannot start on port " + port, e);
    }
  }

  /** Closes the scores socket, so that a later start (in this or another class loader) can bind it. */
  public static synchronized void stopSocket() {
    if (socketServer == null) return;
    try {
      socketServer.close();
    } catch (IOException ignored) {
      // already closed
    }
    socketServer = null;
  }

  private static void daemon(Runnable r) {
    Thread t = new Thread(r, "stub-livescore-socket");
    t.setDaemon(true);
    t.start();
  }

  private static void talk(Socket s) {
    try (Socket socket = s) {
      InputStream in = new BufferedInputStream(socket.getInputStream());
      OutputStream out = socket.getOutputStream();
      if (!handshake(in, out)) return;
      while (true) {
        int b0 = in.read();
        int b1 = in.read();
        if (b0 < 0 || b1 < 0) return;
        // The FIN bit is not read, and continuation frames (opcode 0) match no branch, so only
        // unfragmented text messages are answered, whereas RFC 6455 reassembles fragments.
        int opcode = b0 & 0x0f;
        long len = b1 & 0x7f;
        if (len == 126) len = (in.read() << 8) | in.read();
        else if (len == 127) {
          len = 0;
          for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
        }
        // Unmasked client frames are accepted here, whereas RFC 6455 has the server close the
        // connection on them.
        byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
        byte[] payload = in.readNBytes((int) len);
        if (mask != null) {
          for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
        }
        if (opcode == 8) {
          frame(out, 8, payload);
          return;
        } else if (opcode == 9) {
          frame(out, 10, payload);
        } else if (opcode == 1) {
          answer(out, new String(payload, StandardCharsets.UTF_8));
        }
      }
    } catch (IOException | RuntimeException e) {
      // the client went away
    }
  }

  private static boolean handshake(InputStream in, OutputStream out) throws IOException {
    ByteArrayOutputStream head = new ByteArrayOutputStream();
    int c;
    while ((c = in.read()) >= 0) {
      head.write(c);
      if (head.size() >= 4 && head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) break;
    }
    String key = null;
    for (String line : head.toString(StandardCharsets.ISO_8859_1).split("\r\n")) {
      int colon = line.indexOf(':');
      // Only Sec-WebSocket-Key is looked for. The Upgrade, Connection and Sec-WebSocket-Version
      // headers that RFC 6455 also requires in the opening handshake are not checked.
      if (colon > 0 && line.substring(0, colon).trim().toLowerCase(Locale.ROOT).equals("sec-websocket-key")) {
        key = line.substring(colon + 1).trim();
      }
    }
    if (key == null) {
      out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
      return false;
    }
    String accept;
    try {
      accept = Base64.getEncoder().encodeToString(
          MessageDigest.getInstance("SHA-1").digest((key + WS_GUID).getBytes(StandardCharsets.ISO_8859_1)));
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
    out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
        + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
    out.flush();
    return true;
  }

  private static void answer(OutputStream out, String text) throws IOException {
    Object msg = Json.parse(text);
    Map<?, ?> m = msg instanceof Map ? (Map<?, ?>) msg : new LinkedHashMap<>();
    String type = String.valueOf(m.get("type"));
    if (type.equals("PING")) {
      send(out, "PONG", null);
    } else if (type.equals("LIVENOW")) {
      for (Map<String, Object> f : snapshot()) {
        String status = String.valueOf(f.get("status"));
        if (status.equals("1H") || status.equals("HT") || status.equals("2H")) send(out, "LIVENOW", f);
      }
    } else if (type.equals("SUBSCRIBE") && m.get("matchId") != null) {
      Object liveId = m.get("matchId");
      Map<String, Object> f = match(liveId, false);
      if (f == null) return;
      send(out, "MATCH_UPDATE", f);
      long every = Long.getLong("stubserver.livescore.goal_ms", 1000L);
      daemon(() -> {
        try {
          while (true) {
            Thread.sleep(every);
            Map<String, Object> scored = match(liveId, true);
            if (scored == null) return;
            send(out, "MATCH_UPDATE", scored);
          }
        } catch (IOException | InterruptedException e) {
          // the client went away
        }
      });
    }
  }

  private static List<Map<String, Object>> snapshot() {
    synchronized (LiveScoreHandler.class) {
      List<Map<String, Object>> out = new ArrayList<>();
      for (Map<String, Object> f : fixtures()) out.add(new LinkedHashMap<>(f));
      return out;
    }
  }

  /** The fixture with this liveId (a copy), after a home goal when {@code goal} is set. */
  private static Map<String, Object> match(Object liveId, boolean goal) {
    synchronized (LiveScoreHandler.class) {
      for (Map<String, Object> f : fixtures()) {
        if (String.valueOf(f.get("liveId")).equals(String.valueOf(liveId))) {
          if (goal) {
            Object home = f.get("homeScore");
            f.put("homeScore", (home instanceof Number ? ((Number) home).longValue() : 0L) + 1);
            if (f.get("awayScore") == null) f.put("awayScore", 0L);
          }
          return new LinkedHashMap<>(f);
        }
      }
      return null;
    }
  }

  private static void send(OutputStream out, String type, Map<String, Object> match) throws IOException {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("type", type);
    if (match != null) m.put("match", match);
    frame(out, 1, Json.write(m).getBytes(StandardCharsets.UTF_8));
  }

  private static void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
    synchronized (out) {
      out.write(0x80 | opcode);
      if (payload.length < 126) {
        out.write(payload.length);
      } else if (payload.length < 65536) {
        out.write(126);
        out.write(payload.length >> 8);
        out.write(payload.length & 0xff);
      } else {
        out.write(127);
        for (int i = 7; i >= 0; i--) out.write((int) ((long) payload.length >> (8 * i)) & 0xff);
      }
      out.write(payload);
      out.flush();
    }
  }
}

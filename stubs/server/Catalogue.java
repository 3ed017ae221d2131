package stubs.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stub server's content: one JSON array file per data type under the data folder (each item
 * has a "uid"), plus config.json. Every state of a type that the server has shown is kept by its
 * hash, so a diff can be computed from whatever state a client says it holds.
 */
public final class Catalogue {
  /** The hash a client sends when it holds nothing of a type. */
  public static final String EMPTY = "0";

  private final File dir;
  private final Map<String, TreeMap<String, String>> current = new HashMap<>();
  private final Map<String, TreeMap<String, String>> history = new HashMap<>();
  private final Map<String, String> previous = new HashMap<>();
  private final Map<String, Long> updated = new HashMap<>();

  public Catalogue(File dir) {
    this.dir = dir;
    history.put(EMPTY, new TreeMap<>());
  }

  public File dir() {
    return dir;
  }

  /** Reads data/NAME.json as parsed JSON (null if the file is absent). */
  public synchronized Object file(String name) {
    File f = new File(dir, name + ".json");
    if (!f.isFile()) return null;
    try {
      return Json.parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  @SuppressWarnings("unchecked")
  private TreeMap<String, String> items(String type) {
    TreeMap<String, String> m = current.get(type);
    if (m == null) {
      m = new TreeMap<>();
      Object list = file(type);
      if (list instanceof List) {
        for (Object o : (List<Object>) list) {
          Map<String, Object> item = (Map<String, Object>) o;
          m.put(String.valueOf(item.get("uid")), Json.write(item, true));
        }
      }
      current.put(type, m);
      remember(type, m);
    }
    return m;
  }

  private String remember(String type, TreeMap<String, String> state) {
    String h = hash(type, state);
    history.putIfAbsent(h, new TreeMap<>(state));
    return h;
  }

  private static String hash(String type, TreeMap<String, String> state) {
    if (state.isEmpty()) return EMPTY;
    try {
      MessageDigest d = MessageDigest.getInstance("SHA-1");
      d.update(type.getBytes(StandardCharsets.UTF_8));
      for (Map.Entry<String, String> e : state.entrySet()) {
        d.update(e.getKey().getBytes(StandardCharsets.UTF_8));
        d.update((byte) 0);
        d.update(e.getValue().getBytes(StandardCharsets.UTF_8));
        d.update((byte) 1);
      }
      StringBuilder b = new StringBuilder();
      for (byte x : d.digest()) b.append(String.format("%02x", x));
      return b.toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** The hash of the type's current content. */
  public synchronized String head(String type) {
    return hash(type, items(type));
  }

  public synchronized String previous(String type) {
    return previous.get(type);
  }

  public synchronized long updated(String type) {
    return updated.getOrDefault(type, 0L);
  }

  /** Current items of a type, parsed. */
  public synchronized List<Object> list(String type) {
    List<Object> out = new ArrayList<>();
    for (String v : items(type).values()) out.add(Json.parse(v));
    return out;
  }

  /** Adds or replaces an item (by its uid); the type gets a new head. */
  public synchronized void put(String type, Map<String, Object> item) {
    TreeMap<String, String> m = items(type);
    previous.put(type, head(type));
    m.put(String.valueOf(item.get("uid")), Json.write(item, true));
    updated.put(type, System.currentTimeMillis());
    remember(type, m);
  }

  /** Removes an item by uid; the type gets a new head. */
  public synchronized void remove(String type, String uid) {
    TreeMap<String, String> m = items(type);
    previous.put(type, head(type));
    m.remove(uid);
    updated.put(type, System.currentTimeMillis());
    remember(type, m);
  }

  /** Forgets in-memory edits; the next read loads the data files again. */
  public synchronized void reset() {
    current.clear();
    previous.clear();
    updated.clear();
  }

  /**
   * The changes from state {@code from} to state {@code to} of a type, at most maxRecords of them:
   * {"ref": hash reached, "items": [item + "diffOperation": insert|update|delete]}. When the changes
   * are cut at maxRecords, "ref" names the state reached so far, and the client asks again from it.
   * Returns null when either state is unknown.
   */
  @SuppressWarnings("unchecked")
  public synchronized Map<String, Object> diff(String type, String from, String to, int maxRecords) {
    items(type);
    TreeMap<String, String> a = history.get(from);
    TreeMap<String, String> b = history.get(to);
    if (a == null || b == null) return null;
    TreeMap<String, String> reached = new TreeMap<>(a);
    List<Object> out = new ArrayList<>();
    boolean cut = false;
    for (Map.Entry<String, String> e : a.entrySet()) {
      if (!b.containsKey(e.getKey())) {
        if (out.size() >= maxRecords) { cut = true; break; }
        Map<String, Object> del = new LinkedHashMap<>();
        del.put("uid", e.getKey());
        del.put("diffOperation", "delete");
        out.add(del);
        reached.remove(e.getKey());
      }
    }
    for (Map.Entry<String, String> e : b.entrySet()) {
      if (cut) break;
      String old = a.get(e.getKey());
      if (e.getValue().equals(old)) continue;
      if (out.size() >= maxRecords) { cut = true; break; }
      Map<String, Object> item = (Map<String, Object>) Json.parse(e.getValue());
      item.put("diffOperation", old == null ? "insert" : "update");
      out.add(item);
      reached.put(e.getKey(), e.getValue());
    }
    Map<String, Object> result = new LinkedHashMap<>();
    result.put("ref", cut ? remember(type, reached) : to);
    result.put("items", out);
    return result;
  }
}

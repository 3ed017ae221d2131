/*
 * Calls the Retrofit sync services directly, without a database, to check what StubServer returns.
 * It covers the client config's start ref, the head ref of a table, and diffs parsed by
 * DiffResultParser. configThenFirstSyncThenDiff takes two diffs, the second starting from the
 * first one's ref, around an edit of the brands catalogue, so the second diff holds only that
 * edit. The keyboard themes test reads the same diff format with ApiKeyboardTheme items.
 */
package com.qualeren.sdk.sync.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.api.response.ApiBrand;
import com.qualeren.sdk.KeyboardTheme;
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig;
import com.qualeren.sdk.internal.framework.api.response.ApiImplementationConfigAdapter;
import com.qualeren.sdk.internal.framework.api.response.ApiKeyboardTheme;
import com.qualeren.sdk.sync.DiffResult;
import com.qualeren.sdk.sync.DiffResultParser;
import com.qualeren.sdk.sync.di.RetrofitServiceProvider;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/** The SDK's sync APIs against the local stub server: config, a first diff, then a second one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SyncApiStubServerTest {
  /**
   * Shared by the services and the parser, so both read JSON with the same adapters.
   */
  private final Moshi moshi = new Moshi.Builder().add(new ApiImplementationConfigAdapter()).build();

  @Before
  public void startServer() {
    StubServer.start(8910);
    // Reset after start, so every test begins with the catalogue's initial entries.
    StubServer.catalogue().reset();
  }

  @After
  public void resetServer() {
    StubServer.catalogue().reset();
    StubServer.stop();
  }

  /**
   * The tests cast service 0 to MainSyncApi and service 1 to SyncApi; the other arguments supply
   * the same BaseUrls, moshi and user agent.
   */
  private Object service(int id) {
    BaseUrls baseUrls = new BaseUrls(RuntimeEnvironment.getApplication());
    return new RetrofitServiceProvider(null, () -> baseUrls, () -> moshi, () -> "test-agent", id).get();
  }

  /**
   * Brands are the default item type.
   */
  private DiffResult diff(SyncApi api, String from, String to) throws Exception {
    return diff(api, from, to, ApiBrand.class);
  }

  private DiffResult diff(SyncApi api, String from, String to, Class<?> itemClass) throws Exception {
    ResponseBody body = api.fetchNextHashes(from, to, 250).execute().body();
    // The body is parsed as a stream; try-with-resources closes the reader, and with it the body's
    // source.
    try (JsonReader reader = JsonReader.of(body.source())) {
      return new DiffResultParser(moshi, itemClass).parse(reader);
    }
  }

  @Test
  public void configThenFirstSyncThenDiff() throws Exception {
    ApiClientConfig config = ((MainSyncApi) service(0)).getClientConfig().execute().body();
    // A first sync starts from this ref; the diff below uses it as its from ref.
    assertEquals("0", config.syncConfig.startRef);

    SyncApi api = (SyncApi) service(1);
    String head = api.getDataRef("brands").execute().body().key;
    // From the start ref to the head, the catalogue's three brands arrive as added, and the diff's
    // ref equals the head that was asked for.
    DiffResult first = diff(api, config.syncConfig.startRef, head);
    assertEquals(3, first.added.size());
    assertEquals(head, first.ref);

    Map<String, Object> brand = new LinkedHashMap<>();
    brand.put("uid", "brand-bookworm");
    brand.put("type", "brand");
    brand.put("title", "Bookworm");
    // The rank is a Long, as the catalogue's own entries hold it.
    brand.put("rank", 4L);
    StubServer.catalogue().put("brands", brand);
    // One addition and one removal are made before the new head is read.
    StubServer.catalogue().remove("brands", "brand-shoebox");

    String newHead = api.getDataRef("brands").execute().body().key;
    // Starting from the first diff's ref, the second diff holds only the changes: Bookworm added,
    // brand-shoebox deleted, nothing updated.
    DiffResult second = diff(api, first.ref, newHead);
    assertEquals(1, second.added.size());
    assertEquals("Bookworm", ((ApiBrand) second.added.get(0)).title);
    assertEquals("brand-shoebox", second.deleted.get(0));
    assertTrue(second.updated.isEmpty());
    assertEquals(newHead, second.ref);
  }

  @Test
  public void keyboardThemeCatalogueReadsIntoThemes() throws Exception {
    SyncApi api = (SyncApi) service(1);
    String head = api.getDataRef("keyboard_themes").execute().body().key;
    // From ref "0" to the head, every theme arrives as added; the first is converted to the public
    // KeyboardTheme.
    DiffResult all = diff(api, "0", head, ApiKeyboardTheme.class);
    KeyboardTheme theme = ((ApiKeyboardTheme) all.added.get(0)).toKeyboardTheme();
    assertEquals(2, all.added.size());
    assertEquals("theme-forest", theme.getId());
    assertEquals("https://img.test/themes/forest/icon.png", theme.getUrls().getIconImage());
  }
}

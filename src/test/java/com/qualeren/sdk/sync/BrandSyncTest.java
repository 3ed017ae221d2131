/*
 * Builds a SyncComponent by hand over a fresh DatabaseHolder for mocha.db and installs it as
 * MochaApp.sync. It then runs the brand, banner and product syncers against StubServer and reads
 * the rows with SQL. Each sync and each query is submitted to one background executor and awaited,
 * so the database is used from one thread and each step ends before the next assertion. The
 * removal tests sync once, drop one entry from the server catalogue, sync again and check that
 * only that uid is gone.
 */
package com.qualeren.sdk.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;

import app.MochaApp;

import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.api.response.ApiImplementationConfigAdapter;
import com.qualeren.sdk.internal.framework.data.ApiKeyStore;
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.data.ContentNotifier;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.DatabaseFactory;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.sql.SqlTableGenerator;
import com.qualeren.sdk.internal.framework.database.sql.TableData;
import com.qualeren.sdk.internal.framework.database.stemming.StemmerResolver;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.qualeren.sdk.sync.di.SyncComponent;
import com.squareup.moshi.Moshi;

import core.CoreModule;

import fg.InstallVariant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/** A brand sync against the stub server fills mocha.db's brands table; a server removal deletes the row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BrandSyncTest {
  /**
   * Single worker thread: every sync and query runs here and is awaited through its future.
   */
  private final ExecutorService background = Executors.newSingleThreadExecutor();
  /**
   * Created in setUp and handed to the SyncComponent, so the queries read the same database the
   * syncs write.
   */
  private DatabaseHolder holder;

  @Before
  public void setUp() {
    StubServer.start(8910);
    // The catalogue is reset because tests remove entries from it; each test starts from its
    // initial brands, banners and products.
    StubServer.catalogue().reset();
    Context context = RuntimeEnvironment.getApplication();
    // One Moshi with ApiImplementationConfigAdapter, shared by the preferences and the sync
    // component.
    Moshi moshi = new Moshi.Builder().add(new ApiImplementationConfigAdapter()).build();
    AppPreferences preferences = new AppPreferences(moshi, context.getSharedPreferences("mocha_test", Context.MODE_PRIVATE));
    ApiKeyStore apiKeyStore = new ApiKeyStore(context, preferences);
    ClientConfigLoader configLoader = new ClientConfigLoader(preferences, "test-key", apiKeyStore);
    // The database file lives in noBackupFilesDir, the same path SdkSyncTest uses.
    String path = new File(context.getNoBackupFilesDir(), "mocha.db").getPath();
    holder = new DatabaseHolder(new DatabaseFactory(context, preferences, new TableData(),
        new SqlTableGenerator(), new StemmerResolver(), path, null));
    // Installed as the global sync component before each test; the syncers below are built without
    // one.
    MochaApp.sync = new SyncComponent(new CoreModule(), context, moshi, holder, configLoader, apiKeyStore,
        preferences, new BaseUrls(context), new WorkManagerProvider(context), new ContentNotifier(),
        "test-agent", null, InstallVariant.CONTROL, new MutableLiveData());
  }

  @After
  public void tearDown() {
    background.shutdownNow();
    // Reset after the test as well, so this test's removals do not carry over to later tests using
    // StubServer.
    StubServer.catalogue().reset();
    StubServer.stop();
  }

  /**
   * Blocks for the task's value; an exception thrown inside the task reaches the caller wrapped in
   * an ExecutionException from get().
   */
  private <T> T inBackground(Callable<T> task) throws Exception {
    return background.submit(task).get();
  }

  /**
   * Runs one brand sync to completion and returns its SyncResult for the caller to check.
   */
  private SyncResult syncBrands() throws Exception {
    return inBackground(() -> new BrandSyncHandler(false, () -> false).build());
  }

  /**
   * Sorted by uid so the list comparison does not depend on insertion order.
   */
  private List<String> brandUids() throws Exception {
    return inBackground(() -> {
      Database db = holder.getDatabase();
      List<String> uids = new ArrayList<>();
      // try-with-resources closes the cursor even if a read throws.
      try (Cursor c = db.query("SELECT uid FROM brands ORDER BY uid", null)) {
        while (c.moveToNext()) uids.add(c.getString(0));
      }
      return uids;
    });
  }

  @Test
  public void syncStoresServerBrands() throws Exception {
    SyncResult result = syncBrands();

    // String.valueOf(result) is the failure message, so a failed assertion shows which result came
    // back.
    assertTrue(String.valueOf(result), result instanceof SyncSuccess);
    // The catalogue's three initial brands, in uid order.
    assertEquals(List.of("brand-pizzaroma", "brand-shoebox", "brand-travelnest"), brandUids());
    String title = inBackground(() -> {
      // The uid is bound as a query argument; the single matching row is read from the first
      // column.
      try (Cursor c = holder.getDatabase().query("SELECT title FROM brands WHERE uid = ?", new Object[] {"brand-travelnest"})) {
        c.moveToFirst();
        return c.getString(0);
      }
    });
    assertEquals("TravelNest", title);
  }

  @Test
  public void brandRemovedOnServerIsDeletedByNextSync() throws Exception {
    syncBrands();
    // The second sync has to apply a deletion, not only additions, for brand-shoebox to disappear.
    StubServer.catalogue().remove("brands", "brand-shoebox");

    SyncResult second = syncBrands();

    assertTrue(String.valueOf(second), second instanceof SyncSuccess);
    assertEquals(List.of("brand-pizzaroma", "brand-travelnest"), brandUids());
  }

  @Test
  public void bannerRemovedOnServerIsDeletedFromBanners() throws Exception {
    SyncResult first = inBackground(() -> new TableSyncer(false, () -> false, 1).build());
    // The first run's success is checked so that a failed sync is not mistaken for a missing
    // deletion.
    assertTrue(String.valueOf(first), first instanceof SyncSuccess);
    StubServer.catalogue().remove("banners", "banner-pizza");

    // Its result is not asserted; the banners rows below show whether the removal was applied.
    inBackground(() -> new TableSyncer(false, () -> false, 1).build());

    List<String> uids = inBackground(() -> {
      List<String> out = new ArrayList<>();
      try (Cursor c = holder.getDatabase().query("SELECT uid FROM banners ORDER BY uid", null)) {
        while (c.moveToNext()) out.add(c.getString(0));
      }
      return out;
    });
    // Of the catalogue's two banners, only banner-summer remains once banner-pizza is removed.
    assertEquals(List.of("banner-summer"), uids);
  }

  @Test
  public void productSyncStoresTheServersFields() throws Exception {
    SyncResult result = inBackground(() -> new ProductSync(false, () -> false).build());
    assertTrue(String.valueOf(result), result instanceof SyncSuccess);

    String row = inBackground(() -> {
      // products and products_categories are joined on rowid, so a product's category row has the
      // same rowid as the product.
      try (Cursor c = holder.getDatabase().query(
          "SELECT p.short_name, p.sector, p.thumbnail, c.category FROM products AS p JOIN products_categories AS c ON p.rowid = c.rowid WHERE p.uid = ?",
          new Object[] {"prod-weekend-rome"})) {
        c.moveToFirst();
        // The four columns are joined with | into one string, so one assertion checks every field.
        return c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3);
      }
    });
    // The Rome weekend has travel as both its sector and its category.
    assertEquals("Rome|travel|https://img.test/p/rome.png|travel", row);
  }
}

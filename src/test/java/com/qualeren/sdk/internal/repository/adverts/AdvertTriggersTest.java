/*
 * Puts a hand-built DependencyContainer and RepositoryComponent into the static MochaApp.framework
 * and MochaApp.repository, and swaps Converters.moshi for a Moshi carrying the trigger adapters;
 * all three are put back after each test. The first test stores adverts and triggers through
 * Room's insertion adapters on a background thread. It waits for AdvertsRepository to attach its
 * trigger-conditions listener, pushes the MESSAGING keyboard context, and expects only the advert
 * whose trigger window covers now and whose conditions hold. The second test drives
 * TriggerConditionChecker alone with or, and and network conditions under the BROWSER context.
 */
package com.qualeren.sdk.internal.repository.adverts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.room.EntityInsertionAdapter;

import app.MochaApp;

import com.jakewharton.threetenabp.AndroidThreeTen;
import com.qualeren.sdk.Advert;
import com.qualeren.sdk.AdvertResults;
import com.qualeren.sdk.KeyboardContext;
import com.qualeren.sdk.internal.LocalDateTimeJsonAdapter;
import com.qualeren.sdk.internal.PermissionsChecker;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.api.response.ApiImplementationConfigAdapter;
import com.qualeren.sdk.internal.framework.api.response.ApiTriggerConditionContextContextAdapter;
import com.qualeren.sdk.internal.framework.api.response.TriggerConditionAdapterFactory;
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.database.AdvertEntity;
import com.qualeren.sdk.internal.framework.database.Converters;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.DatabaseFactory;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.sql.SqlTableGenerator;
import com.qualeren.sdk.internal.framework.database.sql.TableData;
import com.qualeren.sdk.internal.framework.database.stemming.StemmerResolver;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;
import com.qualeren.sdk.internal.framework.triggers.Condition;
import com.qualeren.sdk.internal.framework.triggers.TriggerConditionChecker;
import com.squareup.moshi.Moshi;

import core.CoreModule;

import fg.InstallVariant;

import ie.DependenciesComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDateTime;

import repository.RepositoryComponent;

/**
 * Triggers pick the adverts valid now: the SDK graph is joined as MochaSdk.start joins it, triggers and
 * adverts are stored as the sync stores them, and a keyboard-context change makes the adverts
 * repository post the adverts whose triggers' window covers now and whose conditions hold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdvertTriggersTest {
    private Context context;
    private Moshi moshi;
    private DatabaseHolder holder;
    // The app's SDK graph (if its start ran in this JVM), put back after the test.
    private final DependencyContainer appFramework = MochaApp.framework;
    private final RepositoryComponent appRepository = MochaApp.repository;
    private final Moshi appMoshi = Converters.moshi;

    @After
    public void tearDown() {
        MochaApp.framework = appFramework;
        MochaApp.repository = appRepository;
        Converters.moshi = appMoshi;
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AndroidThreeTen.init(context);
        // The adapters MochaSdk.start adds to its Moshi.
        moshi = new Moshi.Builder().add(new TriggerConditionAdapterFactory()).add(new LocalDateTimeJsonAdapter())
                .add(new ApiTriggerConditionContextContextAdapter()).add(new ApiImplementationConfigAdapter()).build();
        // Converters.moshi is static, so it gets the same condition-aware Moshi here and the
        // earlier one is restored in tearDown.
        Converters.moshi = moshi;
        AppPreferences preferences = new AppPreferences(moshi, context.getSharedPreferences("mocha_test", Context.MODE_PRIVATE));
        holder = new DatabaseHolder(new DatabaseFactory(context, preferences, new TableData(), new SqlTableGenerator(),
                new StemmerResolver(), new File(context.getNoBackupFilesDir(), "mocha.db").getPath(), null));
        // The container is put into MochaApp.framework, so the keyboard context the test later
        // pushes through MochaApp.framework goes through this container and database.
        MochaApp.framework = new DependencyContainer(new CoreModule(), new DependenciesComponent(context), preferences,
                moshi, "campaign-1", InstallVariant.CONTROL, new BaseUrls(context), holder, new MutableLiveData<>());
        MochaApp.repository = new RepositoryComponent(new CoreModule(), context, new PermissionsChecker());
    }

    private Condition[] conditions(String json) throws Exception {
        // Parses a JSON array of conditions with the TriggerConditionAdapterFactory registered in
        // setUp; each array element becomes one Condition.
        return moshi.adapter(Condition[].class).fromJson(json);
    }

    private static com.qualeren.sdk.internal.framework.database.Advert advert(String uid) {
        return new com.qualeren.sdk.internal.framework.database.Advert(0, uid, null, uid, null, null,
                LocalDateTime.of(2020, 1, 1, 0, 0), LocalDateTime.of(2099, 1, 1, 0, 0), null,
                "https://img.test/" + uid + ".png", 320, 50, "https://ads.test/" + uid);
    }

    /**
     * Runs up to 200 rounds of main-looper idling plus 25 ms sleep, about 5 s, so posted LiveData
     * values get delivered. It does not fail on timeout; the assertion that follows does. The
     * final idle delivers anything posted after the last check.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void contextChangePostsTheAdvertsWhoseTriggersHoldNow() throws Exception {
        LocalDateTime from = LocalDateTime.of(2020, 1, 1, 0, 0);
        List<AdvertEntity> triggers = Arrays.asList(
                // window covers now; the "or" holds through its context branch
                new AdvertEntity(0, "trigger-now", "ad-now", from, LocalDateTime.of(2099, 1, 1, 0, 0), 0, null,
                        conditions("[{\"or\":[{\"context\":\"messaging\"},{\"min_android_version\":1000}]}]")),
                // window is over
                new AdvertEntity(0, "trigger-past", "ad-past", from, LocalDateTime.of(2021, 1, 1, 0, 0), 0, null,
                        new Condition[0]),
                // window covers now, but the "and" fails on a package that is not installed
                new AdvertEntity(0, "trigger-and", "ad-and", from, LocalDateTime.of(2099, 1, 1, 0, 0), 0, null,
                        conditions("[{\"and\":[{\"context\":\"messaging\"},{\"required_packages\":[\"com.example.absent\"]}]}]")));
        // get() blocks until both inserts finish, so the rows exist before the repository is
        // obtained; the adverts go in before the triggers that name them by uid.
        Executors.newSingleThreadExecutor().submit(() -> {
            Database db = holder.getDatabase();
            ((EntityInsertionAdapter) db.adverts().primary).insert(
                    new ArrayList<>(Arrays.asList(advert("ad-now"), advert("ad-past"), advert("ad-and"))));
            ((EntityInsertionAdapter) db.triggers().insertAdapter).insert(new ArrayList<>(triggers));
            return null;
        }).get();

        AdvertsRepository repository = MochaApp.repository.advertsRepositoryProvider.get();
        // Waits until the repository has a trigger-conditions state with a listener, so the
        // context change pushed next has something to reach.
        waitFor(() -> repository.triggerConditionsState != null && repository.triggerConditionsState.listener != null);
        MochaApp.framework.imeContextProvider.get().contextSubject.onNext(KeyboardContext.MESSAGING.INSTANCE);
        waitFor(() -> repository.advertsLiveData.getValue() != null);

        // Traced: "ad-now" has a window from 2020 to 2099 and its or holds through messaging.
        // "ad-past" has a window that ended in 2021. "ad-and" needs com.example.absent installed,
        // which it is not. Only "ad-now"'s link remains.
        AdvertResults results = (AdvertResults) repository.advertsLiveData.getValue();
        assertNotNull(results);
        List<String> links = new ArrayList<>();
        for (Advert advert : results.getAdverts()) {
            links.add(advert.getLink());
        }
        assertEquals(List.of("https://ads.test/ad-now"), links);
    }

    @Test
    public void checkerDecidesAndOrAndNetworkBranches() throws Exception {
        TriggerConditionChecker checker = new TriggerConditionChecker(context);
        checker.keyboardContext = KeyboardContext.BROWSER.INSTANCE;
        // Under BROWSER: the first or fails on messaging but holds through min_android_version 21,
        // which the test's Android level meets. The and holds on browser but fails on 1000, and
        // "any" network holds.
        Condition[] parsed = conditions("[{\"or\":[{\"context\":\"messaging\"},{\"min_android_version\":21}]},"
                + "{\"and\":[{\"context\":\"browser\"},{\"min_android_version\":1000}]},"
                + "{\"network_connection\":\"any\"}]");

        assertTrue(checker.matches(parsed[0]));
        assertFalse(checker.matches(parsed[1]));
        assertTrue(checker.matches(parsed[2]));
    }
}

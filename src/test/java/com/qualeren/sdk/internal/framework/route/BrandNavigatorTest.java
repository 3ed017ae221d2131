/*
 * Builds a DependencyContainer by hand around preferences and a database holder, takes its
 * BrandNavigator and checks the intents started by two clicks on the same brand. The brand's
 * search URL carries a %keywords% placeholder and the brand knows the words "shoes" and "boots". A
 * click whose words include known ones opens the filled search URL; a click with none opens the
 * brand's own link. Robolectric's shadow records started activities in order, and
 * getNextStartedActivity takes them one at a time.
 */
package com.qualeren.sdk.internal.framework.route;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.qualeren.sdk.Brand;
import com.qualeren.sdk.MochaLink;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.database.DatabaseFactory;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.sql.SqlTableGenerator;
import com.qualeren.sdk.internal.framework.database.sql.TableData;
import com.qualeren.sdk.internal.framework.database.stemming.StemmerResolver;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;
import com.squareup.moshi.Moshi;

import core.CoreModule;

import fg.InstallVariant;

import ie.DependenciesComponent;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A brand click opens the brand's search URL filled with the typed words it knows, else its own link, in the browser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrandNavigatorTest {

    private static Brand brand(String searchUrl) {
        // Only the search URL varies; the brand link and the known words "shoes" and "boots" stay
        // fixed for both clicks.
        return new Brand("brand-shoebox", "brand", 1.0, "ShoeBox", "ShoeBox", new MochaLink("https://shoebox.test/"),
                null, null, 1, "shoebox.test", searchUrl, List.of("shoes", "boots"));
    }

    @Test
    public void brandClickOpensTheKeywordSearchElseTheBrandLink() {
        Application context = RuntimeEnvironment.getApplication();
        Moshi moshi = new Moshi.Builder().build();
        AppPreferences preferences = new AppPreferences(moshi, context.getSharedPreferences("mocha_test", Context.MODE_PRIVATE));
        // The database is mocha.db in the no-backup files directory; the last factory argument is
        // passed as null.
        DatabaseHolder holder = new DatabaseHolder(new DatabaseFactory(context, preferences, new TableData(),
                new SqlTableGenerator(), new StemmerResolver(), new File(context.getNoBackupFilesDir(), "mocha.db").getPath(), null));
        DependencyContainer framework = new DependencyContainer(new CoreModule(), new DependenciesComponent(context),
                preferences, moshi, "campaign-1", InstallVariant.CONTROL, new BaseUrls(context), holder, new MutableLiveData<>());
        BrandNavigator navigator = framework.brandNavigatorProvider.get();

        // Worked case: "red" is not a brand word and is dropped, "Shoes" matches "shoes" and keeps
        // its typed case, and "boots" matches. The kept words are joined with "+", which is
        // encoded as %2B when put in place of %keywords%.
        navigator.onBrandClick(brand("https://shoebox.test/search?q=%keywords%"), 0, List.of("red", "Shoes", "boots"));
        Intent search = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("https://shoebox.test/search?q=Shoes%2Bboots", search.getDataString());
        // the browser is forced through a selector on a plain http link
        assertEquals("http", search.getSelector().getData().getScheme());

        // "red" matches no brand word, so nothing fills the placeholder and the brand's own
        // MochaLink URL is opened instead.
        navigator.onBrandClick(brand("https://shoebox.test/search?q=%keywords%"), 0, List.of("red"));
        assertEquals("https://shoebox.test/", shadowOf(context).getNextStartedActivity().getDataString());
    }
}

/*
 * Checks that a theme zip is read into the themes table of a Room database under Robolectric.
 * setUp builds a database named "themes" and a ThemeZipImporter over a plain Moshi instance and
 * that database, and tearDown closes it. The zip helper writes a temporary archive that each test
 * passes to importFromZip with the same SDK theme. The test then reads the row back by the id
 * "gold".
 */
package app.themes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase;
import com.qualeren.sdk.KeyboardTheme;
import com.qualeren.sdk.MochaSdkException;
import com.squareup.moshi.Moshi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import themedb.ThemeEntity;

/** A downloaded theme zip imported into the themes table, as the theme repository does after a download. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeZipImporterTest {
    private ThemesDatabase database;
    private ThemeZipImporter importer;
    /**
     * The theme whose id "gold" is used for the lookups and whose name "Gold" is expected on the
     * stored row.
     */
    private final KeyboardTheme sdkTheme = new KeyboardTheme("gold", 1, 1700000000L, "Gold", "4", "00",
            new KeyboardTheme.Urls("icon", "preview", "bordered", "http://localhost/gold.zip"));

    @Before
    public void setUp() {
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ThemesDatabase.class, "themes")
                .allowMainThreadQueries().build();
        importer = new ThemeZipImporter(new Moshi.Builder().build(), database);
    }

    @After
    public void tearDown() {
        database.close();
    }

    /**
     * A null json leaves out the config entry. The logo entry is written in every case, so the
     * archive is never empty.
     */
    static File zip(String json, byte[] logo) throws Exception {
        File file = File.createTempFile("theme-", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            if (json != null) {
                out.putNextEntry(new ZipEntry("/KBThemes.json"));
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            out.putNextEntry(new ZipEntry("kb_toolbar_items_logo_icon_0.png"));
            out.write(logo);
        }
        return file;
    }

    @Test
    public void importsTheFirstThemeOfTheZip() throws Exception {
        byte[] logo = {1, 2, 3};
        // The config sets only two colours, so it shows which columns they fill and what the other
        // columns get.
        importer.importFromZip(sdkTheme, new FileInputStream(zip("[{\"keyboardBackgroundColor\":\"#FF112233\",\"enterKeyTextColor\":\"#80FFFFFF\"}]", logo)));

        ThemeEntity stored = database.themesDao().findThemeById("gold");
        assertEquals("Gold", stored.name);
        assertEquals(0xFF112233, stored.kb1);
        // A colour the config leaves out is stored as opaque black.
        assertEquals(0xFF000000, stored.kb2);
        assertEquals(0x80FFFFFF, stored.kb19);
        assertArrayEquals(logo, stored.logoImage);
        // The zip has no portrait image, which is stored as an empty array rather than null.
        assertEquals(0, stored.portraitImage.length);
    }

    @Test
    public void aZipWithoutConfigStoresNothing() throws Exception {
        try {
            importer.importFromZip(sdkTheme, new FileInputStream(zip(null, new byte[] {1})));
            // This is reached only if the import returns without the expected exception.
            fail();
        } catch (MochaSdkException expected) {
        }
        assertNull(database.themesDao().findThemeById("gold"));
    }
}

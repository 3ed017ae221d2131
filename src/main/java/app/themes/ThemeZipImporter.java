package app.themes;

import android.graphics.Color;

import checks.Checks;
import closeables.CloseableUtils;

import com.qualeren.keyboard.framework.kbconfig.KeyboardConfigTheme;
import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase;
import com.qualeren.sdk.KeyboardTheme;
import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.database.MiviLorContentSource;

import collections.ListUtils;
import app.dispatch2.SwitchTask;
import imaging.ImageUtils;
import json.Moshi;
import kotlinhelpers.ContextExtKt;
import persistence.EntityInsertAdapter;
import persistence.SqlDatabase;
import sequences.SequenceUtils;
import stringsearch.StringSearch;
import app.query.ProductQueryHolder;
import themedb.ThemeEntity;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads a zipped theme and stores it as one ThemeEntity row in the themes database.
 */
public final class ThemeZipImporter {
   public final Moshi moshi;
   public final ThemesDatabase database;

   public ThemeZipImporter(Moshi moshi, ThemesDatabase database) {
      Checks.checkNotNullParameter(moshi, "moshi");
      Checks.checkNotNullParameter(database, "database");
      this.moshi = moshi;
      this.database = database;
   }

   public static int parseColorOrBlack(String color) {
      // A missing color becomes opaque black, -16777216 being 0xFF000000; a malformed string
      // throws from Color.parseColor.
      return color == null ? -16777216 : Color.parseColor(color);
   }

   public final void importFromZip(KeyboardTheme kbTheme, FileInputStream stream) throws MochaSdkException, IOException {
      Checks.checkNotNullParameter(kbTheme, "kbTheme");
      ZipInputStream zipStream = new ZipInputStream(stream);
      KeyboardConfigTheme theme;
      byte[] logoBytes;
      byte[] portraitBytes;
      byte[] landscapeBytes;
      try {
         Iterator iterator = SequenceUtils.generateSequence(new SwitchTask(zipStream, 22)).iterator();
         theme = null;
         logoBytes = null;
         portraitBytes = null;
         landscapeBytes = null;
         while (iterator.hasNext()) {
            ZipEntry entry = (ZipEntry) iterator.next();
            String entryName = entry.getName();
            Checks.checkNotNullExpressionValue(entryName, "getName(...)");
            // Entry names may carry one leading slash; it is dropped so "/KBThemes.json" and
            // "KBThemes.json" match the same case.
            boolean hasLeadingSlash = StringSearch.startsWith(entryName, "/", false);
            String name = entry.getName();
            Checks.checkNotNullExpressionValue(name, "getName(...)");
            if (hasLeadingSlash) {
               name = name.substring(1);
               Checks.checkNotNullExpressionValue(name, "this as java.lang.String).substring(startIndex)");
            }
            // Entries are matched by exact name; any other file in the zip is skipped. A repeated
            // name overwrites the earlier one.
            switch (name) {
               case "kb_toolbar_items_logo_icon_0.png": {
                  ByteArrayOutputStream output = new ByteArrayOutputStream();
                  // Each copy reads the current entry to its end from the shared zip stream, so it
                  // must happen before the next entry is fetched.
                  ContextExtKt.copyTo(zipStream, output);
                  logoBytes = output.toByteArray();
                  continue;
               }
               case "KBThemes.json": {
                  List list = (List) moshi.adapter(Checks.parameterizedType(List.class, KeyboardConfigTheme.class))
                        .fromJson(ImageUtils.decodeToString(ImageUtils.readBytes(zipStream)));
                  if (list != null) {
                     // Only the first theme in the JSON list is used; an empty list leaves theme
                     // null.
                     theme = (KeyboardConfigTheme) ListUtils.firstOrNull(list);
                     continue;
                  }
                  theme = null;
                  continue;
               }
               case "kb_wallpaper_landscape_image_0.png": {
                  ByteArrayOutputStream output = new ByteArrayOutputStream();
                  ContextExtKt.copyTo(zipStream, output);
                  landscapeBytes = output.toByteArray();
                  continue;
               }
               case "kb_wallpaper_portrait_image_0.png": {
                  ByteArrayOutputStream output = new ByteArrayOutputStream();
                  ContextExtKt.copyTo(zipStream, output);
                  portraitBytes = output.toByteArray();
                  continue;
               }
               default:
                  continue;
            }
         }
      } catch (Throwable error) {
         try {
            throw error;
         } finally {
            CloseableUtils.closeFinally(zipStream, error);
         }
      }
      CloseableUtils.closeFinally(zipStream, null);
      // The config JSON is the only required entry; without it nothing is stored.
      if (theme == null) {
         throw new MochaSdkException("Error extracting theme config");
      }
      // Missing images are stored as empty arrays, never null.
      MiviLorContentSource themeData = new MiviLorContentSource(kbTheme, theme, logoBytes == null ? new byte[0] : logoBytes,
            portraitBytes == null ? new byte[0] : portraitBytes, landscapeBytes == null ? new byte[0] : landscapeBytes);
      ProductQueryHolder dao = database.themeDao();
      ThemeEntity entity = new ThemeEntity(((KeyboardTheme) themeData.first).getId(), ((KeyboardTheme) themeData.first).getVersion(),
            ((KeyboardTheme) themeData.first).getSortOrder(), ((KeyboardTheme) themeData.first).getCreatedAt(),
            ((KeyboardTheme) themeData.first).getName(), parseColorOrBlack(((KeyboardConfigTheme) themeData.second).keyboardBackgroundColor),
            parseColorOrBlack(((KeyboardConfigTheme) themeData.second).keyBackgroundColor), parseColorOrBlack(((KeyboardConfigTheme) themeData.second).keyTextColor),
            parseColorOrBlack(((KeyboardConfigTheme) themeData.second).keyPressedColor), parseColorOrBlack(((KeyboardConfigTheme) themeData.second).specialKeyBackgroundColor),
            parseColorOrBlack(((KeyboardConfigTheme) themeData.second).specialKeyTextColor), parseColorOrBlack(((KeyboardConfigTheme) themeData.second).toolbarBackgroundColor),
            parseColorOrBlack(((KeyboardConfigTheme) themeData.second).toolbarIconColor), parseColorOrBlack(((KeyboardConfigTheme) themeData.second).suggestionTextColor),
            parseColorOrBlack(((KeyboardConfigTheme) themeData.second).suggestionHighlightColor), parseColorOrBlack(((KeyboardConfigTheme) themeData.second).popupBackgroundColor),
            parseColorOrBlack(((KeyboardConfigTheme) themeData.second).popupTextColor), parseColorOrBlack(((KeyboardConfigTheme) themeData.second).hintTextColor),
            parseColorOrBlack(((KeyboardConfigTheme) themeData.second).dividerColor), parseColorOrBlack(((KeyboardConfigTheme) themeData.second).accentColor),
            parseColorOrBlack(((KeyboardConfigTheme) themeData.second).shadowColor), parseColorOrBlack(((KeyboardConfigTheme) themeData.second).spaceBarColor),
            parseColorOrBlack(((KeyboardConfigTheme) themeData.second).enterKeyColor), parseColorOrBlack(((KeyboardConfigTheme) themeData.second).enterKeyTextColor),
            (byte[]) themeData.third, (byte[]) themeData.fourth, (byte[]) themeData.fifth);
      ((SqlDatabase) dao.primary).assertNotMainThread();
      ((SqlDatabase) dao.primary).beginTransaction();
      // The insert runs in its own transaction, which is rolled back by endTransaction when insert
      // throws.
      try {
         ((EntityInsertAdapter) dao.secondary).insert(entity);
         ((SqlDatabase) dao.primary).setTransactionSuccessful();
      } finally {
         ((SqlDatabase) dao.primary).endTransaction();
      }
   }
}

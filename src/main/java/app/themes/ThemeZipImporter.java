/*
 * Imports a theme from a zip stream and stores it in the themes database. One pass over the
 * entries collects the config JSON and up to three PNG images by exact entry name. The stream is
 * closed before anything is written. Colors from the first config in the JSON are then combined
 * with the KeyboardTheme's metadata and the image bytes into a ThemeEntity and inserted through
 * ThemesDao. A zip without a usable config throws MochaSdkException and stores nothing.
 */
package app.themes;

import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

import com.qualeren.keyboard.framework.kbconfig.KeyboardConfigTheme;
import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase;
import com.qualeren.sdk.KeyboardTheme;
import com.qualeren.sdk.MochaSdkException;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.text.StringsKt;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.qualeren.keyboard.framework.themes.internal.database.ThemesDao;
import themedb.ThemeEntity;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ThemeZipImporter {
   public final Moshi moshi;
   public final ThemesDatabase database;

   public ThemeZipImporter(Moshi moshi, ThemesDatabase database) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      Intrinsics.checkNotNullParameter(database, "database");
      this.moshi = moshi;
      this.database = database;
   }

   /**
    * A null color gives -16777216, which equals Color.BLACK. Color.parseColor throws
    * IllegalArgumentException for a string it cannot parse, and that exception is not caught here,
    * so it ends the import before insert.
    */
   public static int parseColorOrBlack(String color) {
      return color == null ? -16777216 : Color.parseColor(color);
   }

   public final void importFromZip(KeyboardTheme kbTheme, FileInputStream stream) throws MochaSdkException, IOException {
      Intrinsics.checkNotNullParameter(kbTheme, "kbTheme");
      // Closing this wrapper also closes the given file stream.
      ZipInputStream zipStream = new ZipInputStream(stream);
      KeyboardConfigTheme theme;
      byte[] logoBytes;
      byte[] portraitBytes;
      byte[] landscapeBytes;
      try {
         theme = null;
         logoBytes = null;
         portraitBytes = null;
         landscapeBytes = null;
         ZipEntry entry;
         // Each getNextEntry positions zipStream at that entry's data, so reads below consume only
         // the current entry.
         while ((entry = zipStream.getNextEntry()) != null) {
            String entryName = entry.getName();
            Intrinsics.checkNotNullExpressionValue(entryName, "getName(...)");
            // A single leading slash is stripped, so "/KBThemes.json" matches like
            // "KBThemes.json"; names inside folders never match.
            boolean hasLeadingSlash = StringsKt.startsWith(entryName, "/", false);
            String name = entry.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            if (hasLeadingSlash) {
               name = name.substring(1);
               Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String).substring(startIndex)");
            }
            // Matching is exact and case-sensitive. If a name appears twice, the later entry
            // overwrites the earlier value.
            switch (name) {
               case "kb_toolbar_items_logo_icon_0.png": {
                  ByteArrayOutputStream output = new ByteArrayOutputStream();
                  // Copies the rest of the current entry in 8192-byte chunks.
                  ByteStreamsKt.copyTo(zipStream, output, 8192);
                  logoBytes = output.toByteArray();
                  continue;
               }
               case "KBThemes.json": {
                  // Expects a JSON array of theme configs decoded as UTF-8 text; malformed JSON
                  // throws and aborts the import.
                  List list = (List) moshi.adapter(Types.newParameterizedType(List.class, KeyboardConfigTheme.class))
                        .fromJson(StringsKt.decodeToString(ByteStreamsKt.readBytes(zipStream)));
                  if (list != null) {
                     // Only the first config is used; an empty array gives null.
                     theme = (KeyboardConfigTheme) CollectionsKt.firstOrNull(list);
                     continue;
                  }
                  // A JSON null leaves the config unset, so the import fails after the scan unless
                  // a later KBThemes.json entry supplies one.
                  theme = null;
                  continue;
               }
               case "kb_wallpaper_landscape_image_0.png": {
                  ByteArrayOutputStream output = new ByteArrayOutputStream();
                  ByteStreamsKt.copyTo(zipStream, output, 8192);
                  landscapeBytes = output.toByteArray();
                  continue;
               }
               case "kb_wallpaper_portrait_image_0.png": {
                  ByteArrayOutputStream output = new ByteArrayOutputStream();
                  ByteStreamsKt.copyTo(zipStream, output, 8192);
                  portraitBytes = output.toByteArray();
                  continue;
               }
               // Unrecognised entries are left unread; getNextEntry skips their remaining data.
               default:
                  continue;
            }
         }
      } catch (Throwable error) {
         try {
            throw error;
         } finally {
            // Closes the stream and attaches any failure from closing as a suppressed exception
            // before the original error propagates.
            CloseableKt.closeFinally(zipStream, error);
         }
      }
      CloseableKt.closeFinally(zipStream, null);
      // Images alone are not enough; without a config nothing is inserted.
      if (theme == null) {
         throw new MochaSdkException("Error extracting theme config");
      }
      ThemesDao dao = database.themesDao();
      // Identity, version, order, creation time and name come from kbTheme and every color comes
      // from the config. Any image missing from the zip is stored as an empty byte array.
      ThemeEntity entity = new ThemeEntity(kbTheme.getId(), kbTheme.getVersion(),
            kbTheme.getSortOrder(), kbTheme.getCreatedAt(),
            kbTheme.getName(), parseColorOrBlack(theme.keyboardBackgroundColor),
            parseColorOrBlack(theme.keyBackgroundColor), parseColorOrBlack(theme.keyTextColor),
            parseColorOrBlack(theme.keyPressedColor), parseColorOrBlack(theme.specialKeyBackgroundColor),
            parseColorOrBlack(theme.specialKeyTextColor), parseColorOrBlack(theme.toolbarBackgroundColor),
            parseColorOrBlack(theme.toolbarIconColor), parseColorOrBlack(theme.suggestionTextColor),
            parseColorOrBlack(theme.suggestionHighlightColor), parseColorOrBlack(theme.popupBackgroundColor),
            parseColorOrBlack(theme.popupTextColor), parseColorOrBlack(theme.hintTextColor),
            parseColorOrBlack(theme.dividerColor), parseColorOrBlack(theme.accentColor),
            parseColorOrBlack(theme.shadowColor), parseColorOrBlack(theme.spaceBarColor),
            parseColorOrBlack(theme.enterKeyColor), parseColorOrBlack(theme.enterKeyTextColor),
            logoBytes == null ? new byte[0] : logoBytes, portraitBytes == null ? new byte[0] : portraitBytes, landscapeBytes == null ? new byte[0] : landscapeBytes);
      dao.insert(entity);
   }
}

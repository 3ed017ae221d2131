/*
 * Builds theme drawables from a keyboard config by looking up drawable resource names in the app's
 * own package. The logo falls back to a lazily created default theme when it has no name or the
 * name does not resolve. The wallpapers fall back to bundled images only when no name is
 * configured. Both wallpapers are passed through ImageUtils.roundDrawable with the preview-corner
 * radius.
 */
package app.themes;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.keyboard.framework.kbconfig.KeyboardConfigTheme;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import imaging.ImageUtils;
import theme.KeyboardThemeResources;
import themedefaults.DefaultThemeFactory;

public final class ConfigThemeDrawables implements ThemeDrawables {
   public final Context context;
   /**
    * Config whose logo and wallpaper resource names are looked up; a null name selects the
    * fallback.
    */
   public final KeyboardConfigTheme open;
   public final Resources resources;
   /**
    * The default theme is built only on the first getValue call, which happens only when a logo
    * falls back.
    */
   public final Lazy defaultDrawable$delegate;

   public ConfigThemeDrawables(Context context, KeyboardConfigTheme open) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.open = open;
      resources = context.getResources();
      DefaultThemeFactory initializer = DefaultThemeFactory.INSTANCE;
      defaultDrawable$delegate = LazyKt.lazy(initializer);
   }

   @Override
   public final Drawable getToolbarLogo() {
      String logoName = open.logoDrawableName;
      Drawable drawable;
      if (logoName != null) {
         Context context = this.context;
         Intrinsics.checkNotNullParameter(context, "context");
         // getIdentifier returns 0 when no drawable has that name. Loading id 0 throws, and the
         // catch below then leaves drawable null.
         int identifier = context.getResources().getIdentifier(logoName, "drawable", context.getPackageName());
         drawable = null;
         try {
            drawable = ContextCompat.getDrawable(context, identifier);
         } catch (Exception e) {
            // a missing drawable falls back to the default logo
         }
         if (drawable != null) {
            return drawable;
         }
      }
      // Reached both when no logo name is configured and when the named logo cannot be loaded.
      drawable = ((KeyboardThemeResources) defaultDrawable$delegate.getValue()).getToolbarLogo();
      return drawable;
   }

   @Override
   public final Drawable getLandscapeWallpaper() {
      Resources resources = this.resources;
      Intrinsics.checkNotNullExpressionValue(resources, "res");
      String wallpaperName = open.landscapeWallpaperName;
      int identifier;
      if (wallpaperName != null) {
         Context context = this.context;
         Intrinsics.checkNotNullParameter(context, "<this>");
         // A name that does not resolve gives identifier 0, which is passed on as is; only a null
         // name selects the bundled wallpaper.
         identifier = context.getResources().getIdentifier(wallpaperName, "drawable", context.getPackageName());
      } else {
         identifier = R.drawable.mocha_kb_wallpaper_landscape_image;
      }
      // The corner radius is the preview-corners dimension converted to pixels for the current
      // display.
      return ImageUtils.roundDrawable(resources.getDimension(R.dimen.mocha_keyboard_theme_preview_corners), identifier, resources);
   }

   @Override
   public final Drawable getPortraitWallpaper() {
      Resources resources = this.resources;
      Intrinsics.checkNotNullExpressionValue(resources, "res");
      String wallpaperName = open.portraitWallpaperName;
      int identifier;
      if (wallpaperName != null) {
         Context context = this.context;
         Intrinsics.checkNotNullParameter(context, "<this>");
         identifier = context.getResources().getIdentifier(wallpaperName, "drawable", context.getPackageName());
      } else {
         // Bundled portrait wallpaper, used only when the config names none.
         identifier = R.drawable.mocha_kb_wallpaper_portrait_image;
      }
      return ImageUtils.roundDrawable(resources.getDimension(R.dimen.mocha_keyboard_theme_preview_corners), identifier, resources);
   }
}

/*
 * Turns a stored theme's logo and wallpaper image bytes into drawables. Every getter decodes its
 * byte array again on each call and keeps no cache.
 */
package app.themes;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import themedb.ThemeEntity;

import java.io.ByteArrayInputStream;

public final class ByteThemeDrawables implements ThemeDrawables {
   public final Context context;
   public final ThemeEntity theme;

   public ByteThemeDrawables(Context context, ThemeEntity theme) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.theme = theme;
   }

   @Override
   public final Drawable getToolbarLogo() {
      return toBitmapDrawable(theme.logoImage);
   }

   @Override
   public final Drawable getLandscapeWallpaper() {
      return toBitmapDrawable(theme.landscapeImage);
   }

   @Override
   public final Drawable getPortraitWallpaper() {
      return toBitmapDrawable(theme.portraitImage);
   }

   /**
    * Uses the context's resources so the drawable takes their density. decodeStream returns null
    * for bytes it cannot decode, such as an empty array, which leaves a drawable without a bitmap.
    */
   public final BitmapDrawable toBitmapDrawable(byte[] bytes) {
      return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(new ByteArrayInputStream(bytes)));
   }
}

/*
 * Theme state for a download in progress. It holds the theme id and a progress value, and its
 * equality, hash and text all use both fields.
 */
package app.themes;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadingState extends ThemeState {
   public final String themeId;
   public final float progress;

   public DownloadingState(String themeId, float progress) {
      super();
      // A null id fails here, so getId and hashCode can rely on a non-null id.
      Intrinsics.checkNotNullParameter(themeId, "id");
      this.themeId = themeId;
      this.progress = progress;
   }

   @Override
   public final String getId() {
      return this.themeId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DownloadingState)) {
         return false;
      } else {
         DownloadingState state = (DownloadingState) other;
         if (!Intrinsics.areEqual(this.themeId, state.themeId)) {
            return false;
         } else {
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches the bit-based hash below.
            return Float.compare(this.progress, state.progress) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.themeId.hashCode();
      // Combines the id hash with the raw float bits, so states that are equal under Float.compare
      // always hash alike.
      return hash * 31 + Float.floatToIntBits(this.progress);
   }

   @Override
   public final String toString() {
      // For example, id "abc" with progress 0.5 gives "Downloading(id=abc, progress=0.5)".
      StringBuilder builder = new StringBuilder("Downloading(id=");
      builder.append(this.themeId);
      builder.append(", progress=");
      builder.append(this.progress);
      builder.append(')');
      return builder.toString();
   }
}

/*
 * Theme state for a failed operation. It pairs the theme id with the Throwable that caused the
 * failure, and its equality, hash and text cover both fields.
 */
package app.themes;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends ThemeState {
   public final String themeId;
   public final Throwable exception;

   public ErrorState(String themeId, Throwable exception) {
      super();
      Intrinsics.checkNotNullParameter(themeId, "id");
      // Both arguments are required, so equals, hashCode and toString never see a null field.
      Intrinsics.checkNotNullParameter(exception, "exception");
      this.themeId = themeId;
      this.exception = exception;
   }

   @Override
   public final String getId() {
      return this.themeId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErrorState)) {
         return false;
      } else {
         ErrorState state = (ErrorState) other;
         if (!Intrinsics.areEqual(this.themeId, state.themeId)) {
            return false;
         } else {
            // Throwable does not override equals, so two states are equal only when they share the
            // very same exception object, not just a similar one.
            return Intrinsics.areEqual(this.exception, state.exception);
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.themeId.hashCode();
      // The exception's identity hash takes part, in line with the identity-based equality above.
      return hash * 31 + this.exception.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Error(id=");
      builder.append(this.themeId);
      builder.append(", exception=");
      builder.append(this.exception);
      builder.append(')');
      return builder.toString();
   }
}

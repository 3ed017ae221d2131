/*
 * Theme state for a successful operation, identified only by its theme id. Equality and hash
 * therefore depend on the id alone.
 */
package app.themes;

import kotlin.jvm.internal.Intrinsics;

import app.model.StringBuilderExtKt;

public final class SuccessState extends ThemeState {
   public final String themeId;

   public SuccessState(String themeId) {
      super();
      // A null id fails here, so hashCode never dereferences null.
      Intrinsics.checkNotNullParameter(themeId, "id");
      this.themeId = themeId;
   }

   @Override
   public final String getId() {
      return this.themeId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SuccessState)) {
         return false;
      } else {
         // Two success states are equal exactly when their ids are equal strings.
         if (!Intrinsics.areEqual(this.themeId, ((SuccessState) other).themeId)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.themeId.hashCode();
   }

   @Override
   public final String toString() {
      return StringBuilderExtKt.appendAndToString(new StringBuilder("Success(id="), this.themeId, ")");
   }
}

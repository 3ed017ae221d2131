/*
 * Runs as a coroutine body to find a built-in theme by id. It first scans the repository's
 * in-memory themes in order, then asks the repository to load the theme, and throws
 * MochaSdkException when both fail. The body never suspends, so it either returns the found theme
 * or throws.
 */
package app.themes;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.MochaSdkException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.BuiltInTheme;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Iterator;

public final class FindThemeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ThemeRepository repository;
   public final String themeId;

   public FindThemeCoroutine(ThemeRepository repository, String themeId, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.themeId = themeId;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Copies the captured repository and id into a fresh instance bound to the new continuation;
      // the value argument is ignored.
      return new FindThemeCoroutine(repository, themeId, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Starts the body directly with Unit as the resume value, and its return value is the found
      // theme.
      return ((FindThemeCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // Rethrows at once if the value handed in is a failure result.
         ResultKt.throwOnFailure(result);
         ThemeRepository repository = this.repository;
         Iterator iterator = ((Iterable) repository.themes).iterator();
         String themeId;
         Object candidate;
         // Stops at the first theme whose id matches, or leaves candidate null when the list runs
         // out. Every element must be a BuiltInTheme or the cast throws.
         do {
            boolean hasNext = iterator.hasNext();
            themeId = this.themeId;
            if (!hasNext) {
               candidate = null;
               break;
            }
            candidate = iterator.next();
         } while (!Intrinsics.areEqual(((BuiltInTheme) candidate).id, themeId));
         BuiltInTheme theme = (BuiltInTheme) candidate;
         if (theme == null) {
            // Called only when no theme in the list has the id.
            theme = repository.loadTheme(themeId);
            if (theme == null) {
               throw new MochaSdkException("Cannot get theme: ".concat(themeId));
            }
         }
         return theme;
      } catch (Throwable thrown) {
         // Whatever was thrown, including the MochaSdkException above, propagates as the same
         // object without wrapping.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown unchanged. The
      // RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}

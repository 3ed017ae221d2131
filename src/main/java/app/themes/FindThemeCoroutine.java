package app.themes;

import checks.Checks;

import com.qualeren.sdk.MochaSdkException;

import continuation.Continuation;
import coroutinescope.CoroutineScope;
import core.Unit;
import functions.Function2;
import keyboardthemes.ParameterVariation;
import kotlinhelpers.ContextExtKt;
import suspendlambda.SuspendLambda;
import suspension.CoroutineSingletons;
import text.Strings;

import java.util.Iterator;

/**
 * Finds a theme by id, first among the themes already held by the repository, then by loading it.
 */
public final class FindThemeCoroutine extends SuspendLambda implements Function2 {
   public final ThemeRepository repository;
   public final String themeId;

   public FindThemeCoroutine(ThemeRepository repository, String themeId, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.themeId = themeId;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new FindThemeCoroutine(repository, themeId, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((FindThemeCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ContextExtKt.throwOnFailure(result);
         ThemeRepository repository = this.repository;
         Iterator iterator = ((Iterable) repository.themes).iterator();
         String themeId;
         Object candidate;
         do {
            boolean hasNext = iterator.hasNext();
            themeId = this.themeId;
            if (!hasNext) {
               candidate = null;
               break;
            }
            candidate = iterator.next();
         } while (!Checks.areEqual(((ParameterVariation) candidate).themeId, themeId));
         ParameterVariation theme = (ParameterVariation) candidate;
         if (theme == null) {
            // A theme that is neither held nor loadable ends the coroutine with a
            // MochaSdkException naming the id.
            theme = repository.loadTheme(themeId);
            if (theme == null) {
               throw new MochaSdkException(Strings.concat("Cannot get theme: ", themeId));
            }
         }
         return theme;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

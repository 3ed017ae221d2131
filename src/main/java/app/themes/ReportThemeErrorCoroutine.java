/*
 * Runs as a coroutine body that reports a theme failure to the repository's current listener. It
 * wraps the theme id and the error in an ErrorState, and does nothing when no listener is set. The
 * body never suspends.
 */
package app.themes;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReportThemeErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ThemeRepository repository;
   public final String themeId;
   public final Throwable error;

   public ReportThemeErrorCoroutine(ThemeRepository repository, String themeId, Throwable error, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.themeId = themeId;
      this.error = error;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Copies the captured id and error into a fresh instance for the new continuation.
      String themeId = this.themeId;
      Throwable error = this.error;
      return new ReportThemeErrorCoroutine(repository, themeId, error, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ReportThemeErrorCoroutine coroutine = (ReportThemeErrorCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      // The body runs immediately and invoke always returns Unit.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The listener is read when the body runs, so one cleared beforehand means the error is
      // silently dropped.
      Function1 listener = repository.syncJob;
      if (listener != null) {
         // ErrorState rejects a null id or a null error, so either one throws here instead of
         // reaching the listener.
         listener.invoke(new ErrorState(themeId, error));
      }
      return Unit.INSTANCE;
   }
}

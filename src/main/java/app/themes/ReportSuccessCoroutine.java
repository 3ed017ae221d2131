/*
 * Runs as a coroutine body that tells the repository's current listener that a theme finished
 * successfully. It sends a SuccessState carrying the theme's id, and skips the call when no
 * listener is set. The body never suspends.
 */
package app.themes;

import com.qualeren.sdk.KeyboardTheme;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReportSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ThemeRepository repository;
   public final KeyboardTheme theme;

   public ReportSuccessCoroutine(ThemeRepository repository, KeyboardTheme theme, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.theme = theme;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Copies the captured repository and theme into a fresh instance; the value argument is
      // unused.
      return new ReportSuccessCoroutine(repository, theme, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ReportSuccessCoroutine coroutine = (ReportSuccessCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      // The body runs at once and invoke returns Unit whatever it yields.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The listener is read at run time, so the one set when the body executes is the one
      // notified.
      Function1 listener = repository.syncJob;
      if (listener != null) {
         // A null theme id makes the SuccessState constructor throw before the listener is called.
         listener.invoke(new SuccessState(theme.getId()));
      }
      return Unit.INSTANCE;
   }
}

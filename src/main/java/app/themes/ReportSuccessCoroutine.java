package app.themes;

import com.qualeren.sdk.KeyboardTheme;

import continuation.Continuation;
import coroutinescope.CoroutineScope;
import core.Unit;
import functions.Function1;
import functions.Function2;
import kotlinhelpers.ContextExtKt;
import suspendlambda.SuspendLambda;
import suspension.CoroutineSingletons;

/**
 * Tells the repository's syncJob listener that a theme finished.
 */
public final class ReportSuccessCoroutine extends SuspendLambda implements Function2 {
   public final ThemeRepository repository;
   public final KeyboardTheme theme;

   public ReportSuccessCoroutine(ThemeRepository repository, KeyboardTheme theme, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.theme = theme;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ReportSuccessCoroutine(repository, theme, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ReportSuccessCoroutine coroutine = (ReportSuccessCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ContextExtKt.throwOnFailure(result);
      // With no listener set, the success is not reported.
      Function1 listener = repository.syncJob;
      if (listener != null) {
         listener.invoke(new SuccessState(theme.getId()));
      }
      return Unit.INSTANCE;
   }
}

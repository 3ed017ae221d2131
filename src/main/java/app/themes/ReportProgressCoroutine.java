/*
 * Runs as a coroutine body that tells the repository's current listener a theme's download
 * progress. It wraps the theme's id and the progress value in a DownloadingState, and does nothing
 * when no listener is set. The body never suspends.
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

public final class ReportProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ThemeRepository repository;
   public final KeyboardTheme theme;
   public final float progress;

   public ReportProgressCoroutine(ThemeRepository repository, KeyboardTheme theme, float progress, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.theme = theme;
      this.progress = progress;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Copies the captured theme and progress into a fresh instance for the new continuation.
      KeyboardTheme theme = this.theme;
      float progress = this.progress;
      return new ReportProgressCoroutine(repository, theme, progress, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ReportProgressCoroutine coroutine = (ReportProgressCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      // The body's result is discarded and Unit is always returned.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The listener is read when the body runs, not when the coroutine is created, so a listener
      // set or cleared in between decides who gets the state.
      Function1 listener = repository.syncJob;
      if (listener != null) {
         // The theme's id must be non-null, because DownloadingState rejects a null id.
         listener.invoke(new DownloadingState(theme.getId(), progress));
      }
      return Unit.INSTANCE;
   }
}

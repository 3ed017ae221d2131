package livescore;

import com.qualeren.keyboard.livescore.api.model.Fixture;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine run on each tick of the refresh timer: it looks for the team's match being played and,
 * the first time one is seen, marks it in the cache and tells the callback (the button's badge).
 */
public final class LiveScoreRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveScorePresenter2 presenter;
    public final Function1<Boolean, Unit> callback;
    public int label;

    public LiveScoreRefreshJob(LiveScorePresenter2 presenter, Function1<Boolean, Unit> callback, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LiveScoreRefreshJob(presenter, callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LiveScoreRefreshJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                result = this.presenter.findLiveMatch(this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Fixture live = (Fixture) result;
        Integer liveId = live != null ? live.getLiveId() : null;
        if (liveId == null) {
            return Unit.INSTANCE;
        }
        Map<Integer, Boolean> cache = this.presenter.getLiveScorePreferenceManager().getCache();
        // A match already in the cache was notified before (seen or not), so it gets no new badge.
        if (!cache.containsKey(liveId)) {
            cache.put(liveId, true);
            this.presenter.selectedIndex = liveId;
            this.callback.invoke(true);
        }
        return Unit.INSTANCE;
    }
}

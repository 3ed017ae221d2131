package livescore;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Countdown of 60 seconds ticking every 30 seconds, restarted when it ends; each tick starts a
 * presenter refresh.
 */
public final class LiveScoreRefreshTimer extends CountDownTimer {
    public final LiveScoreCardItem card;

    public LiveScoreRefreshTimer(LiveScoreCardItem liveScoreCardItem) {
        super(60000, 30000);
        this.card = liveScoreCardItem;
    }

    /**
     * Starts again when it finishes, so the refresh goes on every 30 seconds until cancelled.
     */
    @Override
    public final void onFinish() {
        start();
    }

    @Override
    public final void onTick(long j) {
        LiveScoreCardItem liveScoreCardItem = this.card;
        LiveScorePresenter observer = (LiveScorePresenter) liveScoreCardItem.viewModelProvider.get();
        // The callback gets this card so the refresh can report back to it: a newly live match
        // puts a badge on the button.
        Function1<Boolean, Unit> callback = live -> {
            liveScoreCardItem.notificationCount = live ? 1 : 0;
            liveScoreCardItem.updateBadge();
            return Unit.INSTANCE;
        };
        LiveScorePresenter2 presenter = (LiveScorePresenter2) observer;
        LiveScoreRefreshJob refreshJob = new LiveScoreRefreshJob(presenter, callback, null);
        // Runs on the presenter's scope, so refreshes end with that scope; on main, as it changes
        // the button.
        BuildersKt.launch(presenter.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, refreshJob);
    }
}

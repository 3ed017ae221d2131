package livescore;

import android.os.CountDownTimer;

import com.calsara.keyboard.features.mainApp.themes.themes.IndexedCallback;

import mj.FlowUtils;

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
        // The callback gets this card and timer so the refresh can report back to them.
        IndexedCallback callback = new IndexedCallback(1, liveScoreCardItem, this);
        LiveScorePresenterImpl presenter = (LiveScorePresenterImpl) observer;
        LiveScoreRefreshJob refreshJob = new LiveScoreRefreshJob(presenter, callback, null);
        // Runs on the presenter's scope, so refreshes end with that scope.
        FlowUtils.launch(presenter.scope, null, refreshJob, 3);
    }
}

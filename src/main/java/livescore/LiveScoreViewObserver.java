package livescore;

import android.content.Context;
import android.view.View;

import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;

import g7.ContextExtKt;

import app.ime.ButtonListener;

/**
 * Lifecycle listener that sets up the fixtures list layout once the view is created; the other
 * callbacks do nothing.
 */
public final class LiveScoreViewObserver implements ButtonListener {
    public final LiveScoreView liveScoreView;

    public LiveScoreViewObserver(LiveScoreView liveScoreView) {
        this.liveScoreView = liveScoreView;
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onViewCreated() {
        LiveScoreView liveScoreView = this.liveScoreView;
        ExpandableRecyclerView recyclerView = liveScoreView.binding.fixturesList;
        Context context = liveScoreView.context;
        // Tablets keep the manager's default orientation.
        ExpandableRecyclerView.ControlScrollLinearLayoutManager gridLayoutManager = new ExpandableRecyclerView.ControlScrollLinearLayoutManager(context);
        // Phones get a horizontal, non-reversed list and no visible back button
        if (!ContextExtKt.isTablet(context)) {
            // 0 is horizontal orientation.
            gridLayoutManager.setOrientation(0);
            // Changing the layout direction is not allowed during a layout or scroll pass.
            gridLayoutManager.assertNotInLayoutOrScroll(null);
            if (gridLayoutManager.mReverseLayout) {
                // Relayout is requested only when reversal actually changes.
                gridLayoutManager.mReverseLayout = false;
                gridLayoutManager.requestLayout();
            }
        }
        recyclerView.setLayoutManager(gridLayoutManager);
        View backLiveScore = liveScoreView.binding.backToLiveScore;
        int i = 0;
        // 4 is INVISIBLE: on phones the back button keeps its space but is hidden; tablets show
        // it.
        if (!ContextExtKt.isTablet(backLiveScore.getContext())) i = 4;
        backLiveScore.setVisibility(i);
    }
}

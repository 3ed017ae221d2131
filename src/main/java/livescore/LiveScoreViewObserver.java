/*
 * Lifecycle listener owned by LiveScoreView. Its only work is onViewCreated, which the view calls
 * from attach: it gives the fixtures list its layout manager and sets the back button's visibility
 * by device type. The overridden lifecycle callbacks do nothing.
 */
package livescore;

import android.content.Context;
import android.view.View;

import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;

import app.util.ContextExtKt;

import app.ime.LifecycleListener;

public final class LiveScoreViewObserver implements LifecycleListener {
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

    public final void onViewCreated() {
        LiveScoreView liveScoreView = this.liveScoreView;
        ExpandableRecyclerView recyclerView = liveScoreView.binding.fixturesList;
        Context context = liveScoreView.context;
        ExpandableRecyclerView.ControlScrollLinearLayoutManager gridLayoutManager = new ExpandableRecyclerView.ControlScrollLinearLayoutManager(context);
        // Phones get a horizontal, non-reversed list and no visible back button
        if (!ContextExtKt.isTablet(context)) {
            // 0 is horizontal; on tablets the manager keeps its constructor defaults.
            gridLayoutManager.setOrientation(0);
            gridLayoutManager.setReverseLayout(false);
        }
        recyclerView.setLayoutManager(gridLayoutManager);
        View backLiveScore = liveScoreView.binding.backToLiveScore;
        int i = 0;
        // The tablet check here uses the button's own context. 4 is View.INVISIBLE, so on phones
        // the button keeps its space, while tablets keep 0 and show it.
        if (!ContextExtKt.isTablet(backLiveScore.getContext())) i = 4;
        backLiveScore.setVisibility(i);
    }
}

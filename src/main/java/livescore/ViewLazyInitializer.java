/*
 * Builds the live score view's lazily made parts by id. Id 0 makes a new horizontal RecyclerView
 * on the view's context. Any other id makes a fixtures adapter with the view's card styler and
 * sets it on the fixtures list before returning it.
 */
package livescore;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/**
 * Builds the live score view's lazy parts: 0 is the tabs list, 1 the fixtures adapter set on the
 * fixtures list.
 */
public final class ViewLazyInitializer implements Function0<Object> {
    public final LiveScoreView view;
    public final int id;

    public ViewLazyInitializer(LiveScoreView view, int id) {
        this.view = view;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        LiveScoreView view = this.view;
        switch (this.id) {
            case 0: {
                Context context = view.context;
                RecyclerView tabs = new RecyclerView(context);
                tabs.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                return tabs;
            }
            // Each call reaching here builds a new adapter and replaces the one on the fixtures
            // list.
            default: {
                LiveScoreFixturesAdapter adapter = new LiveScoreFixturesAdapter(view.liveScoreCardStyler);
                view.binding.fixturesList.setAdapter(adapter);
                return adapter;
            }
        }
    }
}

package livescore;

import androidx.recyclerview.widget.RecyclerView;

import g7.ContextExtKt;

import app.keyboard2.CallbackAdapter;

import java.util.List;

import jj.Unit;

import lm.LaunchScope;

import nj.Continuation;

import oj.CoroutineSingletons;

import pj.SuspendLambda;

import uf.FilterTabsAdapter;

import uj.RuntimeChecks;

import vj.Function2;

import wj.CollectionUtils2;

import app.theme.ActiveItemStyles;

/**
 * Coroutine that switches to upcoming matches and installs the two-tab filter bar.
 */
public final class LiveScoreUpcomingLoader extends SuspendLambda implements Function2 {

    public final LiveScorePresenterImpl presenter;

    public LiveScoreUpcomingLoader(LiveScorePresenterImpl livescorePresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = livescorePresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LiveScoreUpcomingLoader(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveScoreUpcomingLoader) create((LaunchScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ContextExtKt.throwOnFailure(obj);
        LiveScoreFilterType liveScoreFilterType = LiveScoreFilterType.UPCOMING;
        LiveScorePresenterImpl presenter = this.presenter;
        // The filter changes before the view check, so it applies even when no view is attached.
        presenter.showFilter(liveScoreFilterType);
        ViewBinder2 view = presenter.view;
        if (view == null) {
            // No view means no tabs to set up.
            return null;
        }
        LiveScoreView liveScoreView = (LiveScoreView) view;
        // Tab order is fixed: upcoming first, then past matches.
        List filters = CollectionUtils2.listOf(new LiveScoreFilterType[]{liveScoreFilterType, LiveScoreFilterType.PAST_MATCHES});
        RecyclerView tabs = (RecyclerView) liveScoreView.tabsList.getValue();
        LiveScorePresenter tabPresenter = liveScoreView.presenter;
        if (tabPresenter == null) {
            // The view's presenter has to be set before tabs can call back into it.
            RuntimeChecks.throwUninitializedPropertyAccessException("presenter");
            throw null;
        } else {
            CallbackAdapter callback = new CallbackAdapter(tabPresenter, 15);
            ActiveItemStyles abcBarStyles = liveScoreView.abcBarStyles;
            tabs.setAdapter(new FilterTabsAdapter(abcBarStyles, filters, callback));
            // The tab list is placed as the content container's context view.
            liveScoreView.binding.contentContainer.setContextView((RecyclerView) liveScoreView.tabsList.getValue());
            return Unit.INSTANCE;
        }
    }
}

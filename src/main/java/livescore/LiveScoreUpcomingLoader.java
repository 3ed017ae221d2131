/*
 * Coroutine body that selects the UPCOMING filter on the presenter. When the presenter has a view,
 * it also fills that view's tab list with UPCOMING and PAST_MATCHES tabs and adds the list to the
 * content container. Tab clicks are sent to the presenter held by the view's own field, not to the
 * presenter held by this body.
 */
package livescore;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import uf.FilterTabsAdapter;

import app.theme.ActiveItemStyles;

public final class LiveScoreUpcomingLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LiveScorePresenter2 presenter;

    public LiveScoreUpcomingLoader(LiveScorePresenter2 livescorePresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = livescorePresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LiveScoreUpcomingLoader(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveScoreUpcomingLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LiveScoreFilterType liveScoreFilterType = LiveScoreFilterType.UPCOMING;
        LiveScorePresenter2 presenter = this.presenter;
        // The filter is set first, so it takes effect even when no view is attached and the tabs
        // are skipped.
        presenter.setFixtureType(liveScoreFilterType);
        ViewBinder2 view = presenter.view;
        if (view == null) {
            return null;
        }
        // The view must be a LiveScoreView, because its tab list, styles and binding are read
        // below.
        LiveScoreView liveScoreView = (LiveScoreView) view;
        List filters = CollectionsKt.listOf(new LiveScoreFilterType[]{liveScoreFilterType, LiveScoreFilterType.PAST_MATCHES});
        // The first getValue creates the RecyclerView; later calls, such as the one passed to
        // addView below, return that same instance.
        RecyclerView tabs = liveScoreView.tabsList.getValue();
        LiveScorePresenter tabPresenter = liveScoreView.presenter;
        // If the view's presenter is unset, this throws UninitializedPropertyAccessException
        // before any adapter is set.
        if (tabPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        } else {
            // The clicked tab goes to the presenter's onFilterClicked.
            Function1<LiveScoreFilterType, Unit> callback = filter -> {
                ((LiveScorePresenter2) tabPresenter).onFilterClicked(filter);
                return Unit.INSTANCE;
            };
            ActiveItemStyles abcBarStyles = liveScoreView.abcBarStyles;
            tabs.setAdapter(new FilterTabsAdapter(abcBarStyles, filters, callback));
            liveScoreView.binding.contentContainer.addView(liveScoreView.tabsList.getValue());
            return Unit.INSTANCE;
        }
    }
}

/*
 * FrameLayout that hosts an advert shown above the keyboard and reports its lifecycle to
 * analytics. The constructor sets default values, a false loading flag and a main-thread coroutine
 * scope. Outside edit mode it also takes analytics from SdkHolder.privateInstance, and throws if
 * that is unset. Attaching to a window tracks a request event, creates an advert controller,
 * collects its events in the scope and attaches the controller to this view. Detaching swaps in
 * the detached failure listener, removes child views, destroys the controller and cancels the
 * scope's running jobs. Each added child gets a layout-change listener.
 */
package nimbus;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import analytics.AnalyticsHolder;
import app.core.AnalyticsTracker;
import app.core.SwitchLambda;
import app.dispatch.MochaSdkQuickLinksCompanion;
import app.ui.bindings.ReferenceAdapter;
import layout.LayoutListener;
import analytics.Analytics;
import app.analytics2.AnalyticsEvent;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.adverts.AdvertStore;
import ie.DependenciesComponent;
import logging.Logger2;
import logging.Logging;
import java.util.Objects;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import db.SdkHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;


public final class NimbusAdView extends FrameLayout
{
    public static final int DEFAULT_INDEX;

    /**
     * Null until the constructor or setAnalytics assigns it, which includes the whole time the
     * view is in edit mode.
     */
    public AnalyticsHolder analytics;
    public AdvertStore advertController;

    public Function1 adFailedListener;
    public String contentId;
    public final MutableStateFlow loadingState;
    public final SwitchLambda eventSink;
    public final CoroutineScope scope;


    public final Function1 getAdFailedListener()
    {
        return adFailedListener;
    }

    public final AnalyticsHolder getAnalytics()
    {
        final AnalyticsHolder analytics = this.analytics;
        // A null field makes this throw UninitializedPropertyAccessException naming "analytics",
        // instead of returning null.
        if (analytics != null)
        {
            return analytics;
        }

        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    public NimbusAdView(Context context)
    {
        super(context, null, 0);

        // These defaults are set before the edit-mode check, so they hold even in the layout
        // editor.
        this.adFailedListener = MochaSdkQuickLinksCompanion.DEFAULT_LISTENER;
        this.contentId = "";
        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.eventSink = new SwitchLambda(this, 1);
        this.scope = CoroutineScopeKt.MainScope();

        Intrinsics.checkNotNullParameter(context, "context");
        if (!isInEditMode())
        {
            final DependenciesComponent appComponent = SdkHolder.privateInstance;
            // Construction fails with UninitializedPropertyAccessException unless the SDK holder
            // was set up before this view is built.
            if (appComponent != null)
            {
                this.analytics = new AnalyticsHolder((Analytics) appComponent.analytics.get());
            }
            else
            {
                Intrinsics.throwUninitializedPropertyAccessException("nimbusPluginComponent");
                throw null;
            }
        }
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Edit mode skips all tracking and advert setup, which keeps getAnalytics from throwing
        // there.
        if (!isInEditMode())
        {
            final AnalyticsHolder analytics = getAnalytics();
            analytics.getClass();
            final AnalyticsEvent event = new AnalyticsEvent("nimbus_request", 0);
            final AnalyticsTracker analyticsTracker = (AnalyticsTracker) analytics.analytics;
            analyticsTracker.track(event, false);

            final AdvertStore above = MochaSdk.Adverts().newAboveKeyboardAdvertController();

            final Logger2 logger = Logging.tree;
            above.hashCode();
            final Object args[] = {};
            logger.getClass();
            Logger2.debug(args);

            final ReferenceAdapter callback = new ReferenceAdapter(this, 3);
            // Event collection runs in this view's scope, so cancelling the scope's children on
            // detach ends it.
            FlowKt.launchIn(FlowKt.onEach(above.events, callback), scope);
            above.attach(this);
            // The controller is stored only after it is attached, so onDetachedFromWindow destroys
            // it only if this method ran.
            advertController = above;
        }
    }

    @Override
    public final void onDetachedFromWindow()
    {
        final Logger2 logger = Logging.tree;
        final Object args[] = {};
        logger.getClass();
        Logger2.error(args);

        // From this point on, failure callbacks go to the detached listener instead of any
        // listener set earlier.
        adFailedListener = MochaSdkQuickLinksCompanion.DETACHED_LISTENER;
        removeAllViews();

        final AdvertStore controller = advertController;
        if (controller != null)
        {
            controller.destroy();
        }

        final CoroutineScope scope = this.scope;
        // Only the children are cancelled, so the scope collects events again after re-attach.
        JobKt.cancelChildren(scope.getCoroutineContext(), null);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onViewAdded(View view)
    {
        super.onViewAdded(view);

        final Logger2 logger = Logging.tree;
        Objects.toString(view);
        final Object args[] = {};
        logger.getClass();
        Logger2.debug(args);

        // A null child is passed to super but gets no layout listener.
        if (view != null)
        {
            final View.OnLayoutChangeListener listener = new LayoutListener(this, 1);
            view.addOnLayoutChangeListener(listener);
        }
    }

    public final void setAdFailedListener(Function1 listener)
    {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.adFailedListener = listener;
    }

    public final void setAnalytics(AnalyticsHolder analytics)
    {
        Intrinsics.checkNotNullParameter(analytics, "<set-?>");
        this.analytics = analytics;
    }

    static
    {
        DEFAULT_INDEX = 0x0;
    }
}

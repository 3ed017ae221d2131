/*
 * Plugs a native Admob ad into the keyboard's feature plugin slot by tying a view container to an
 * app-wide AdmobAdDataSource. start only asks the data source to refresh. attach also refreshes,
 * then registers a click listener and the statusState task on the data source and collects its ads
 * flow in this view's own main scope. createView builds the NativeAdContainer that getView hands
 * out, and destroy undoes attach: it tears down the container, unregisters both listeners, sets
 * the status back to INIT and cancels the collectors. Every data-source access goes through
 * dataSource(), so the app component must be set before start, attach or destroy runs.
 */
package ads.admob;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import addata.AdmobAdDataSource;

import app.MochaApp;
import app.ads.NativeAdContainer;
import app.dispatch2.SwitchTask;
import app.ime.ViewsHandler;
import app.keyboard.adverts.FeaturePlugin;
import app.keyboard.adverts.PluginState;

import com.qualeren.sdk.MochaSdkConfig;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

import jalbedor.text.chat.AdmobPluginComponent;

import events.AdClickedListener;

import javax.inject.Provider;

import logging.Logger2;
import logging.Logging;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.StateFlowKt;



// Creates an Admob Ad view and handles its lifecycle.
public final class AdmobAdView implements FeaturePlugin {

    public final ViewsHandler handler;
    public final Context context;
    public final MochaSdkConfig monetizationConfig;
    public final AdClickedListener adClickedListener;
    public final CoroutineScope scope;

    /**
     * The same instance is added to the data source's status listeners in attach and removed from
     * them in destroy.
     */
    public final SwitchTask statusState;

    /**
     * This is null until createView runs and null again after destroy, and getView returns it as
     * is, so callers can receive null.
     */
    public NativeAdContainer view;

    public final MutableStateFlow statusFlow;

    /**
     * Read-only view over statusFlow, handed out by getStatus; it starts at INIT and destroy sets
     * it back to INIT.
     */
    public final StateFlow status;

    public AdmobAdView(ViewsHandler handler, Context context, MochaSdkConfig monetizationConfig, AdClickedListener adClickedListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(monetizationConfig, "monetizationConfig");
        Intrinsics.checkNotNullParameter(adClickedListener, "adClickedListener");
        this.handler = handler;
        this.context = context;
        this.monetizationConfig = monetizationConfig;
        this.adClickedListener = adClickedListener;
        // Each view owns its own scope; destroy cancels only its children, so the view can be
        // attached again.
        this.scope = CoroutineScopeKt.MainScope();
        this.statusState = new SwitchTask(this, 19);
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(PluginState.INIT);
        this.statusFlow = mutableStateFlow;
        this.status = FlowKt.asStateFlow(mutableStateFlow);
    }

    /**
     * Resolves the data source through the app-wide component on every call instead of keeping a
     * field. If the component was never set, this throws UninitializedPropertyAccessException, and
     * the throw null after it is never reached.
     */
    public static AdmobAdDataSource dataSource() {
        AdmobPluginComponent component = MochaApp.admobPluginComponent;
        if (component != null) {
            return (AdmobAdDataSource) ((Provider) component.dataSourceProvider).get();
        }
        Intrinsics.throwUninitializedPropertyAccessException("admobPluginComponent");
        throw null;
    }

    @Override // app.keyboard.adverts.FeaturePlugin
    public final void start() {
        Logging.tree.getClass();
        Logger2.info(new Object[0]);
        dataSource().refresh();
    }

    @Override // app.keyboard.adverts.FeaturePlugin
    public final void attach() {
        Logging.tree.getClass();
        Logger2.debug(new Object[0]);
        AdmobAdDataSource admobAdDataSource = dataSource();
        admobAdDataSource.refresh();
        // Removal in destroy builds a new wrapper with the same tag, so this listener is only
        // removed if the wrapper type compares equal by its wrapped listener.
        admobAdDataSource.clickListeners.add(new androidx.activity.z_2(this.adClickedListener, 26));
        admobAdDataSource.statusListeners.add(this.statusState);
        // Each attach launches one more collector in scope, and that collector passes every ads
        // emission to AdStatusAction; destroy cancels all of them together.
        FlowKt.launchIn(FlowKt.onEach(admobAdDataSource.ads, new AdStatusAction(this, null)), this.scope);
    }

    @Override // app.keyboard.adverts.FeaturePlugin
    public final void createView() {
        this.view = new NativeAdContainer(this.context);
    }

    @Override // app.keyboard.adverts.FeaturePlugin
    public final void destroy() {
        Logging.tree.getClass();
        Logger2.debug(new Object[0]);
        NativeAdContainer nativeAdContainer = this.view;
        // Tears down the container in order: unsubscribe it, drop its child views, then clear the
        // field so getView returns null.
        if (nativeAdContainer != null) nativeAdContainer.unsubscribe();
        ViewGroup viewGroup = this.view;
        if (viewGroup != null) viewGroup.removeAllViews();
        this.view = null;
        AdmobAdDataSource admobAdDataSource = dataSource();
        admobAdDataSource.clickListeners.remove(new androidx.activity.z_2(this.adClickedListener, 26));
        AdmobAdDataSource admobAdDataSource2 = dataSource();
        admobAdDataSource2.statusListeners.remove(this.statusState);
        // Returns status to the constructor's starting value, so a later attach begins from INIT
        // again.
        this.statusFlow.setValue(PluginState.INIT);
        // Cancelling the collectors last keeps ad collection alive until the listeners are detached.
        JobKt.cancelChildren(this.scope.getCoroutineContext(), null);
    }

    @Override // app.keyboard.adverts.FeaturePlugin
    public final StateFlow getStatus() {
        return this.status;
    }

    @Override // app.keyboard.adverts.FeaturePlugin
    public final View getView() {
        return this.view;
    }

    @Override
    public final String toString() {
        // hashCode is not overridden here, so the identity hash tells plugin instances apart.
        return AdmobAdView.class.getSimpleName() + "[" + hashCode() + "]";
    }
}

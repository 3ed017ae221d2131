package onboarding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.database.PickerItemBinding;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;
import com.jalbedor.browser.presentation.screen.BrowserWebView;
import com.jalbedor.browser.presentation.screen.ExpandableNestedLayout;

import activation.ActivationHelper;
import analytics.Analytics;
import app.analytics2.AnalyticsEvent;
/* LEFT OUT: the browser-sheet form's binding.BrowserToolbarBinding and the dependency-graph form's factories.DependentFactory, providers.ConstantFactory/SharedFactory and themes.CompositeFactory are not written; nothing constructs these forms (app.di3.MembersInjector builds the activation form)
import binding.BrowserToolbarBinding;
LEFT OUT end */
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
/* LEFT OUT: the browser-sheet form's binding.BrowserToolbarBinding and the dependency-graph form's factories.DependentFactory, providers.ConstantFactory/SharedFactory and themes.CompositeFactory are not written; nothing constructs these forms (app.di3.MembersInjector builds the activation form)
import factories.DependentFactory;
LEFT OUT end */
import javax.inject.Provider;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import navigation.Navigator;
import navigation.ToggleState;
/* LEFT OUT: the browser-sheet form's binding.BrowserToolbarBinding and the dependency-graph form's factories.DependentFactory, providers.ConstantFactory/SharedFactory and themes.CompositeFactory are not written; nothing constructs these forms (app.di3.MembersInjector builds the activation form)
import providers.ConstantFactory;
import providers.SharedFactory;
LEFT OUT end */
import session.Session;
import session.SessionManager;
/* LEFT OUT: the browser-sheet form's binding.BrowserToolbarBinding and the dependency-graph form's factories.DependentFactory, providers.ConstantFactory/SharedFactory and themes.CompositeFactory are not written; nothing constructs these forms (app.di3.MembersInjector builds the activation form)
import themes.CompositeFactory;
LEFT OUT end */
import app.core.AnalyticsTracker;
import util.ContextExtKt;

import java.util.ArrayList;

/**
 * One class with several unrelated constructors; the meaning of each Object field depends on which
 * constructor built the instance, and each method only works on instances built by the matching
 * constructor.
 */
public final class OnboardingController {

    public Object context;

    public Object navigator;

    public Object activity;

    public Object dragBarHolder;

    public Object sheetHolder;

    public Object webViewHolder;

    /**
     * Only webViewHolder is set; every other field stays null.
     */
    public OnboardingController(PickerItemBinding binding) {
        this.webViewHolder = binding;
    }

    public Object requestHolder;

    public Object database;

    public Object analytics;

    public Object lastPackage;

    public OnboardingController(Analytics analytics,
                                Navigator navigator,
                                Object binding,
                                Context context,
                                ActivationActivity activationActivity,
                                ActivationHelper helper,
                                ToggleState toggleState) {
        // binding, helper and toggleState are not null-checked here, but dismiss casts
        // dragBarHolder and calls it, so a null toggleState fails there.
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activationActivity, "activationActivity");
        this.analytics = analytics;
        this.navigator = navigator;
        this.database = binding;
        this.context = context;
        this.activity = activationActivity;
        this.requestHolder = helper;
        this.dragBarHolder = toggleState;
        // Captures the session current at construction time; later changes to
        // SessionManager.session are not seen by dismiss.
        this.sheetHolder = SessionManager.session;
        // The keyboard in use when the screen opens; a later layout pass logs a switch from it.
        this.lastPackage = ContextExtKt.getCurrentKeyboardPackage(context);
    }

/* LEFT OUT: the browser-sheet form's binding.BrowserToolbarBinding and the dependency-graph form's factories.DependentFactory, providers.ConstantFactory/SharedFactory and themes.CompositeFactory are not written; nothing constructs these forms (app.di3.MembersInjector builds the activation form)
    public OnboardingController(ExpandableNestedLayout rootView,
                                TextView noConnectionMessage,
                                ConstraintLayout browserHeader,
                                BrowserToolbarBinding browserToolbar,
                                Group curvedDragBarGroup,
                                ImageView curvedTop,
                                View dragBar,
                                ImageView noConnectionSymbol,
                                ExpandableNestedLayout rootView2,
                                BrowserWebView webView) {
        // View-binding form: rootView is stored twice, in context and sheetHolder, because bind
        // passes the same root for both parameters.
        this.context = rootView;
        this.analytics = noConnectionMessage;
        this.navigator = browserHeader;
        this.database = browserToolbar;
        this.activity = curvedDragBarGroup;
        this.requestHolder = curvedTop;
        this.dragBarHolder = dragBar;
        this.lastPackage = noConnectionSymbol;
        this.sheetHolder = rootView2;
        this.webViewHolder = webView;
    }

    public static OnboardingController bind(View view) {
        // id tracks the first missing child so the exception names it; it starts as the error
        // message id because that is the first lookup.
        int id = R.id.browser_error_message;
        TextView errorMessage = ViewBindings.findChildViewById(view, R.id.browser_error_message);
        if (errorMessage != null) {
            ConstraintLayout header = ViewBindings.findChildViewById(view, R.id.browser_header);
            if (header != null) {
                View toolbarView = ViewBindings.findChildViewById(view, R.id.browser_toolbar);
                if (toolbarView != null) {
                    BrowserToolbarBinding toolbarBinding = BrowserToolbarBinding.bind(toolbarView);
                    Group dragBarGroup = ViewBindings.findChildViewById(view, R.id.curved_drag_bar_group);
                    if (dragBarGroup != null) {
                        ImageView curvedTop = ViewBindings.findChildViewById(view, R.id.curved_top);
                        if (curvedTop != null) {
                            View dragBar = ViewBindings.findChildViewById(view, R.id.drag_bar);
                            if (dragBar != null) {
                                ImageView noConnectionSymbol = ViewBindings.findChildViewById(view, R.id.no_connection_symbol);
                                if (noConnectionSymbol != null) {
                                    // The root itself must be an ExpandableNestedLayout or this
                                    // cast throws ClassCastException.
                                    ExpandableNestedLayout rootView = (ExpandableNestedLayout) view;
                                    BrowserWebView webView = ViewBindings.findChildViewById(view, R.id.webview);
                                    if (webView != null) {
                                        return new OnboardingController(rootView, errorMessage, header, toolbarBinding,
                                                dragBarGroup, curvedTop, dragBar, noConnectionSymbol, rootView, webView);
                                    } else {
                                        id = R.id.webview;
                                    }
                                } else {
                                    id = R.id.no_connection_symbol;
                                }
                            } else {
                                id = R.id.drag_bar;
                            }
                        } else {
                            id = R.id.curved_top;
                        }
                    } else {
                        id = R.id.curved_drag_bar_group;
                    }
                } else {
                    id = R.id.browser_toolbar;
                }
            } else {
                id = R.id.browser_header;
            }
        }
        // Reached only when some lookup returned null; getResourceName throws if the id is unknown
        // to the resources.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
LEFT OUT end */

    /**
     * Logs only an actual change; nothing is recorded when either the current or the previous
     * package is unknown.
     */
    public final void logKeyboardSwitch() {
        String currentPackage = ContextExtKt.getCurrentKeyboardPackage((Context) this.context);
        if (currentPackage == null) return;
        String prevPackage = (String) this.lastPackage;
        // lastPackage is seeded by the activation constructor.
        if (prevPackage == null) return;
        // Same package means no switch, and lastPackage is left unchanged.
        if (!Intrinsics.areEqual(currentPackage, prevPackage)) {
            String contextPackageName = ((Context) this.context).getPackageName();
            String eventName;
            // Switching to this app's own package is reported separately from switching to any
            // other keyboard.
            if (Intrinsics.areEqual(currentPackage, contextPackageName)) {
                eventName = "keyboard_switched_to_us";
            } else {
                eventName = "keyboard_switched_to_other";
            }
            AnalyticsEvent event = new AnalyticsEvent(eventName, 0);
            event.putString("from", prevPackage);
            event.putString("to", currentPackage);
            event.putString("reason", "onboarding");
            ((AnalyticsTracker) (Analytics) this.analytics).track(event, false);
            // Updated only after logging, so the next call compares against the package just
            // reported.
            this.lastPackage = currentPackage;
        }
    }

    public final void dismiss() {
        ToggleState toggleState = (ToggleState) this.dragBarHolder;
        // The toggle is cleared before either closing path runs.
        toggleState.set(false);
        Session session = (Session) this.sheetHolder;
        boolean isManuallyDismissed = false;
        if (session != null) {
            Function1 callback = session.onFinish;
            if (callback != null) {
                // The session's finish callback receives the activation activity and replaces the
                // direct finish below.
                callback.invoke((ActivationActivity) this.activity);
                isManuallyDismissed = true;
            }
        }
        // Without a finish callback the hosting activity is closed directly.
        if (!isManuallyDismissed) {
            Navigator navigator = (Navigator) this.navigator;
            navigator.activity.finish();
        }
    }

/* LEFT OUT: the browser-sheet form's binding.BrowserToolbarBinding and the dependency-graph form's factories.DependentFactory, providers.ConstantFactory/SharedFactory and themes.CompositeFactory are not written; nothing constructs these forms (app.di3.MembersInjector builds the activation form)
    // Wires up the dependency providers.
    public OnboardingController(Context context, AppPreferences preferences, String s) {
        // Dependency-graph form: context holds the controller itself, and each other field holds a
        // Provider or Factory rather than a value.
        this.context = this;
        this.analytics = InstanceFactory.create(context);
        this.navigator = InstanceFactory.create(preferences);
        // DoubleCheck wraps each factory so it is created once and then cached for later get
        // calls.
        this.database = DoubleCheck.provider(ConstantFactory.INSTANCE);
        this.activity = DoubleCheck.provider(SharedFactory.INSTANCE);
        Provider contextProvider = (Provider) this.analytics;
        this.requestHolder = DoubleCheck.provider(new DependentFactory(contextProvider, 9));
        InstanceFactory nameFactory = (InstanceFactory) InstanceFactory.create(s);
        this.dragBarHolder = nameFactory;
        // A nullable factory that always supplies null, passed on as the composite's seventh
        // dependency.
        Factory nullFactory = InstanceFactory.createNullable(null);
        this.lastPackage = nullFactory;
        Provider contextProvider2 = (Provider) this.analytics;
        Provider preferencesProvider = (Provider) this.navigator;
        Provider constantProvider = (Provider) this.database;
        Provider sharedProvider = (Provider) this.activity;
        Provider dependentProvider = (Provider) this.requestHolder;
        // Composite depends on every earlier provider, so they must be assigned before this line.
        Provider compositeProvider = DoubleCheck.provider(new CompositeFactory(contextProvider2, preferencesProvider,
                constantProvider, sharedProvider, dependentProvider, nameFactory, nullFactory, 3));
        this.sheetHolder = compositeProvider;
        // Built on the composite provider, so it must come after sheetHolder is assigned.
        this.webViewHolder = DoubleCheck.provider(new DependentFactory(compositeProvider, 8));
    }

    public OnboardingController(Context context, Configuration configuration, TaskExecutor taskExecutor,
                                ForegroundProcessor foregroundProcessor, WorkDatabase workDatabase, WorkSpec workSpec,
                                ArrayList tags) {
        this.webViewHolder = new PickerItemBinding(6, 0);
        // The application context is kept so the controller does not hold on to a shorter-lived
        // context.
        this.context = context.getApplicationContext();
        this.database = taskExecutor;
        this.navigator = foregroundProcessor;
        this.activity = configuration;
        this.requestHolder = workDatabase;
        this.dragBarHolder = workSpec;
        this.sheetHolder = tags;
    }
LEFT OUT end */
}

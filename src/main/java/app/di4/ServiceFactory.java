package app.di4;

import android.os.Handler;
import android.os.Looper;

/* LEFT OUT: its classes are not written yet (SDK user, feature settings, dashboard, core stores, quick links); the main app's injection does not ask for these kinds
import account.SdkUser;
LEFT OUT end */

import analytics.Analytics;
/* LEFT OUT: its classes are not written yet (SDK user, feature settings, dashboard, core stores, quick links); the main app's injection does not ask for these kinds
import analytics.AnalyticsTracker;
LEFT OUT end */

/* LEFT OUT: its classes are not written yet (SDK user, feature settings, dashboard, core stores, quick links); the main app's injection does not ask for these kinds
import app.core.CoreCache;
import app.core.CoreDefaults;
import app.core.CoreStore;
import app.core.JsonErrors;
LEFT OUT end */
import app.home.nav.HomeScreenConfig;
import app.keyboard.callbacks.SdkComponent;
import app.network.NetworkObserver;

import app.ui.buttons.NestedButtonsState;
/* LEFT OUT: its classes are not written yet (SDK user, feature settings, dashboard, core stores, quick links); the main app's injection does not ask for these kinds
import buttons.NestedButtonsStyle;
LEFT OUT end */

/* LEFT OUT: its classes are not written yet (SDK user, feature settings, dashboard, core stores, quick links); the main app's injection does not ask for these kinds
import collections.CollectionUtils;
LEFT OUT end */

/* LEFT OUT: its classes are not written yet (SDK user, feature settings, dashboard, core stores, quick links); the main app's injection does not ask for these kinds
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesViewState;
LEFT OUT end */
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.MochaSdkConfig;


/* LEFT OUT: its classes are not written yet (SDK user, feature settings, dashboard, core stores, quick links); the main app's injection does not ask for these kinds
import dashboard.DashboardState;
LEFT OUT end */

import ie.DependenciesComponent;
/* LEFT OUT: its classes are not written yet (SDK user, feature settings, dashboard, core stores, quick links); the main app's injection does not ask for these kinds
import deps.FeatureSettings;
LEFT OUT end */


import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;

import javax.inject.Provider;

/* LEFT OUT: its classes are not written yet (SDK user, feature settings, dashboard, core stores, quick links); the main app's injection does not ask for these kinds
import quicklinks.MochaSdkQuickLinksCompanion;
import quicklinks.QuickLinksState;
LEFT OUT end */

import theme.KeyboardThemesRepository;

/**
 * A single provider class whose kind selects what get() builds; each kind value must stay mapped
 * to the same product or injection sites receive the wrong type.
 */
public final class ServiceFactory implements Provider {

    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    public static Analytics provideAnalytics() {
        DependenciesComponent appComponent = db.SdkHolder.privateInstance;
        if (appComponent != null) {
            Analytics analytics = ((DependenciesComponent) appComponent).analytics();
            Preconditions.checkNotNullFromProvides(analytics);
            return analytics;
        }
        // throwUninitialized reports the missing registry entry; throw null is unreachable and
        // only ends the method for the compiler.
        util.Checks.throwUninitialized("privateInstance");
        throw null;
    }

    public static Handler provideMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static KeyboardThemesRepository provideFeatureComponent() {
        DependenciesComponent component = db.SdkHolder.privateInstance;
        if (component != null) {
            KeyboardThemesRepository repository = component.themesRepository();
            Preconditions.checkNotNullFromComponent(repository);
            return repository;
        }
        util.Checks.throwUninitialized("component");
        throw null;
    }

/* LEFT OUT: its classes are not written yet (SDK user, feature settings, dashboard, core stores, quick links); the main app's injection does not ask for these kinds
    public static FeatureSettings provideFeatureSettings() {
        DependenciesComponent component = db.SdkHolder.privateInstance;
        if (component == null) {
            util.Checks.throwUninitialized("component");
            throw null;
        }
        // Reads through the feature component's provider, so scoping is decided by that provider,
        // not here.
        FeatureSettings featureSettings = (FeatureSettings) component.featureSettingsProvider.get();
        Preconditions.checkNotNullFromProvides(featureSettings);
        return featureSettings;
    }
LEFT OUT end */

    public final Handler provideHandler() {
        switch (this.kind) {
            // Kind 4 and every other kind produce the same main-looper handler; each call returns
            // a new Handler.
            case 4:
                return new Handler(Looper.getMainLooper());
            default:
                return provideMainHandler();
        }
    }

/* LEFT OUT: its classes are not written yet (SDK user, feature settings, dashboard, core stores, quick links); the main app's injection does not ask for these kinds
    public final SdkUser provideUser() {
        switch (this.kind) {
            // Kinds 10, 22 and the rest pick different SDK user sources: 10 reads field b via
            // ProviderHolder, 22 reads b via SdkComponents, others read a.
            case 10: {
                SdkUser value = (SdkUser) ((com.qualeren.sdk.di.a_2) ProviderHolder.providers.getValue()).b.getValue();
                Preconditions.checkNotNullFromProvides(value);
                return value;
            }
            case 22: {
                SdkUser value2 = (SdkUser) ((com.qualeren.sdk.di.a_2) deps.SdkComponents.sdkComponent.getValue()).b.getValue();
                Preconditions.checkNotNullFromProvides(value2);
                return value2;
            }
            default: {
                SdkUser value3 = (SdkUser) ((com.qualeren.sdk.di.a_2) deps.SdkComponents.sdkComponent.getValue()).a.getValue();
                Preconditions.checkNotNullFromProvides(value3);
                return value3;
            }
        }
    }
LEFT OUT end */

    @Override
    public final Object get() {
        int selector = this.kind;
        switch (selector) {
            case 0:
                return provideAnalytics();
            case 1:
                // No value is taken from the component; the check only enforces that startup
                // registration has happened before a DateTime is handed out.
                if (db.SdkHolder.privateInstance == null) {
                    util.Checks.throwUninitialized("privateInstance");
                    throw null;
                }
                return new DateTime();
            case 2:
                return provideFeatureComponent();
            case 3: {
                if (db.SdkHolder.privateInstance == null) {
                    util.Checks.throwUninitialized("privateInstance");
                    throw null;
                }
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // Logging level 1 is set on every new interceptor; each call creates a fresh one.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                return loggingInterceptor;
            }
            case 4:
                return provideHandler();
            case 5: {
                DependenciesComponent appComponent = db.SdkHolder.privateInstance;
                if (appComponent != null) {
                    MochaSdkConfig sdkConfig = (MochaSdkConfig) appComponent.sdkConfigProvider.get();
                    Preconditions.checkNotNullFromProvides(sdkConfig);
                    return sdkConfig;
                }
                util.Checks.throwUninitialized("privateInstance");
                throw null;
            }
            case 6: {
                DependenciesComponent appComponent = db.SdkHolder.privateInstance;
                if (appComponent != null) {
                    NetworkObserver networkObserver = (NetworkObserver) appComponent.networkObserverProvider.get();
                    Preconditions.checkNotNullFromProvides(networkObserver);
                    return networkObserver;
                }
                util.Checks.throwUninitialized("privateInstance");
                throw null;
            }
            case 7: {
                DependenciesComponent appComponent = db.SdkHolder.privateInstance;
                if (appComponent != null) {
                    DependenciesComponent dependenciesComponent = (DependenciesComponent) appComponent;
                    // Wraps the network observer from its provider rather than the direct accessor
                    // used by kind 6.
                    return new SdkComponent((NetworkObserver) dependenciesComponent.networkObserverProvider.get());
                }
                util.Checks.throwUninitialized("privateInstance");
                throw null;
            }
            case 8:
                return new DispatcherProvider(0);
/* LEFT OUT: its classes are not written yet (SDK user, feature settings, dashboard, core stores, quick links); the main app's injection does not ask for these kinds
            case 9: {
                FeatureSettings featureSettings;
                // The inner switch sees only 9 here, so kind 9 always takes the provided settings.
                switch (selector) {
                    case 9:
                        featureSettings = provideFeatureSettings();
                        break;
                    default:
                        featureSettings = new FeatureSettings();
                        break;
                }
                return featureSettings;
            }
            case 10:
                return provideUser();
LEFT OUT end */
            case 11: {
                // Reading the field makes sure AppConstants is initialized.
                config.ScreenConfig homeConfig = app.home.nav.AppConstants.DEFAULT_CONFIG;
                return new HomeScreenConfig();
            }
/* LEFT OUT: its classes are not written yet (SDK user, feature settings, dashboard, core stores, quick links); the main app's injection does not ask for these kinds
            case 12:
                return new DashboardState();
            case 13:
                return new ThemesViewState();
            case 14:
                return new AnalyticsTracker();
            case 15:
                return new CoreStore();
            case 16:
                return new CoreCache();
            case 17:
                return new NestedButtonsState();
            case 18:
                return new NestedButtonsStyle();
LEFT OUT end */
            case 19:
                return provideHandler();
/* LEFT OUT: its classes are not written yet (SDK user, feature settings, dashboard, core stores, quick links); the main app's injection does not ask for these kinds
            case 20:
                return tracking.SessionManager.instance;
            case 21: {
                FeatureSettings featureSettings;
                // Here selector is 21, so the default branch always runs and a new, unprovided
                // FeatureSettings is returned.
                switch (selector) {
                    case 9:
                        featureSettings = provideFeatureSettings();
                        break;
                    default:
                        featureSettings = new FeatureSettings();
                        break;
                }
                return featureSettings;
            }
            case 22:
                return provideUser();
            // Kind 23 falls into provideUser's default branch and gets field a.
            case 23:
                return provideUser();
            case 24:
                ((com.qualeren.sdk.di.a_2) deps.SdkComponents.sdkComponent.getValue()).getClass();
                return CollectionUtils.instance();
            case 25:
                return new JsonErrors();
            case 26: {
                com.qualeren.sdk.search.j_2 searchWidgetImpressions = MochaSdk.INSTANCE.getMochaSearchWidgetImpressions();
                Preconditions.checkNotNullFromProvides(searchWidgetImpressions);
                return searchWidgetImpressions;
            }
            case 27:
                return new CoreDefaults();
            case 28:
                return new QuickLinksState();
            // Any kind above 28 or below 0 also lands here rather than failing.
            default:
                return new MochaSdkQuickLinksCompanion();
LEFT OUT end */
            default:
                throw new UnsupportedOperationException("kind " + selector + " is left out");
        }
    }
}

package onboarding2;

import android.content.Context;
import android.os.Handler;

/* LEFT OUT: androidx.lifecycle.m0_2 is LiveData's shortened name; only case 16 (fenced) uses it
import androidx.lifecycle.m0_2;
LEFT OUT end */

import analytics.Analytics;
import mivilor.cache.ItemCache;
import app.keyboard.callbacks.AppEnvironment;
import app.keyboard.callbacks.MessagePresenter;
import app.keyboard.callbacks.SdkComponent;
import app.keyboard.callbacks.TouchPointHelper;
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;
import com.qualeren.keyboard.livescore.api.repository.LiveScoreSocketRepository;
import com.qualeren.keyboard.livescore.api.service.LiveScoreSocketApiService;
import com.qualeren.sdk.MochaSdkConfig;
/* LEFT OUT: only case 14 (left out below: UserVibesModule is not written) uses it
import com.qualeren.sdk.di.UserVibesModule;
LEFT OUT end */
import com.qualeren.sdk.internal.framework.analytics.AnalyticsTracker;
import com.qualeren.sdk.internal.framework.data.ApiKeyStore;
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
/* LEFT OUT: the code's framework.data.SearchTermsSource is StopWords there; only case 26 (fenced) uses it
import com.qualeren.sdk.internal.framework.data.SearchTermsSource;
LEFT OUT end */
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.links.LinkFactory;
import com.qualeren.sdk.internal.framework.ml.MlState;
import com.qualeren.sdk.internal.framework.route.BrandNavigator;
import com.qualeren.sdk.internal.framework.route.DeepLinkHandler;
import com.qualeren.sdk.internal.framework.route.IntentHandler;
import com.qualeren.sdk.internal.framework.route.Navigation;
import com.qualeren.sdk.internal.framework.route.PackageNameHandler;
import com.qualeren.sdk.internal.framework.route.ProductNavigator;
import com.qualeren.sdk.internal.framework.route.QuickLinkNavigator;
import com.qualeren.sdk.internal.framework.route.RouteConfigHolder;
import com.qualeren.sdk.internal.framework.route.RouteState;
import com.qualeren.sdk.internal.repository.search.SearchComponents;
import com.qualeren.sdk.internal.repository.search.SearchModules;
import com.qualeren.sdk.internal.repository.search.SearchTermsAdapter;
import com.qualeren.sdk.shop.MochaShopSdk;
import com.qualeren.sdk.sync.SyncConfig;
import com.qualeren.sdk.user.UserStore;
import com.qualeren.sdk.vibes.VibesRepository;
import app.core.AnalyticsReporter;
/* LEFT OUT: only cases 5-7 (left out below: OkHttp's and the hub's parts under other names, not written) use it
import coroutines.Dispatcher;
LEFT OUT end */
import app.di2.ContextHolder;
import app.di2.ErrorMessageHandler;
import dagger.internal.Factory;
/* LEFT OUT: only cases 5-7 (left out below: OkHttp's and the hub's parts under other names, not written) use these
import http.HttpClient;
import http.HttpClientBuilder;
import hub.HubRepository;
import hub.HubService;
LEFT OUT end */
import javax.inject.Provider;
/* LEFT OUT: only cases 5-7 (left out below: OkHttp's and the hub's parts under other names, not written) use it
import logging.LoggingInterceptor;
LEFT OUT end */
import app.network.NetworkMonitor;
import themes.picker.ThemePickerPresenter;
import session.SessionManager;
import app.theme.DrawableFactory;
import app.theme.KeyStyles;
import theme.KeyboardThemesRepository;
/* LEFT OUT: only case 2 (left out below: DatadogAnalytics is out of the build) uses it
import app.analytics.DatadogAnalytics;
LEFT OUT end */

import java.util.concurrent.TimeUnit;

/**
 * One class serves many bindings. The id picks the type built, and the two providers supply its
 * constructor arguments in the order each case casts them.
 */
public final class OnboardingFactory implements Factory {
    // Selects which object get() builds.
    public final int id;
    /**
     * Each case casts the provided values. If a provider gives a different type than the chosen
     * case expects, get() throws ClassCastException.
     */
    public final Provider dependencyA;
    public final Provider dependencyB;

    public OnboardingFactory(Provider dependencyA, Provider dependencyB, int id) {
        this.id = id;
        this.dependencyA = dependencyA;
        this.dependencyB = dependencyB;
    }

    /**
     * Id 11 builds a MessagePresenter from a Context and a Handler.
     */
    public static OnboardingFactory ofIndex11(Provider dependencyA, Provider dependencyB) {
        return new OnboardingFactory(dependencyA, dependencyB, 11);
    }

    /**
     * Id 12 builds an ErrorMessageHandler. Its first provider must yield a MessagePresenter, such
     * as one made through ofIndex11.
     */
    public static OnboardingFactory ofIndex12(Provider dependencyA, Provider dependencyB) {
        return new OnboardingFactory(dependencyA, dependencyB, 12);
    }

    @Override
    public final Object get() {
        // Every call builds a new object; nothing is cached here.
        switch (id) {
            case 0: {
                    Provider dependencyA = this
                        .dependencyA;
                    Provider dependencyB = this
                        .dependencyB;
                    return new OnboardingNavigator((ActivationActivity)dependencyA
                        .get(), (SessionManager)dependencyB.get());
                    }
            case 1: return new AnalyticsReporter((Context) dependencyA.get(), (MochaSdkConfig) dependencyB.get());
/* LEFT OUT: app.analytics.DatadogAnalytics is out of the build (a copy of the Datadog SDK); nothing builds this factory with id 2
            case 2: {
                // dependencyA is queried before dependencyB, even though its value is the second
                // constructor argument.
                Analytics analytics = (Analytics) dependencyA.get();
                return new DatadogAnalytics((Context) dependencyB.get(), analytics);
            }
LEFT OUT end */
            // Ids 3 and 13 build the same type from the same argument kinds.
            case 3: return new NetworkMonitor((Context) dependencyA.get(), (Handler) dependencyB.get());
            case 4: return new DrawableFactory((Context) dependencyA.get(), (KeyStyles) dependencyB.get());
/* LEFT OUT: http.HttpClient/HttpClientBuilder, coroutines.Dispatcher, logging.LoggingInterceptor and hub.HubRepository/HubService (other names of OkHttp's and the hub's parts) are not written; nothing builds this factory with ids 5-7
            case 5: {
                HttpClient client = (HttpClient) dependencyA.get();
                Dispatcher dispatcher = (Dispatcher) dependencyB.get();
                // The service is created inside this case, so each repository gets its own
                // service.
                return new LiveScoreSocketRepository(new LiveScoreSocketApiService(dispatcher, client));
            }
            case 6: {
                SdkComponent noNetworkInterceptor = (SdkComponent) dependencyA.get();
                LoggingInterceptor loggingInterceptor = (LoggingInterceptor) dependencyB.get();
                HttpClientBuilder builder = new HttpClientBuilder();
                // Added in this order: the SdkComponent first, then the logging interceptor.
                builder.addInterceptor(noNetworkInterceptor);
                builder.addInterceptor(loggingInterceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(10L, unit);
                builder.readTimeout(10L, unit);
                return new HttpClient(builder);
            }
            case 7: return new HubRepository((HubService) dependencyA.get(), (ItemCache) dependencyB.get());
LEFT OUT end */
            case 8: return new ThemePickerPresenter((KeyboardThemesRepository) dependencyA.get(), (Analytics) dependencyB.get());
            // Passes the provider dependencyB itself rather than calling get() on it, so nothing
            // is read from it here.
            case 9: return new AppEnvironment((Context) dependencyA.get(), dependencyB);
            case 10: {
                // The Handler is read first, though it is passed as the second argument.
                Handler handler = (Handler) dependencyA.get();
                return new TouchPointHelper((Context) dependencyB.get(), handler);
            }
            case 11: return new MessagePresenter((Context) dependencyA.get(), (Handler) dependencyB.get());
            case 12: return new ErrorMessageHandler((MessagePresenter) dependencyA.get(), (ContextHolder) dependencyB.get());
            case 13: return new NetworkMonitor((Context) dependencyA.get(), (Handler) dependencyB.get());
/* LEFT OUT: com.qualeren.sdk.di.UserVibesModule is not written; nothing builds this factory with id 14
            case 14: return new UserVibesModule((UserStore) dependencyA.get(), (VibesRepository) dependencyB.get());
LEFT OUT end */
            case 15: return new ApiKeyStore((Context) dependencyA.get(), (AppPreferences) dependencyB.get());
/* LEFT OUT: androidx.lifecycle.m0_2 is LiveData's shortened name (MlState takes a LiveData); nothing builds this factory with id 16 (DependencyContainer makes the MlState)
            case 16: return new MlState((DatabaseHolder) dependencyA.get(), (m0_2) dependencyB.get());
LEFT OUT end */
            case 17: return new BrandNavigator((Navigation) dependencyA.get(), (AnalyticsTracker) dependencyB.get());
            case 18: return new DeepLinkHandler((Context) dependencyA.get(), (IntentHandler) dependencyB.get());
            case 19: return new PackageNameHandler((Context) dependencyA.get(), (IntentHandler) dependencyB.get());
            case 20: return new ProductNavigator((Navigation) dependencyA.get(), (AnalyticsTracker) dependencyB.get());
            case 21: return new QuickLinkNavigator((Navigation) dependencyA.get(), (AnalyticsTracker) dependencyB.get());
            case 22: return new RouteConfigHolder((ClientConfigLoader) dependencyA.get(), (Navigation) dependencyB.get());
            case 23: return new RouteState((ClientConfigLoader) dependencyA.get(), (Navigation) dependencyB.get());
            case 24: return new SearchComponents((DatabaseHolder) dependencyA.get(), (LinkFactory) dependencyB.get());
            case 25: return new SearchModules((DatabaseHolder) dependencyA.get(), (LinkFactory) dependencyB.get());
/* LEFT OUT: the code's framework.data.SearchTermsSource is StopWords there (SearchTermsAdapter takes it); nothing builds this factory with id 26
            case 26: return new SearchTermsAdapter((SearchTermsSource) dependencyA.get(), (DatabaseHolder) dependencyB.get());
LEFT OUT end */
            case 27: return new MochaShopSdk((AppPreferences) dependencyA.get(), (ProductNavigator) dependencyB.get());
            // Any id outside 0 to 27, negative ones included, builds a SyncConfig.
            default: return new SyncConfig((AppPreferences) this.dependencyA.get(),
                    (ClientConfigLoader) this.dependencyB.get());
        }
    }
}

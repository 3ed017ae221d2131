package p6;

import app.config.DependencyProvider;
import app.di3.ComponentProvider;
import app.di4.ServiceFactory;
import app.factories.SdkSetup;
import app.keyboard.callbacks.SdkComponent;

import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
import com.qualeren.sdk.MochaSdk;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import events.StickerEventBus;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The application-wide component of the main app: the providers that app/di3's per-activity
 * component reads, and the provider of the MainAppActivity injector factory. The providers read
 * the app's dependencies component (db.SdkHolder) only when asked, after the app's start.
 */
public final class AppComponent {
    public final CalsaraApplication application;

    // Dagger's self reference: the component that the activity components are built from.
    public final AppComponent parent = this;

    public Provider serviceProvider;

    public Provider handlerProvider;

    public Provider schedulersProvider;

    public Provider jsonProvider;

    public Provider configProvider;

    public Provider adsProvider;

    public Provider stickerRepositoryProvider;

    public Provider mainAppInjectorProvider;

    public AppComponent(CalsaraApplication application) {
        this.application = application;
        // the application's context, the main thread's handler, the Rx schedulers, the network observer
        this.serviceProvider = InstanceFactory.create(application);
        this.handlerProvider = new ServiceFactory(4);
        this.schedulersProvider = new ServiceFactory(8);
        this.jsonProvider = new ServiceFactory(6);
        // The news API's client (DependencyProvider id 0) over the SDK's network set-up, with the
        // config the SDK was started with (JalbedorSdk.start).
        Provider<SdkSetup> sdkSetup = () -> new SdkSetup((SdkComponent) new ServiceFactory(7).get(),
                (HttpLoggingInterceptor) new ServiceFactory(3).get(), MochaSdk.sdk.config);
        this.configProvider = DoubleCheck.provider(new DependencyProvider(sdkSetup, 0));
        this.mainAppInjectorProvider = new ComponentProvider(this, 0);
        // The stickers tab's event bus, observing the SDK's sync status from its first use (on the main thread).
        this.stickerRepositoryProvider = DoubleCheck.provider(() -> {
            StickerEventBus bus = new StickerEventBus();
            MochaSdk.syncStatusLiveData().observeForever(bus.statusObserver);
            return bus;
        });
    }

    /** Sets the application's injector: the activities it injects, each by its injector factory. */
    public void inject(CalsaraApplication app) {
        Map map = Collections.singletonMap(MainAppActivity.class, mainAppInjectorProvider);
        app.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
    }
}

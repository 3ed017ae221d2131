package p6;

import com.calsara.keyboard.CalsaraApplication;

import javax.inject.Provider;

/**
 * The application-wide component of the main app: the providers that app/di3's per-activity
 * component reads, and the provider of the MainAppActivity injector factory.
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
    }
}

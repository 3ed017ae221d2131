package app.di4;

/* LEFT OUT: lazy.ChoiceResponse and the SDK graph initializer (app.device.ServiceProvider.INITIALIZER, com.qualeren.sdk.di.a_2) are not written (ServiceProvider is a Datadog copy kept out); only app.di4.ServiceFactory kind 10 reads this, and that kind is left out too
import lazy.ChoiceResponse;
LEFT OUT end */

/**
 * Holds the lazily created provider set; ServiceFactory kind 10 reads from it.
 */
public abstract class ProviderHolder {
/* LEFT OUT: lazy.ChoiceResponse and the SDK graph initializer (app.device.ServiceProvider.INITIALIZER, com.qualeren.sdk.di.a_2) are not written (ServiceProvider is a Datadog copy kept out); only app.di4.ServiceFactory kind 10 reads this, and that kind is left out too
    public static final ChoiceResponse providers = new ChoiceResponse(app.device.ServiceProvider.INITIALIZER);
LEFT OUT end */
}

package app.di4;

import lazy.ChoiceResponse;

/**
 * Holds the lazily created provider set; ServiceFactory kind 10 reads from it.
 */
public abstract class ProviderHolder {
    public static final ChoiceResponse providers = new ChoiceResponse(app.device.ServiceProvider.INITIALIZER);
}

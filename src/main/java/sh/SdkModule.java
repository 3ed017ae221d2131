package sh;

import ue.SdkServices;

/**
 * The SDK services module that JalbedorSdk.start builds after the SDK starts and hands to the
 * keyboard's defaults (app.ime.Defaults.callback).
 */
public final class SdkModule {
    public final SdkServices services;
    public final Object parent;

    public SdkModule(SdkServices services, Object parent) {
        this.services = services;
        this.parent = parent;
    }
}

package components;

import com.qualeren.sdk.content.MochaContentSdk;
import com.qualeren.sdk.internal.framework.data.ContentNotifier;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The content SDK's component (MochaApp.contentComponent): its provider gives the one
 * MochaContentSdk, fed by the framework's ContentNotifier.
 */
public final class ContentComponent {
    public final ContentNotifier contentNotifier;
    public final int kind;
    public final Provider<MochaContentSdk> sdkProvider;

    public ContentComponent(ContentNotifier contentNotifier, int kind) {
        this.contentNotifier = contentNotifier;
        this.kind = kind;
        this.sdkProvider = DoubleCheck.provider(() -> new MochaContentSdk(contentNotifier));
    }
}

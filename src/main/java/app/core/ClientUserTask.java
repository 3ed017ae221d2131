/*
 * One task object whose integer mode decides what invoke does. Modes 0 and 1 return a string from
 * resolveValue. Any other mode saves the value as "user-id" in the user store's preferences,
 * records it as the client_user_id analytics property and returns Unit. In resolveValue, mode 0
 * returns the value unchanged. Any other mode treats the value as a domain and builds a link
 * through the SDK's monetisation link builder.
 */
package app.core;

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.internal.SdkDependencies;
import com.qualeren.sdk.internal.framework.links.LinkBuilder;
import com.qualeren.sdk.internal.repository.monetisation.MonetisationRepository;
import com.qualeren.sdk.user.UserStore;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClientUserTask extends Lambda implements Function0 {
    public final int mode;
    public final String value;

    /**
     * The string is stored without a check; only the link path rejects null, through its "domain"
     * check.
     */
    public ClientUserTask(String str, int mode) {
        super(0);
        this.mode = mode;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        String value = this.value;
        switch (mode) {
            case 0:
                return resolveValue();
            case 1:
                return resolveValue();
            default:
                UserStore userStore = MochaSdk.INSTANCE.getUserRepository();
                userStore.preferences.edit().putString("user-id", value).apply();
                ((AnalyticsTracker) userStore.analytics).recordProperty("client_user_id", value);
                return Unit.INSTANCE;
        }
    }

    public final String resolveValue() {
        int mode = this.mode;
        String value = this.value;
        switch (mode) {
            case 0:
                return value;
            default:
                // The sdk, monetisationRepository and linkBuilder must each be set already. A
                // missing one throws an uninitialized-property exception instead of yielding null.
                SdkDependencies sdkDependencies = MochaSdk.sdk;
                if (sdkDependencies == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sdk");
                    throw null;
                }
                MonetisationRepository monetisationRepository = sdkDependencies.monetisationRepository;
                if (monetisationRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("monetisationRepository");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(value, "domain");
                LinkBuilder linkBuilder = monetisationRepository.linkBuilder;
                if (linkBuilder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("linkBuilder");
                    throw null;
                }
                // When the configured prefix is null, the built-in redirect prefix is used, so a
                // link is built either way.
                String prefix = linkBuilder.configProvider.current().prefix;
                if (prefix == null) {
                    linkBuilder.defaults.getClass();
                    prefix = "https://redirect.example/link/r/";
                }
                return linkBuilder.buildLink(value, prefix);
        }
    }
}

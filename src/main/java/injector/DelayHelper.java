package injector;

import core.CoreComponent;

import com.qualeren.sdk.ml.internal.di.MlComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Holds the ML SDK's components and error tracker, set once by MochaMlSdk.initialize. */
public final class DelayHelper {
    public static CoreComponent coreComponent;
    public static MlComponent eventsDao;
    public static Function1<? super Throwable, Unit> adFailedListener;

    private DelayHelper() {
    }
}

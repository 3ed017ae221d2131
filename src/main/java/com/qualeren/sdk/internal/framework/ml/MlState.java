package com.qualeren.sdk.internal.framework.ml;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import app.keyboard2.DatabaseProxyHandler;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import timber.log.Timber;

/**
 * Holds what the ML init step reads: the database proxy wrapper, the sync mode and the initialized
 * flag.
 */
public final class MlState implements MlFeature {
    public final LiveData syncStatusLiveData;
    public final DatabaseProxyHandler proxyHelper;
    /**
     * False until the init action has finished initializing the SDK.
     */
    public boolean initialized;
    // The ML SDK's error tracker: errors are logged.
    public final Function1<Throwable, Unit> syncMode = error -> {
        Timber.e(error);
        return Unit.INSTANCE;
    };

    public MlState(DatabaseHolder proxy, LiveData syncStatusLiveData) {
        this.syncStatusLiveData = syncStatusLiveData;
        this.proxyHelper = new DatabaseProxyHandler(proxy);
    }

    /**
     * Starts the ML SDK once the sync status is known (see SearchCoroutine); blocks the calling
     * background thread until then.
     */
    public void initialise(Context context) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> SearchCoroutineKt.searchCoroutine(context, this, continuation));
    }
}

/*
 * Supplies RxJava schedulers through SchedulerProvider: mainThread returns the Android main-thread
 * scheduler and io returns the shared io scheduler. The kind field picks a switch branch, but case
 * 0 and default return the same schedulers, so every kind gives identical results.
 */
package app.di4;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import app.keyboard.callbacks.SchedulerProvider;

public final class DispatcherProvider implements SchedulerProvider {

    public final int kind;

    public DispatcherProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Scheduler mainThread() {
        switch (this.kind) {
            case 0:
                return AndroidSchedulers.mainThread();
            default:
                return AndroidSchedulers.mainThread();
        }
    }

    @Override
    public final Scheduler io() {
        switch (this.kind) {
            case 0:
                Scheduler io = Schedulers.io();
                // Kotlin's check throws NullPointerException if io() yields null, so callers never
                // receive a null scheduler.
                Intrinsics.checkNotNullExpressionValue(io, "io(...)");
                return io;
            default:
                Scheduler io2 = Schedulers.io();
                Intrinsics.checkNotNullExpressionValue(io2, "io(...)");
                return io2;
        }
    }
}

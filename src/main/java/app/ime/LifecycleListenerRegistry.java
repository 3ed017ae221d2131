/*
 * Registers and unregisters lifecycle listeners by adding them to, or removing them from, the
 * service's own listener list; the registry holds nothing but the service reference and rejects
 * null listeners.
 */
package app.ime;

import com.qualeren.keyboard.framework.MochaIME;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleListenerRegistry implements LifecycleOwner {
    public final MochaIME ime;

    public LifecycleListenerRegistry(MochaIME mochaIME) {
        this.ime = mochaIME;
    }

    @Override
    public final void addLifecycleListener(LifecycleListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.ime.lifecycleEventListeners.add(listener);
    }

    @Override
    public final void removeLifecycleListener(LifecycleListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.ime.lifecycleEventListeners.remove(listener);
    }
}

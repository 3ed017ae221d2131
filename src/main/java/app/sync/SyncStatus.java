package app.sync;

import java.util.concurrent.CopyOnWriteArrayList;

import ie.StatusListeners;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Work to run again each time an SDK sync ends (the themes panel reloads the SDK's themes): the
 * callbacks run when the SDK's sync-running flag turns false.
 */
public final class SyncStatus {
    public final CopyOnWriteArrayList<Function0<?>> syncCallbacks = new CopyOnWriteArrayList<>();

    public SyncStatus(StatusListeners syncStatus) {
        syncStatus.addListener(running -> {
            if (!running) {
                for (Function0<?> callback : syncCallbacks) {
                    callback.invoke();
                }
            }
            return Unit.INSTANCE;
        });
    }
}

package androidx.lifecycle;

import com.qualeren.sdk.SyncStatus;

import kotlin.jvm.functions.Function0;

import sync.SyncStatusObserver;

/**
 * The sync status observer of sync.SyncStatusObserver (index 1), under the name its code uses: at
 * each sync status whose count (the observer's status mapper) is above 0 it runs the listeners
 * added so far.
 */
public final class IndexedObserver implements Observer<SyncStatus> {
    public final Object owner;
    public final int index;

    public IndexedObserver(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(SyncStatus status) {
        SyncStatusObserver observer = (SyncStatusObserver) owner;
        if (status == null || ((Number) observer.statusMapper.invoke(status)).intValue() <= 0) {
            return;
        }
        for (Object listener : new java.util.ArrayList<Object>(observer.listeners)) {
            ((Function0<?>) listener).invoke();
        }
    }
}

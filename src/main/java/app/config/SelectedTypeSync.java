package app.config;

import fe.ActivityListener;
import fe.ActivityState;

import java.util.Collection;

import app.keyboard.callbacks.SyncCallback;

import kj.CollectionUtils3;

import om.MutableState;

public final class SelectedTypeSync implements SyncCallback {
    @Override
    public final void sync() {
        // Touches the companion so its class is initialised before the shared state is read.
        ActivityListener.Companion.getClass();
        MutableState state = ActivityState.listeners;
        Collection collection = (Collection) state.getValue();

        /* Publishes the holder together with the current listeners. */
        state.setValue(CollectionUtils3.combine(ActivityHolder.INSTANCE, collection));
    }
}

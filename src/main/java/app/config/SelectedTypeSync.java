package app.config;

/* LEFT OUT: fe.ActivityState (the shared activity-listener state, om.MutableState), kj.CollectionUtils3 and ActivityListener.Companion are not written; nothing constructs this sync callback and nothing reads ActivityState.listeners
import fe.ActivityListener;
import fe.ActivityState;
LEFT OUT end */

import java.util.Collection;

import app.keyboard.callbacks.SyncCallback;

/* LEFT OUT: fe.ActivityState (the shared activity-listener state, om.MutableState), kj.CollectionUtils3 and ActivityListener.Companion are not written; nothing constructs this sync callback and nothing reads ActivityState.listeners
import kj.CollectionUtils3;

import om.MutableState;
LEFT OUT end */

public final class SelectedTypeSync implements SyncCallback {
    @Override
    public final void sync() {
/* LEFT OUT: fe.ActivityState (the shared activity-listener state, om.MutableState), kj.CollectionUtils3 and ActivityListener.Companion are not written; nothing constructs this sync callback and nothing reads ActivityState.listeners
        // Touches the companion so its class is initialised before the shared state is read.
        ActivityListener.Companion.getClass();
        MutableState state = ActivityState.listeners;
        Collection collection = (Collection) state.getValue();

LEFT OUT end */
        /* Publishes the holder together with the current listeners. */
/* LEFT OUT: fe.ActivityState (the shared activity-listener state, om.MutableState), kj.CollectionUtils3 and ActivityListener.Companion are not written; nothing constructs this sync callback and nothing reads ActivityState.listeners
        state.setValue(CollectionUtils3.combine(ActivityHolder.INSTANCE, collection));
LEFT OUT end */
    }
}

package app.keyboard.callbacks;

import io.reactivex.Scheduler;

/**
 * The Rx schedulers the app's presenters subscribe and observe on.
 */
public interface SchedulerProvider {
    Scheduler io();

    Scheduler mainThread();
}

package app.di4;

import scheduling.InputItemBinding;

import app.keyboard.callbacks.SchedulerProvider;

/**
 * Both kinds currently return identical schedulers, so kind has no effect here; branches are kept
 * per kind so they can diverge.
 */
public final class DispatcherProvider implements SchedulerProvider {

    public final int kind;

    public DispatcherProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final InputItemBinding defaultDispatcher() {
        switch (this.kind) {
            case 0:
                return mainthread.MainThreadScheduler.current();
            default:
                return mainthread.MainThreadScheduler.current();
        }
    }

    @Override
    public final InputItemBinding ioDispatcher() {
        switch (this.kind) {
            case 0:
                InputItemBinding io = schedulers.MochaSdkPropertiesCompanion.io;
                // The io scheduler is a static that may not be set yet; this fails immediately
                // with a clear message rather than handing out null.
                util.Checks.checkExpressionNotNull(io, "io(...)");
                return io;
            default:
                InputItemBinding io2 = schedulers.MochaSdkPropertiesCompanion.io;
                util.Checks.checkExpressionNotNull(io2, "io(...)");
                return io2;
        }
    }
}

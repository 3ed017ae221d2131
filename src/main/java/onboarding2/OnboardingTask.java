/*
 * Adapts a Kotlin Function0 to Runnable so it can be handed wherever a Runnable is expected; the
 * id is stored, yet run() invokes the same callback for each value.
 */
package onboarding2;

import kotlin.jvm.functions.Function0;

public final class OnboardingTask implements Runnable {
    public final int id;
    public final Function0 target;

    public OnboardingTask(Function0 target, int id) {
        this.id = id;
        this.target = target;
    }

    // Every id runs the wrapped callback.
    @Override
    public final void run() {
        switch (id) {
            case 0: target.invoke(); break;
            default: target.invoke(); break;
        }
    }
}

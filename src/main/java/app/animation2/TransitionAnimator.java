/*
 * Base class for animators tied to a PickerItemBinding. It holds the animator made by the subclass
 * and a duration that defaults to 350 ms, and its start method starts the animator only if one
 * exists and is not already running.
 */
package app.animation2;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.qualeren.sdk.internal.framework.database.PickerItemBinding;

public abstract class TransitionAnimator {
    public Animator animator;
    public long duration = 350L;
    public final PickerItemBinding helper;

    public TransitionAnimator(PickerItemBinding pickerItemBinding) {
        this.helper = pickerItemBinding;
        // createAnimator runs during this constructor, before any subclass fields are assigned.
        this.animator = createAnimator();
    }

    public abstract Animator createAnimator();

    public final void setDuration(long duration) {
        this.duration = duration;
        Animator animator = this.animator;
        // Only a ValueAnimator gets the new duration pushed to it. Any other animator just sees
        // the stored field change.
        if (animator instanceof ValueAnimator) {
            animator.setDuration(duration);
        }
    }

    public final void start() {
        Animator animator = this.animator;
        if (animator != null && !animator.isRunning()) {
            this.animator.start();
        }
    }
}

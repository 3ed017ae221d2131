/*
 * A transition whose animator is an empty AnimatorSet with ease-in-out timing. It also provides a
 * factory for int ValueAnimators that report each frame to an update callback along with a given
 * target. The values object is created once per instance.
 */
package app.animation2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.qualeren.sdk.internal.framework.database.PickerItemBinding;

import listeners.AnimatorUpdateCallback;

import values.StoreItemsContinuation;

public final class SetTransitionAnimator extends TransitionAnimator {
    public int from;
    public int to;
    public int radius;
    public int offset;
    public int size;
    public final StoreItemsContinuation values;

    public SetTransitionAnimator(PickerItemBinding pickerItemBinding) {
        super(pickerItemBinding);
        this.values = new StoreItemsContinuation();
    }

    @Override // app.animation2.TransitionAnimator
    public final Animator createAnimator() {
        // The TransitionAnimator constructor calls this method before this class's constructor
        // body has run. It must therefore not read values or the int fields, which are not yet
        // set.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    /**
     * Each call returns a new, separate animator. Nothing here adds it to the AnimatorSet or
     * starts it.
     */
    public final ValueAnimator newValueAnimator(int start, int end, long duration, ValueTarget target) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new AnimatorUpdateCallback(2, this, target));
        return animator;
    }
}

/*
 * Animates a shape between coordinates using four int animators played together. Two segment
 * animators each cover 80% of the duration, with the second starting 20% in, and a size animator
 * shrinks over the first half and grows back over the second. For seeking, applyProgress and
 * setProgress both map a progress fraction to a play time and set each child's current play time,
 * clamped to that child's delay and length. updateValues rebuilds the whole set only when an input
 * differs from the stored one.
 */
package app.animation2;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.qualeren.sdk.internal.framework.database.PickerItemBinding;

import holders.PropertyValuesHoldersCompanion;

import loaders.LoadItemsContinuation;

import values.MochaSdkSearchCompanion;

public final class StaggeredTransitionAnimator extends SyncStore {
    public final MochaSdkSearchCompanion bounds;

    public StaggeredTransitionAnimator(PickerItemBinding pickerItemBinding) {
        super(pickerItemBinding);
        this.bounds = new MochaSdkSearchCompanion();
    }

    @Override // animation.SyncStore
    public final SyncStore setAnimationDuration(long animationDuration) {
        // When the animator is the AnimatorSet built by updateValues, setDuration only stores the
        // value. The new duration reaches the children only at the next rebuild, and that happens
        // only when an input value changes.
        setDuration(animationDuration);
        return this;
    }

    @Override // animation.SyncStore
    public final TransitionAnimator applyProgress(float progress) {
        seekChildren(progress);
        return this;
    }

    @Override // animation.SyncStore
    public final SyncStore setProgress(float progress) {
        seekChildren(progress);
        return this;
    }

    @Override // animation.SyncStore
    public final SyncStore updateValues(int coordinateStart, int coordinateEnd, int radius, boolean reversed) {
        // If every input is unchanged, the current set and its children are kept. A duration
        // change alone therefore does not rebuild the animators.
        if (this.coordinateStart != coordinateStart || this.coordinateEnd != coordinateEnd || this.radius != radius || this.reversed != reversed) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            this.animator = animatorSet;
            this.coordinateStart = coordinateStart;
            this.coordinateEnd = coordinateEnd;
            this.radius = radius;
            this.reversed = reversed;
            int doubledRadius = radius * 2;
            // Example: with coordinateStart 200 and radius 30, bounds become start 170, end 230
            // and size 60.
            this.bounds.start = coordinateStart - radius;
            this.bounds.end = coordinateStart + radius;
            this.bounds.size = doubledRadius;
            PropertyValuesHoldersCompanion holderValues = computeValues(reversed);
            double totalDuration = this.duration;
            // With the default duration of 350 ms, each segment lasts 280 ms, the second segment
            // starts after 70 ms, and each half lasts 175 ms. Both segment animators end within
            // the total, at 280 ms and 350 ms.
            long segmentDuration = (long) (totalDuration * 0.8d);
            ValueAnimator firstAnimator = newSegmentAnimator(holderValues.startFrom, holderValues.startTo, segmentDuration, false, this.bounds);
            ValueAnimator secondAnimator = newSegmentAnimator(holderValues.endFrom, holderValues.endTo, segmentDuration, true, this.bounds);
            secondAnimator.setStartDelay((long) (totalDuration * 0.2d));
            long halfDuration = (long) (totalDuration * 0.5d);
            // The size goes from twice the radius down to the radius in the first half. It then
            // grows back to twice the radius, starting at halfDuration, so it ends where it began.
            ValueAnimator shrinkAnimator = newIntAnimator(doubledRadius, radius, halfDuration);
            ValueAnimator growAnimator = newIntAnimator(radius, doubledRadius, halfDuration);
            growAnimator.setStartDelay(halfDuration);
            ((AnimatorSet) this.animator).playTogether(firstAnimator, secondAnimator, shrinkAnimator, growAnimator);
        }
        return this;
    }

    public final ValueAnimator newIntAnimator(int start, int end, long animationDuration) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new LoadItemsContinuation(this, 8));
        return animator;
    }

    public final void seekChildren(float progress) {
        if (this.animator == null) {
            return;
        }
        // Example: progress 0.5 with duration 350 gives a play time of 175. The second segment
        // then sits at 105, and the grow animator at 0, so it is not moved.
        long playTime = (long) (progress * duration);
        int size = ((AnimatorSet) this.animator).getChildAnimations().size();
        for (int index = 0; index < size; index++) {
            // The cast to ValueAnimator holds for the sets built in updateValues, whose children
            // are all ValueAnimators.
            ValueAnimator child = (ValueAnimator) ((AnimatorSet) this.animator).getChildAnimations().get(index);
            long childTime = playTime - child.getStartDelay();
            long childDuration = child.getDuration();
            // Clamping keeps a child from being set before its own delay or past its own length.
            if (childTime > childDuration) {
                childTime = childDuration;
            } else if (childTime < 0) {
                childTime = 0;
            }
            // the last child is only moved once its start delay has passed
            if ((index != size - 1 || childTime > 0) && child.getValues() != null && child.getValues().length > 0) {
                child.setCurrentPlayTime(childTime);
            }
        }
    }
}

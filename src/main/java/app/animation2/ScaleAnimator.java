/*
 * Drives a single ValueAnimator that carries four property holders. Two come from the parent's
 * from/to pair, and two are a scale pair derived from a base value and a factor. updateParams
 * rebuilds all four holders, forward and reverse, only when an input has changed, and does nothing
 * while no animator exists. Each animator runs for 350 ms on an ease-in-out curve.
 */
package app.animation2;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.qualeren.sdk.internal.framework.database.PickerItemBinding;

import loaders.LoadItemsContinuation;

import values.SocialHubDao;

public class ScaleAnimator extends ValueHolderAnimator {
    /**
     * baseValue and scaleFactor are set only through updateParams. Until the first call that
     * reaches the assignments, they stay at 0.
     */
    public int baseValue;
    public final SocialHubDao scaleValue;
    public float scaleFactor;

    public ScaleAnimator(PickerItemBinding pickerItemBinding) {
        super(pickerItemBinding, 0);
        this.scaleValue = new SocialHubDao();
    }

    @Override // animation.ValueHolderAnimator
    public final Animator createAnimator() {
        return createValueAnimator();
    }

    @Override // animation.ValueHolderAnimator
    public final ValueAnimator createValueAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(350L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new LoadItemsContinuation(this, 5));
        return valueAnimator;
    }

    /**
     * Forward (ANIMATION_SCALE) runs from base times factor up to base, and reverse runs from base
     * down to base times factor. For example, base 100 with factor 0.5 gives 50 to 100 forward and
     * 100 to 50 reverse. Products are truncated toward zero, so base 101 gives 50.
     */
    public PropertyValuesHolder buildScaleHolder(boolean reverse) {
        int startValue;
        int endValue;
        String propertyName;
        if (reverse) {
            startValue = this.baseValue;
            endValue = (int) (startValue * this.scaleFactor);
            propertyName = "ANIMATION_SCALE_REVERSE";
        } else {
            endValue = this.baseValue;
            startValue = (int) (endValue * this.scaleFactor);
            propertyName = "ANIMATION_SCALE";
        }
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, startValue, endValue);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    public final void updateParams(int x, int y, int baseValue, float scaleFactor) {
        if (this.animator == null) {
            return;
        }
        // The float factor is compared exactly, so any change to any of the four inputs rebuilds
        // every holder.
        if (this.fromValue != x || this.toValue != y || this.baseValue != baseValue || this.scaleFactor != scaleFactor) {
            this.fromValue = x;
            this.toValue = y;
            this.baseValue = baseValue;
            this.scaleFactor = scaleFactor;
            PropertyValuesHolder holder = buildHolder(false);
            PropertyValuesHolder reverseHolder = buildHolder(true);
            PropertyValuesHolder scaleHolder = buildScaleHolder(false);
            // setValues replaces all of the animator's holders at once, so all four must be built
            // before it is called.
            PropertyValuesHolder reverseScaleHolder = buildScaleHolder(true);
            ((ValueAnimator) this.animator).setValues(holder, reverseHolder, scaleHolder, reverseScaleHolder);
        }
    }
}

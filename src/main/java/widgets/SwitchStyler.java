/*
 * Builds one StateListDrawable for the track and one for the thumb. Each maps the checked state to
 * the on drawable and every other state to the off drawable.
 */
package widgets;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.appcompat.widget.SwitchCompat;

/** Gives a switch its own track and thumb drawables for the on (checked) and off states. */
public final class SwitchStyler {
    private SwitchStyler() {
    }

    public static void applySwitchDrawables(SwitchCompat switchCompat, Drawable trackOn, Drawable trackOff,
                                            Drawable thumbOn, Drawable thumbOff) {
        switchCompat.setTrackDrawable(checkedStates(trackOn, trackOff));
        switchCompat.setThumbDrawable(checkedStates(thumbOn, thumbOff));
    }

    private static StateListDrawable checkedStates(Drawable on, Drawable off) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_checked}, on);
        // The empty state set matches every state, and the first matching entry wins, so it must
        // come after the checked entry or the on drawable would never show.
        states.addState(new int[0], off);
        return states;
    }
}

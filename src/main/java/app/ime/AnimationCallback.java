package app.ime;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;
import com.jalbedor.browser.presentation.screen.ExpandableNestedLayout;
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView;

import kotlin.jvm.functions.Function0;

/**
 * One listener class for several targets; type decides how the target is cast and what runs when
 * the animation ends.
 */
public final class AnimationCallback implements Animator.AnimatorListener {

    public final int type;

    public final Object target;

    public AnimationCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Cancel does not trigger this; only a normal end runs the branch. A target of the wrong
        // type throws ClassCastException.
        switch (this.type) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            case 1:
                ExpandableRecyclerView recyclerView = (ExpandableRecyclerView) this.target;
                // Posted to the handler, so the end action runs later, not inside the animator
                // callback.
                recyclerView.handler.post(recyclerView.settleRunnable);
                return;

            // Restarting the animator in its own end callback makes it loop.
            case 2: ((ValueAnimator) this.target).start();
                return;
            case 3:
                ExpandableNestedLayout expandableNestedLayout = (ExpandableNestedLayout) this.target;
                expandableNestedLayout.handler.post(expandableNestedLayout.endAction);
                return;
/* LEFT OUT: the built GarmeRiaChatView has no handler/endAction (it animates its scroll itself); nothing constructs this kind (AnimationCallback is made with 0 and 3 only)
            // Any type other than 0 to 3 is treated as the chat view.
            default:
                GarmeRiaChatView garmeRiaChatView = (GarmeRiaChatView) this.target;
                garmeRiaChatView.handler.post(garmeRiaChatView.endAction);
                return;
LEFT OUT end */
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}

/*
 * Inflates the data-bound toolbar "more" button without a parent and checks that its activated
 * state follows NestedButtonsState.expanded. After each change, executePendingBindings applies the
 * bound values at once, so the assertions read the updated view instead of one still waiting for
 * the next frame.
 */
package viewbinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import app.ui.buttons.NestedButtonsState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The toolbar's "more" button shows as activated while the expanded buttons are open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MochaToolbarButtonExpandBindingTest {
    @Test
    public void moreButtonFollowsExpandedState() {
        MochaToolbarButtonExpandBinding binding = MochaToolbarButtonExpandBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false);
        NestedButtonsState state = new NestedButtonsState();
        binding.setButtonsState(state);
        binding.executePendingBindings();
        assertFalse(binding.buttonView.isActivated());

        state.expanded = true;
        // Setting the field alone does not reach the binding; this change notice makes it read the
        // state again on the next executePendingBindings.
        state.notifyPropertyChanged(1);
        binding.executePendingBindings();
        assertTrue(binding.buttonView.isActivated());
    }
}

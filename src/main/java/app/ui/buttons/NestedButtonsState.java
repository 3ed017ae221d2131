package app.ui.buttons;

import androidx.databinding.a_2;

import java.util.List;

import intrinsics.Intrinsics;

public final class NestedButtonsState extends a_2 {
    public boolean expanded;
    public List nestedButtons;

    /**
     * Never returns null; reading before the list has been assigned throws an
     * uninitialized-property exception instead.
     */
    public final List getNestedButtons() {
        List list = this.nestedButtons;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nestedButtons");
        throw null;
    }
}

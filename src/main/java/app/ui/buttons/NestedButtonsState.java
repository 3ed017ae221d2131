/*
 * Holds an observable expanded flag and the list of nested toolbar buttons; reading the list
 * through getNestedButtons before it is assigned throws an uninitialized-property exception
 * instead of returning null.
 */
package app.ui.buttons;

import androidx.databinding.BaseObservable;

import app.ime.ToolbarButton;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NestedButtonsState extends BaseObservable {
    public boolean expanded;
    public List<ToolbarButton> nestedButtons;

    public final List<ToolbarButton> getNestedButtons() {
        List<ToolbarButton> list = this.nestedButtons;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nestedButtons");
        throw null;
    }
}

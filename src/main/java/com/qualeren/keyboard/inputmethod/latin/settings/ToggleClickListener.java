/*
 * Click listener that toggles the switch held by the bound row. Kind 0 forwards the click to the
 * switch's performClick, which runs the switch's own click handling and listeners. Any other kind
 * flips the checked state directly, with no click.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.qualeren.sdk.internal.framework.database.AdvertDao;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final AdvertDao holder;

    public ToggleClickListener(AdvertDao advertDao, int i) {
        this.kind = i;
        this.holder = advertDao;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AdvertDao binding = this.holder;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                ((SwitchCompat) binding.getSwitchView()).performClick();
                return;
            default:
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                SwitchCompat switchCompat = (SwitchCompat) binding.getSwitchView();
                // setChecked still notifies any checked-change listener, but it does not run the
                // switch's click listener.
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
        }
    }
}

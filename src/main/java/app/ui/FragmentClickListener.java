package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.activation.AddKeyboardFragment;

/**
 * Click listener of a fragment's button; the code names the action. 9: the "add keyboard" button
 * opens the device's keyboard settings.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Fragment owner;
    public final int code;

    public FragmentClickListener(Fragment owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        AddKeyboardFragment fragment = (AddKeyboardFragment) this.owner;
        fragment.presenter.openKeyboardSettings(fragment.requireActivity());
    }
}

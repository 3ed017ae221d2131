package com.qualeren.keyboard.inputmethod.latin.settings;

/**
 * Posted once the dialogue is laid out: taps inside the dialogue stay there, so only taps on the
 * dimmed area around it cancel.
 */
public final class PickerDialogueTask implements Runnable {
    public final PickerDialogueBinding binding;

    public PickerDialogueTask(PickerDialogueBinding binding) {
        this.binding = binding;
    }

    @Override
    public void run() {
        binding.foreground.setClickable(true);
    }
}

package com.qualeren.keyboard.framework.toolbar.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testing.MainLooperWaitKt.waitFor;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.StartKeyboard;
import ub.AppInitializer;

/**
 * In a keyboard started in a field, a text copied while the keyboard shows appears in the
 * toolbar's clipboard chip (the keyboard's start registers its clipboard reference,
 * FunctionReferenceAdapter 12), a tap on the chip pastes it into the field (PluginFactory variant 0),
 * and the field's next selection update puts the default toolbar back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClipboardChipTest {
    private TextView chip(StartKeyboard keyboard, String text) {
        for (View view : keyboard.descendants(keyboard.getInputView())) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return (TextView) view;
            }
        }
        return null;
    }

    /** The view and every parent up to the input view are visible. */
    private boolean shown(StartKeyboard keyboard, View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) return false;
            if (v == keyboard.getInputView()) return true;
        }
        return false;
    }

    @Test
    public void textCopiedWhileTheKeyboardShowsIsInTheChipAndATapPastesIt() {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        AppInitializer.initialize(app);
        StartKeyboard keyboard = new StartKeyboard();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "see you at 8"));
        waitFor(() -> {
            keyboard.layout(1080);
            TextView shownChip = chip(keyboard, "see you at 8");
            return shownChip != null && shown(keyboard, shownChip);
        });
        TextView chip = chip(keyboard, "see you at 8");
        assertNotNull("the chip shows the copied text", chip);
        assertTrue(shown(keyboard, chip));

        chip.performClick();
        keyboard.layout(1080);
        assertEquals("see you at 8", keyboard.getField().getText().toString());

        // The field reports its new selection after the paste, as Android does.
        int end = keyboard.getField().length();
        keyboard.getIme().onUpdateSelection(0, 0, end, end, -1, -1);
        waitFor(() -> {
            keyboard.layout(1080);
            return !shown(keyboard, chip);
        });
        assertFalse("the chip goes once the text is pasted", shown(keyboard, chip));
    }
}

package com.qualeren.keyboard.framework.toolbar.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
 * J14: in a keyboard started in a field, a copied text shows in the toolbar's clipboard chip, and a
 * tap on the chip pastes it into the field (MochaIME joins the tap to PluginFactory variant 0).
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

    @Test
    public void copiedTextShowsInTheChipAndATapPastesIt() {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        AppInitializer.initialize(app);
        StartKeyboard keyboard = new StartKeyboard();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

        // Copied while the keyboard is up; the keyboard then comes up again in the field.
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "see you at 8"));
        keyboard.getIme().onFinishInputView(true);
        keyboard.getIme().onStartInputView(keyboard.getIme().getCurrentInputEditorInfo(), false);
        keyboard.layout(1080);
        TextView chip = chip(keyboard, "see you at 8");
        assertNotNull("the chip shows the copied text", chip);
        assertEquals(View.VISIBLE, chip.getVisibility());

        chip.performClick();
        keyboard.layout(1080);
        assertEquals("see you at 8", keyboard.getField().getText().toString());
    }
}

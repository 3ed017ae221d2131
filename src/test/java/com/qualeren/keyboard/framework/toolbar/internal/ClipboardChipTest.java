package com.qualeren.keyboard.framework.toolbar.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.testing.WorkManagerTestInitHelper;

import app.ime.ClipboardToolbarState;
import app.ime.LifecycleListener;
import app.ime.LifecycleOwner;
import app.ime.Navigator;
import app.ime.ToggleListener;
import app.ime.ToolbarController;
import app.ime.ToolbarStateConstant;
import app.ui.buttons.ExpandedButtonScreenState;
import app.ui.buttons.NestedButtonsState;
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ub.AppInitializer;

/**
 * J14: a copied text shows in the toolbar's clipboard chip, and a tap on the chip pastes it into
 * the field. The tap handler does what the keyboard service's (PluginFactory variant 0) does:
 * commit the clipboard text and go back to the buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClipboardChipTest {
    @Test
    public void copiedTextShowsInTheChipAndATapPastesIt() {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        AppInitializer.initialize(app);
        RichInputMethodManager.init(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        EditText field = new EditText(activity);
        ToolbarView toolbar = new ToolbarView(activity, null);
        root.addView(field);
        root.addView(toolbar);
        activity.setContentView(root);
        field.requestFocus();
        InputConnection connection = field.onCreateInputConnection(new EditorInfo());

        toolbar.setExpandButton(new NestedButtonsState());
        toolbar.setExpandedButtonScreenState(new ExpandedButtonScreenState());
        toolbar.configure(new Navigator() {
            @Override public ToolbarController peek() { return null; }
            @Override public void push(ToolbarController controller) { }
            @Override public void clear() { }
            @Override public void addListener(ToggleListener listener) { }
            @Override public void removeListener(ToggleListener listener) { }
        }, new LifecycleOwner() {
            @Override public void addLifecycleListener(LifecycleListener listener) { }
            @Override public void removeLifecycleListener(LifecycleListener listener) { }
        });
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        toolbar.setOnClipboardClicked(() -> {
            ClipData clip = clipboard.getPrimaryClip();
            String text = String.valueOf(clip.getItemAt(0).getText());
            connection.commitText(text, text.length());
            toolbar.setState(ToolbarStateConstant.DEFAULT);
            return Unit.INSTANCE;
        });

        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "see you at 8"));
        toolbar.setState(new ClipboardToolbarState("see you at 8"));
        TextView chip = null;
        for (int i = 0; i < toolbar.buttonContainer.getChildCount(); i++) {
            View child = toolbar.buttonContainer.getChildAt(i);
            if (child instanceof TextView && "see you at 8".contentEquals(((TextView) child).getText())) {
                chip = (TextView) child;
            }
        }
        assertNotNull("the chip shows the copied text", chip);
        assertEquals(View.VISIBLE, chip.getVisibility());

        chip.performClick();
        assertEquals("see you at 8", field.getText().toString());
        assertEquals(View.GONE, chip.getVisibility());
    }
}

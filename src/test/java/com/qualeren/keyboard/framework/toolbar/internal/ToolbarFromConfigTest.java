package com.qualeren.keyboard.framework.toolbar.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.work.testing.WorkManagerTestInitHelper;

import app.core.SwitchLambda;
import app.ime.ActionButton;
import app.ime.AppModule;
import app.ime.Editor;
import app.ime.KeysHandler;
import app.ime.LifecycleListener;
import app.ime.LifecycleOwner;
import app.ime.Navigator;
import app.ime.ToggleListener;
import app.ime.ToolbarButton;
import app.ime.ToolbarController;
import app.ime.ViewsHandler;
import app.ui.buttons.ExpandedButtonScreenState;
import app.ui.buttons.NestedButtonsState;
import cf.VibeButtons;
import clipboard.ClipboardToolbarButton;
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton;
import com.qualeren.keyboard.framework.toolbar.ToolbarFlags;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ub.AppInitializer;

/**
 * The config's button list becomes toolbar buttons through adapters made by class name
 * (SwitchLambda case 3, the builder JalbedorSdk.start installs as Defaults.defaultAction); the
 * toolbar shows as many as fit the screen and moves the rest behind the "more" button, whose badge
 * tells of new content in a hidden button; a tap runs the button, or goes back while its screen is
 * open; an open hidden button keeps the more button expanded. The keyboard parts (AppModule,
 * navigator, the expand action) stand in for MochaIME's, which is not in the build yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w280dp-h480dp-mdpi")
public class ToolbarFromConfigTest {
    private final List<String> clicked = new ArrayList<>();
    private final List<LifecycleListener> listeners = new ArrayList<>();

    @After
    public void tearDown() {
        ToolbarFlags.moreButtonEnabled = false;
    }

    @Test
    public void configuredButtonsShowWithMorePanelBadgeAndBack() {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        AppInitializer.initialize(app);
        AppModule module = module();

        // Adapters are found by class name; unknown ids are left out.
        List<KeyboardToolbarButton> config = Arrays.asList(
                new KeyboardToolbarButton("clipboard", null, null, null, null),
                new KeyboardToolbarButton("emoji", null, "mocha_toolbar_keyboard", null, null),
                new KeyboardToolbarButton("gifs", null, null, null, null),
                new KeyboardToolbarButton("noSuchButton", null, null, null, null),
                new KeyboardToolbarButton("stickers", null, null, null, null));
        @SuppressWarnings("unchecked")
        List<ToolbarButton> buttons = (List<ToolbarButton>) new SwitchLambda(app, 3).invoke(module, config);
        assertEquals(4, buttons.size());
        assertTrue(buttons.get(0) instanceof ClipboardToolbarButton);
        assertSame(module.getVibeButtons().getEmoji().getValue(), buttons.get(1));
        // The configured icon name wins over the adapter's icon.
        assertEquals(R.drawable.mocha_toolbar_keyboard, buttons.get(1).drawableRes);

        // The start-up initializer turns the more panel on (release: ActivationInitializer kind 1).
        ToolbarFlags.moreButtonEnabled = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToolbarView toolbar = new ToolbarView(activity, null);
        NestedButtonsState expandButton = new NestedButtonsState();
        ExpandedButtonScreenState panel = new ExpandedButtonScreenState();
        toolbar.setExpandButton(expandButton);
        toolbar.setExpandedButtonScreenState(panel);
        toolbar.configure(navigator(), owner());
        toolbar.setOnExpandPressed(() -> {
            panel.setExpanded(true);
            return Unit.INSTANCE;
        });
        toolbar.setButtons(Integer.MAX_VALUE, 0, buttons);

        // 280 dp hold 3 buttons (each as wide as its placeholder's word): 2 stay in the row, the third slot is the more button.
        int visible = toolbar.buttonViews.size() - 1;
        assertEquals(2, visible);
        assertEquals(buttons.subList(visible, 4), expandButton.getNestedButtons());
        ButtonView more = (ButtonView) toolbar.buttonViews.get(visible);
        for (View view : toolbar.buttonViews) {
            assertEquals(View.VISIBLE, view.getVisibility());
        }

        // A tap on a visible button runs it.
        toolbar.buttonViews.get(1).performClick();
        assertEquals(Arrays.asList("emoji"), clicked);
        // While its screen is open a button shows "back", and a tap goes back instead.
        ToolbarButton emoji = buttons.get(1);
        emoji.hasBackButton = true;
        emoji.onBack = () -> {
            clicked.add("back");
            return Unit.INSTANCE;
        };
        emoji.setActive(true);
        assertTrue(toolbar.buttonViews.get(1).isClickable());
        toolbar.buttonViews.get(1).performClick();
        assertEquals(Arrays.asList("emoji", "back"), clicked);
        emoji.hasBackButton = false;
        emoji.setActive(false);

        // New content in a hidden button shows a badge on the more button until the panel opens.
        ToolbarButton hidden = expandButton.getNestedButtons().get(0);
        hidden.notificationCount = 2;
        hidden.updateBadge();
        assertTrue(more.getHasNotification());
        assertFalse(expandButton.expanded);
        more.performClick();
        assertTrue(expandButton.expanded);
        assertFalse(more.getHasNotification());

        // A hidden button that is open keeps the more button expanded, showing "back".
        panel.setExpanded(false);
        hidden.setActive(true);
        assertTrue(toolbar.getHasActiveHiddenButton());
        assertTrue(expandButton.expanded);
        hidden.setActive(false);
        assertFalse(expandButton.expanded);
    }

    private AppModule module() {
        LifecycleOwner owner = owner();
        Editor editor = editor();
        VibeButtons vibes = new VibeButtons(
                LazyKt.lazy(() -> vibe("emoji")), LazyKt.lazy(() -> vibe("gifs")), LazyKt.lazy(() -> vibe("stickers")));
        return new AppModule() {
            @Override public Editor getEditor() { return editor; }
            @Override public LifecycleOwner getLifecycleOwner() { return owner; }
            @Override public Navigator getNavigator() { return navigator(); }
            @Override public ViewsHandler getViewsHandler() { throw new UnsupportedOperationException(); }
            @Override public KeysHandler getKeysHandler() { throw new UnsupportedOperationException(); }
            @Override public VibeButtons getVibeButtons() { return vibes; }
        };
    }

    private ToolbarButton vibe(String name) {
        ActionButton button = new ActionButton(() -> {
            clicked.add(name);
            return Unit.INSTANCE;
        });
        button.setIcon(R.drawable.mocha_toolbar_clipboard);
        return button;
    }

    private LifecycleOwner owner() {
        return new LifecycleOwner() {
            @Override public void addLifecycleListener(LifecycleListener listener) { listeners.add(listener); }
            @Override public void removeLifecycleListener(LifecycleListener listener) { listeners.remove(listener); }
        };
    }

    private static Navigator navigator() {
        return new Navigator() {
            @Override public ToolbarController peek() { return null; }
            @Override public void push(ToolbarController controller) { }
            @Override public void clear() { }
            @Override public void addListener(ToggleListener listener) { }
            @Override public void removeListener(ToggleListener listener) { }
        };
    }

    private static Editor editor() {
        return new Editor() {
            private final List<Function1> clipboardListeners = new ArrayList<>();
            @Override public EditorInfo getEditorInfo() { return null; }
            @Override public CharSequence getCurrentText() { return ""; }
            @Override public String getClipboardText() { return null; }
            @Override public void commitText(String text) { }
            @Override public void commitContent(Uri uri, String mimeType, Uri linkUri) { }
            @Override public void setKeyActive(int code, boolean active) { }
            @Override public void addTextTypeCallback(Function1 callback) { }
            @Override public void removeTextTypeCallback(Function1 callback) { }
            @Override public void replaceInputConnection(View view) { }
            @Override public void restoreInputConnection() { }
            @Override public List<Function1> getClipboardListeners() { return clipboardListeners; }
            @Override public boolean isTyping() { return false; }
            @Override public void setTyping(boolean typing) { }
        };
    }
}

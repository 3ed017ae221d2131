/*
 * Checks that the toolbar config's "clipboard" entry, turned into an adapter by
 * ButtonAdapterFactory from a class name, builds a ClipboardToolbarButton that registers one
 * lifecycle listener and follows the system clipboard. setUp builds a Robolectric activity with a
 * focused EditText and wraps that field's input connection in FieldEditor. An AppModule then
 * exposes this editor and a lifecycle owner that records listeners; every other service it offers
 * throws. The tests drive the button's lifecycle by calling onStart and onStop on the recorded
 * listeners. They announce a clipboard change by setting the primary clip and then calling
 * FieldEditor.clipboardChanged.
 */
package com.qualeren.keyboard.clipboardButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import app.ime.AppModule;
import app.ime.Editor;
import app.ime.KeysHandler;
import app.ime.LifecycleListener;
import app.ime.LifecycleOwner;
import app.ime.Navigator;
import app.ime.ToolbarButton;
import app.ime.ViewsHandler;
import app.toolbar.buttons.ButtonAdapterFactory;
import cf.VibeButtons;
import clipboard.ClipboardToolbarButton;
import com.jalbedor.buttons.ToolbarButtonAdapter;
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ub.AppInitializer;

/**
 * The config's "clipboard" entry becomes a toolbar button through an adapter made by
 * class name; the button is disabled while the clipboard is empty and a tap pastes the copied
 * text into the field. The editor here stands in for the keyboard service's (InputConnectionBridge
 * needs MochaIME, not in the build yet): it edits an EditText through its input connection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClipboardButtonAdapterTest {
    /**
     * Receives the pasted text, which the paste test reads back from its Editable.
     */
    private EditText field;
    private FieldEditor editor;
    /**
     * Filled only through the owner's addLifecycleListener. Creating a button adds to it, and a
     * listener's onStop may remove from it.
     */
    private final List<LifecycleListener> listeners = new ArrayList<>();
    /**
     * Only getEditor and getLifecycleOwner return values. A test that reaches any other getter
     * fails with UnsupportedOperationException, so passing tests show the clipboard path uses only
     * these two.
     */
    private AppModule module;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.initialize(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(activity);
        activity.setContentView(field);
        // The input connection is taken from this same focused EditText, so each commitText lands
        // in the field's text.
        field.requestFocus();
        editor = new FieldEditor(app, field.onCreateInputConnection(new EditorInfo()));
        // Records each listener the button registers, so the tests can call onStart and onStop on
        // it by hand.
        LifecycleOwner owner = new LifecycleOwner() {
            @Override
            public void addLifecycleListener(LifecycleListener listener) {
                listeners.add(listener);
            }

            @Override
            public void removeLifecycleListener(LifecycleListener listener) {
                listeners.remove(listener);
            }
        };
        module = new AppModule() {
            @Override
            public Editor getEditor() {
                return editor;
            }

            @Override
            public LifecycleOwner getLifecycleOwner() {
                return owner;
            }

            @Override
            public Navigator getNavigator() {
                throw new UnsupportedOperationException();
            }

            @Override
            public ViewsHandler getViewsHandler() {
                throw new UnsupportedOperationException();
            }

            @Override
            public KeysHandler getKeysHandler() {
                throw new UnsupportedOperationException();
            }

            @Override
            public VibeButtons getVibeButtons() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /** The config's "clipboard" entry gets its adapter by class name, and the adapter builds the button. */
    @Test
    public void clipboardEntryBuildsItsButtonThroughTheAdapterNamedByClass() {
        ToolbarButton button = createButton();
        assertTrue(button instanceof ClipboardToolbarButton);
        assertEquals(R.drawable.mocha_toolbar_clipboard, button.drawableRes);
        // The one listener is registered while the button is created, before any onStart runs.
        assertEquals(1, listeners.size());
    }

    /** The button is disabled while the clipboard is empty, and a tap pastes the copied text. */
    @Test
    public void copiedTextEnablesTheButtonAndATapPastesIt() {
        ToolbarButton button = createButton();
        // Iterating a copy keeps the loop intact if a listener adds or removes listeners during
        // its call.
        for (LifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onStart();
        }
        // The Robolectric clipboard starts with no primary clip, so getClipboardText gives null
        // and the button is disabled.
        assertTrue("nothing to paste yet", button.disabled);

        Application app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "see you at 8"));
        // Setting the primary clip does not reach the editor's listeners on its own; this call
        // passes the new text to each of them.
        editor.clipboardChanged();
        assertFalse(button.disabled);

        button.onClick();
        assertEquals("see you at 8", field.getText().toString());
        // FieldEditor starts with typing true, so this false shows that the click path called
        // setTyping(false).
        assertFalse("a paste is not typing", editor.isTyping());

        // Once stopped the button no longer follows the clipboard.
        for (LifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onStop();
        }
        // The button's clipboard listener was removed from the editor's live list during onStop.
        assertTrue(editor.getClipboardListeners().isEmpty());
    }

    private ToolbarButton createButton() {
        Application app = RuntimeEnvironment.getApplication();
        // The adapter is found by its fully qualified class name string, as a config entry names
        // it.
        ToolbarButtonAdapter adapter = new ButtonAdapterFactory(app, module)
                .createAdapter("com.qualeren.keyboard.clipboardButton.ClipboardButtonAdapter");
        // Only the id "clipboard" is given; the entry's other four fields are null.
        return adapter.create(app, module, new KeyboardToolbarButton("clipboard", null, null, null, null));
    }

    /** The field as the keyboard's editor sees it: its connection and the system clipboard. */
    private static final class FieldEditor implements Editor {
        private final ClipboardManager clipboard;
        private final InputConnection connection;
        private final List<Function1> clipboardListeners = new ArrayList<>();
        /**
         * Starts true, so a later false can only come from a setTyping call.
         */
        private boolean typing = true;

        FieldEditor(Context context, InputConnection connection) {
            this.clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            this.connection = connection;
        }

        /** What the service's clipboard listener does on a change of the primary clip. */
        void clipboardChanged() {
            // Copying the list lets a listener unregister itself while the notification runs.
            for (Function1 listener : new ArrayList<>(clipboardListeners)) {
                listener.invoke(getClipboardText());
            }
        }

        @Override
        public EditorInfo getEditorInfo() {
            return null;
        }

        @Override
        public CharSequence getCurrentText() {
            return "";
        }

        @Override
        public String getClipboardText() {
            ClipData clip = clipboard.getPrimaryClip();
            // Null when there is no primary clip or it has zero items; otherwise the first item's
            // text as a String.
            return clip == null || clip.getItemCount() == 0 ? null : String.valueOf(clip.getItemAt(0).getText());
        }

        @Override
        public void commitText(String text) {
            // Any composing region is ended first, so the commit inserts the whole text instead of
            // replacing a composing span.
            connection.finishComposingText();
            connection.commitText(text, text.length());
        }

        @Override
        public void commitContent(Uri uri, String mimeType, Uri linkUri) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void setKeyActive(int code, boolean active) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void addTextTypeCallback(Function1 callback) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void removeTextTypeCallback(Function1 callback) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void replaceInputConnection(View view) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void restoreInputConnection() {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<Function1> getClipboardListeners() {
            // Returns the live list, so the button's adds and removes act on the same list that
            // clipboardChanged iterates and the test inspects.
            return clipboardListeners;
        }

        @Override
        public boolean isTyping() {
            return typing;
        }

        @Override
        public void setTyping(boolean typing) {
            this.typing = typing;
        }
    }
}

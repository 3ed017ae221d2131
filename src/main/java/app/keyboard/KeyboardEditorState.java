/*
 * Holds the editor, input handler, emoji repository, content property and keyboard analytics that
 * keyboard editing code works with, plus pendingText, the one mutable field. Only the editor and
 * the analytics are checked for null at construction; the other three may be null.
 */
package app.keyboard;

import app.emoji2.InputHandler;
import app.emoji2.EmojiRepository;
import app.ime.Editor;
import analytics.KeyboardAnalytics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty0;

public final class KeyboardEditorState {
    public final Editor editorSession;
    public final InputHandler inputHandler;
    public final EmojiRepository keyboardLayout;
    public final KProperty0<?> contentProvider;
    public String pendingText;
    public final KeyboardAnalytics keyboardAnalytics;

    public KeyboardEditorState(Editor editorSession, InputHandler inputHandler, EmojiRepository keyboardLayout, KProperty0<?> contentProvider, KeyboardAnalytics keyboardAnalytics) {
        Intrinsics.checkNotNullParameter(editorSession, "editor");
        Intrinsics.checkNotNullParameter(keyboardAnalytics, "keyboardAnalytics");

        this.editorSession = editorSession;
        this.inputHandler = inputHandler;
        this.keyboardLayout = keyboardLayout;
        this.contentProvider = contentProvider;
        this.keyboardAnalytics = keyboardAnalytics;
        // pendingText starts as an empty string rather than null, so readers can use it before
        // anything is typed.
        this.pendingText = "";
    }
}

package app.keyboard2;

import android.view.inputmethod.EditorInfo;

import app.ime.ToolbarButton;
import app.ime.Editor;
import app.ime.InputConnectionBridge;
import app.ime.LifecycleListenerRegistry;
import app.ime.LifecycleOwner;
import app.ime.NavigationStack;
import app.ime.Navigator;
import app.ime.ToolbarController;

import com.qualeren.keyboard.inputmethod.latin.settings.Settings;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets whether the button is disabled from the current editor field, and pushes the presenter's
 * toolbar when the button is tapped.
 */
public abstract class BaseEditorController extends ToolbarButton {
    public final Editor editor;
    public final Navigator navigator;
    public boolean pendingUpdate;
    public final Provider presenter;

    public BaseEditorController(Editor editor, Provider presenter, Navigator navigator, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(editor, "editor");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.editor = editor;
        this.presenter = presenter;
        this.navigator = navigator;
        ((LifecycleListenerRegistry) lifecycleOwner).addLifecycleListener(new EditorLifecycleListener(this));
    }

    @Override
    public void onClick() {
        ((NavigationStack) this.navigator).push((ToolbarController) this.presenter.get());
    }

    /**
     * Without a pending update (no field being edited) the button is simply disabled and the editor
     * is not consulted.
     */
    public void refreshState() {
        int inputType;
        if (!this.pendingUpdate) {
            setDisabled(true);
            return;
        }
        EditorInfo editorInfo = ((InputConnectionBridge) this.editor).getEditorInfo();
        if (editorInfo != null) {
            // The low four bits hold the input class; 2 and 3 are the number and phone classes in
            // EditorInfo input types. When there is no EditorInfo, 0 counts as no class.
            inputType = editorInfo.inputType & 15;
        } else {
            inputType = 0;
        }
        // Disabled in a password field or a number or phone field
        boolean disabled = false;
        if (Settings.getInstance().getCurrent().mInputAttributes.mIsPasswordField || inputType == 2 || inputType == 3) {
            disabled = true;
        }
        setDisabled(disabled);
    }
}

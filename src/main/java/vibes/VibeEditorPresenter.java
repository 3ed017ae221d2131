/*
 * Editor controller whose click pushes a freshly provided toolbar controller onto the navigation
 * stack. Each state refresh also disables it when the capability resolver yields nothing for the
 * current editor.
 */
package vibes;

import android.view.inputmethod.EditorInfo;

import app.vibe.VibeCapabilityResolver;

import app.ime.Editor;
import app.ime.InputConnectionBridge;
import app.ime.LifecycleOwner;
import app.ime.NavigationStack;
import app.ime.Navigator;
import app.ime.ToolbarController;

import app.keyboard2.BaseEditorController;

import kotlin.jvm.internal.Intrinsics;

public abstract class VibeEditorPresenter extends BaseEditorController {

    public final Editor editor;

    public final Navigator navigator;

    public final javax.inject.Provider presenter;

    public final VibeCapabilityResolver vibesCapabilityResolver;

    public VibeEditorPresenter(Editor editor, VibeCapabilityResolver vibeCapabilityResolver, javax.inject.Provider presenter, Navigator navigator, LifecycleOwner lifecycleOwner) {
        // The arguments reach the superclass before the null checks run. The editor and navigator
        // are also kept here for the casts below.
        super(editor, presenter, navigator, lifecycleOwner);
        Intrinsics.checkNotNullParameter(editor, "editor");
        Intrinsics.checkNotNullParameter(vibeCapabilityResolver, "vibesCapabilityResolver");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.editor = editor;
        this.vibesCapabilityResolver = vibeCapabilityResolver;
        this.presenter = presenter;
        this.navigator = navigator;
    }

    @Override // app.keyboard2.BaseEditorController
    public final void onClick() {
        // navigator must be a NavigationStack, else a ClassCastException is thrown. Each click
        // pushes whatever object the provider returns at that moment.
        NavigationStack navigationStack = (NavigationStack) this.navigator;
        ToolbarController value = (ToolbarController) this.presenter.get();
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        navigationStack.push(value);
    }

    @Override // app.keyboard2.BaseEditorController
    public final void refreshState() {
        // The base refresh runs first, so this.disabled holds its result. The control then stays
        // disabled, or becomes disabled when buildCapability returns null for the current
        // EditorInfo; e.g. disabled=false with a null capability gives true.
        super.refreshState();
        EditorInfo editorInfo = ((InputConnectionBridge) this.editor).getEditorInfo();
        setDisabled(this.disabled || this.vibesCapabilityResolver.buildCapability(editorInfo) == null);
    }
}

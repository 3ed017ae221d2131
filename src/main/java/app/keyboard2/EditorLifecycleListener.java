package app.keyboard2;

import app.ime.LifecycleListener;

/**
 * Keeps a field-dependent toolbar button ({@link BaseEditorController}) in step with the keyboard:
 * it has a field from the start of input (pendingUpdate) until the input view finishes, and its
 * state is worked out again each time.
 */
public final class EditorLifecycleListener implements LifecycleListener {
    public final BaseEditorController controller;

    public EditorLifecycleListener(BaseEditorController controller) {
        this.controller = controller;
    }

    @Override
    public void onStartInputView() {
        refresh(true);
    }

    @Override
    public void onRestartInputView() {
        refresh(true);
    }

    @Override
    public void onStartInput() {
        refresh(true);
    }

    @Override
    public void onFinishInputView() {
        refresh(false);
    }

    private void refresh(boolean editing) {
        controller.pendingUpdate = editing;
        controller.refreshState();
    }
}

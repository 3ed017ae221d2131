package app.ime;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView;

/**
 * The keyboard's views as panels change them (met as ViewsHandler and ViewsController): a panel's
 * content takes the keyboard's place in the input view, at the keyboard's height unless a panel
 * sets another.
 */
public class ViewsController implements ViewsHandler {
    public final MochaIME ime;
    /** The same service, under the name the browser's keyboard handler reads. */
    public final MochaIME keyboardHost;
    /** The same service, under the name the settings panel reads. */
    public final MochaIME keyboard;
    /** The panel's view locked in the keyboard's place (settings), and the dialogue shown over all. */
    private View lockedView;
    private View dialogue;

    public ViewsController(MochaIME ime) {
        this.ime = ime;
        this.keyboardHost = ime;
        this.keyboard = ime;
    }

    /** Shows a view over the input view, right above the toolbar (at most one at a time). */
    public void showOverlay(View view, boolean unused) {
        ime.showOverlayView$keyboard_sdk_release(view);
    }

    public void removeOverlay() {
        View overlay = ime.overlay;
        detach(overlay);
        ime.overlay = null;
    }

    /** The keyboard shows again, unless a panel's content holds its place. */
    public void restoreKeyboard() {
        MainKeyboardView keyboard = ime.getKeyboardView$keyboard_sdk_release();
        if (keyboard != null) {
            keyboard.setVisibility(ime.keyboardContent != null ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public View getContentView() {
        return ime.keyboardContent;
    }

    @Override
    public void setContentView(View view) {
        clearContentView();
        ConstraintLayout root = ime.inputView;
        MainKeyboardView keyboard = ime.getKeyboardView$keyboard_sdk_release();
        if (root == null || keyboard == null) {
            return;
        }
        // Constraint sets of the input view (an ad's slide-out) need an id on every child, as the
        // views added above the toolbar have.
        ime.assignIdIfNeeded$keyboard_sdk_release(view);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, getCollapsedHeight());
        params.startToStart = keyboard.getId();
        params.endToEnd = keyboard.getId();
        params.bottomToBottom = keyboard.getId();
        root.addView(view, params);
        keyboard.setVisibility(View.INVISIBLE);
        ime.keyboardContent = view;
    }

    @Override
    public void clearContentView() {
        View content = ime.keyboardContent;
        detach(content);
        ime.keyboardContent = null;
        showKeyboardView();
    }

    /** The height of the keyboard itself: a panel folds down to it. */
    @Override
    public int getCollapsedHeight() {
        MainKeyboardView keyboard = ime.getKeyboardView$keyboard_sdk_release();
        return keyboard != null ? keyboard.getHeight() : 0;
    }

    @Override
    public int getCurrentHeight() {
        View content = ime.keyboardContent;
        return content != null ? content.getHeight() : getCollapsedHeight();
    }

    @Override
    public void setHeight(int height, boolean adjustInsets) {
        View content = ime.keyboardContent;
        if (content == null) {
            return;
        }
        ViewGroup.LayoutParams params = content.getLayoutParams();
        params.height = height;
        content.setLayoutParams(params);
    }

    /** The panel stopped moving: the insets are worked out again for where it settled. */
    @Override
    public void updateSettledState() {
        View content = ime.keyboardContent;
        if (content != null) {
            content.requestLayout();
        }
    }

    /** The panel in the keyboard's place (the themes panel) is hidden before it is removed. */
    public void hide() {
        View content = ime.keyboardContent;
        if (content != null) {
            content.setVisibility(View.GONE);
        }
    }

    /** The panel's views go and the keyboard shows again. */
    public void removeViews() {
        clearContentView();
    }

    /** The popup shown over the whole input view (the theme preview), if any. */
    private View popup;

    /** A popup over the whole input view, replacing the one shown. */
    public void showPopup(View view) {
        closePopup();
        ConstraintLayout root = ime.inputView;
        if (root == null) {
            return;
        }
        ime.assignIdIfNeeded$keyboard_sdk_release(view);
        root.addView(view, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT));
        popup = view;
    }

    public void closePopup() {
        View shown = popup;
        detach(shown);
        popup = null;
    }

    /** Shows a view right above the toolbar (the ads' slot), replacing the one there. */
    public void attachView(View view, boolean adjustInsets) {
        removeAboveToolbarView();
        ConstraintLayout root = ime.inputView;
        if (root == null) {
            return;
        }
        ime.assignIdIfNeeded$keyboard_sdk_release(view);
        root.addView(view, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT));
        ConstraintSet constraints = new ConstraintSet();
        constraints.clone(root);
        constraints.connect(view.getId(), ConstraintSet.BOTTOM, ime.getToolbarView$keyboard_sdk_release().getId(), ConstraintSet.TOP);
        constraints.applyTo(root);
        ime.viewAboveToolbar = view;
        ime.shouldAdjustInsetsByViewAboveToolbar = adjustInsets;
    }

    public void removeAboveToolbarView() {
        View view = ime.viewAboveToolbar;
        detach(view);
        ime.viewAboveToolbar = null;
        ime.shouldAdjustInsetsByViewAboveToolbar = false;
    }

    /**
     * A panel's view covers the keyboard until it is unlocked. The keyboard stays shown beneath it
     * (a field of the panel brings it to the front to type into), and the panel keeps the touches
     * on it from reaching the keyboard.
     */
    public void lock(View view) {
        setContentView(view);
        view.setClickable(true);
        showKeyboardView();
        lockedView = view;
    }

    public void unlock() {
        if (lockedView != null && ime.keyboardContent == lockedView) {
            clearContentView();
        }
        lockedView = null;
    }

    /** The keyboard's own view shows again in its place. */
    public void restoreDefaultView() {
        restoreKeyboard();
    }

    /** A dialogue still shown is dropped and the input view is laid out again. */
    public void invalidate() {
        closeDialogue();
        ConstraintLayout root = ime.inputView;
        if (root != null) {
            root.requestLayout();
        }
    }

    /** Shows a dialogue over the whole input view (toolbar and keyboard), one at a time. */
    public void showDialogue(View view) {
        closeDialogue();
        ConstraintLayout root = ime.inputView;
        if (root == null) {
            return;
        }
        ime.assignIdIfNeeded$keyboard_sdk_release(view);
        root.addView(view, wholeInputView());
        dialogue = view;
    }

    /** Layout params that tie a view to the four sides of the input view. */
    private static ConstraintLayout.LayoutParams wholeInputView() {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        return params;
    }

    public void closeDialogue() {
        View shown = dialogue;
        detach(shown);
        dialogue = null;
    }

    /**
     * A screen's search field takes the keys: the screen moves up above the keyboard, which shows
     * again. Setting the content view again puts the screen back over the keyboard.
     */
    public void prepareFocus() {
        View content = ime.keyboardContent;
        MainKeyboardView keyboard = ime.getKeyboardView$keyboard_sdk_release();
        if (content == null || keyboard == null) {
            return;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) content.getLayoutParams();
        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        params.bottomToTop = keyboard.getId();
        content.setLayoutParams(params);
        keyboard.setVisibility(View.VISIBLE);
    }

    /**
     * A screen's view (ChatScreen) takes the keyboard's place at twice its height; the keyboard
     * stays laid out under it, so bringing the keyboard view to the front shows it again under the
     * screen's input while the screen's upper half stays in view.
     */
    public void addView(View view) {
        setContentView(view);
        setHeight(getCollapsedHeight() * 2, false);
        showKeyboardView();
    }

    /** The screen's view goes and the keyboard shows again. */
    public void clear() {
        clearContentView();
    }

    /** A tap on a screen's control: the keyboard's key feedback. */
    public void notifyTap() {
        View content = ime.keyboardContent;
        if (content != null) {
            content.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP);
        }
    }

    /** The screen's view comes back over the keyboard. */
    public void hideKeyboard() {
        View content = ime.keyboardContent;
        if (content != null) {
            content.bringToFront();
        }
    }

    /**
     * A view over the whole input view (the space-bar tooltip), replacing the one shown; while it
     * is shown the whole input view takes touches.
     */
    public void showFullScreenView(View view) {
        hideFullScreenView();
        ConstraintLayout root = ime.inputView;
        if (root == null) {
            return;
        }
        ime.assignIdIfNeeded$keyboard_sdk_release(view);
        root.addView(view, wholeInputView());
        ime.fullScreenView = view;
    }

    public void hideFullScreenView() {
        detach(ime.fullScreenView);
        ime.fullScreenView = null;
    }

    /** Takes a view out of the input view, if it is in it. */
    private static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** The keyboard's own view shows (under or beside a panel's view). */
    private void showKeyboardView() {
        MainKeyboardView keyboard = ime.getKeyboardView$keyboard_sdk_release();
        if (keyboard != null) {
            keyboard.setVisibility(View.VISIBLE);
        }
    }
}

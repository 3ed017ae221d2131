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

    public ViewsController(MochaIME ime) {
        this.ime = ime;
        this.keyboardHost = ime;
    }

    /** Shows a view over the input view, right above the toolbar (at most one at a time). */
    public void showOverlay(View view, boolean unused) {
        ime.showOverlayView$keyboard_sdk_release(view);
    }

    public void removeOverlay() {
        View overlay = ime.overlay;
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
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
        if (content != null && content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        ime.keyboardContent = null;
        MainKeyboardView keyboard = ime.getKeyboardView$keyboard_sdk_release();
        if (keyboard != null) {
            keyboard.setVisibility(View.VISIBLE);
        }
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

    /**
     * A screen's view (ChatScreen) takes the keyboard's place; the keyboard stays laid out under
     * it, so bringing the keyboard view to the front shows it again over the screen.
     */
    public void addView(View view) {
        setContentView(view);
        MainKeyboardView keyboard = ime.getKeyboardView$keyboard_sdk_release();
        if (keyboard != null) {
            keyboard.setVisibility(View.VISIBLE);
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
        root.addView(view, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT));
        popup = view;
    }

    public void closePopup() {
        View shown = popup;
        if (shown != null && shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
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
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ime.viewAboveToolbar = null;
        ime.shouldAdjustInsetsByViewAboveToolbar = false;
    }
}

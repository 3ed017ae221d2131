/*
 * Drives the search browser sheet through keyboard lifecycle events. Showing it applies the
 * theme-tinted drag bar and reveals the sheet's view group. Hiding or stopping it detaches the
 * hooks the sheet holds: it removes the collapse listener from the sheet holder, unregisters from
 * the lifecycle registry, removes the views and drops the key-press callback from the input
 * service. It also hands each search presenter its own focus listener and text-type callback back.
 * The binding field is the shared state; every step that needs it checks for null, and stop clears
 * it at the end.
 */
package app.browser.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import app.core.SwitchLambda;
import app.ime.InputConnectionBridge;
import app.ime.KeysHandler;
import app.ime.LifecycleListener;
import app.ime.LifecycleListenerRegistry;
import app.ime.ViewsController;
import app.ime.ViewsHandler;
import app.themes.ThemeRepository;
import bindings.BrowserViewBinding;
/* LEFT OUT: another name of kotlin's CollectionsKt (toList), which is used
import collections.CollectionUtils;
LEFT OUT end */
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;
import com.jalbedor.browser.presentation.screen.ExpandableNestedLayout;
import app.keyboard2.FunctionAdapter;
import app.keyboard2.SearchPresenter;
/* LEFT OUT: another name of the search presenter's screen, app.keyboard2.SearchScreenHandler, which is used
import searchfield.SearchScreenView;
LEFT OUT end */
import app.keyboard2.SearchScreenHandler;

import java.util.Iterator;
import ime.KeysHandlerImpl;
import search.BrowserPopupLifecycleOwner;

public final class SearchBrowserPresenter implements LifecycleListener {
    public BrowserViewBinding binding;
    public final BrowserStyles styles;
    public final ViewsHandler viewsHandler;
    public final LifecycleListenerRegistry lifecycleRegistry;
    public final KeysHandler keysHandler;
    public final BrowserPopupLifecycleOwner searchScreenHandler;
    public final Function0 expandListener;
    public final CursorPositionBinder dragBarListener;
    public final SwitchLambda keyPressedCallback;

    /**
     * Builds the collapse listener, position binder and key-press callback once, so the removals
     * in onStop use these same instances.
     */
    public SearchBrowserPresenter(Context context, BrowserStyles styles, ViewsHandler viewsHandler,
            LifecycleListenerRegistry lifecycleRegistry, KeysHandler keysHandler, BrowserPopupLifecycleOwner searchScreenHandler) {
        this.styles = styles;
        this.viewsHandler = viewsHandler;
        this.lifecycleRegistry = lifecycleRegistry;
        this.keysHandler = keysHandler;
        this.searchScreenHandler = searchScreenHandler;
        expandListener = new SheetCollapseListener(this);
        dragBarListener = new CursorPositionBinder(viewsHandler);
        keyPressedCallback = new SwitchLambda(this, 2);
    }

    /**
     * Runs on every show; with no binding, both the tint step and the group step are skipped.
     */
    public final void applyDragBarTint() {
        BrowserViewBinding binding = this.binding;
        Group group = null;
        View dragBar;
        if (binding != null) {
            dragBar = (View) binding.dragBar;
        } else {
            dragBar = null;
        }
        if (dragBar != null) {
            BrowserStyles styles = this.styles;
            // Example: an opaque theme colour with alpha 255 gives 255 * 40 * 0.01 = 102, so the
            // bar keeps the colour's RGB at alpha 102.
            int color = ((ThemeRepository) styles.themeRepository).getSelectedThemeConfig().getMainColorForegroundColor();
            // Tint with 40% of the theme colour's own alpha
            int tint = ColorUtils.setAlphaComponent(color, (int) (Color.alpha(color) * 40 * 0.01F));
            Context context = styles.context;
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.mocha_screen_drag_bar);
            // Mutating gives this drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource.
            Drawable mutated = drawable.mutate();
            // A tint of 0 happens only for black RGB with an alpha from 0 to 2, which rounds down
            // to 0; the drawable then keeps its own colours.
            if (tint != 0) {
                mutated.setTint(tint);
            }
            dragBar.setBackground(mutated);
        }
        BrowserViewBinding current = this.binding;
        if (current != null) {
            group = (Group) current.group;
        }
        if (group != null) {
            // 0 is View.VISIBLE, so the group is shown after the bar is tinted.
            group.setVisibility(0);
        }
    }

    @Override
    public final void onResume() {}

    @Override
    public final void onPause() {}

    @Override
    public final void onShow() {
        applyDragBarTint();
    }

    @Override
    public final void onCreate() {}

    @Override
    public final void onHide() {
        // Hiding performs the whole stop teardown, so the sheet is detached on either event.
        onStop();
    }

    @Override
    public final void onDestroy() {}

    @Override
    public final void onStart() {}

    @Override
    public final void onStop() {
        BrowserViewBinding binding = this.binding;
        if (binding != null) {
            ExpandableNestedLayout sheetHolder = (ExpandableNestedLayout) binding.sheetHolder;
            if (sheetHolder != null) {
                Function0 expandListener = this.expandListener;
                sheetHolder.expandListeners.remove(expandListener);
            }
        }
        // After this, lifecycle events no longer reach this presenter until it is registered
        // again.
        lifecycleRegistry.removeLifecycleListener(this);
        ((ViewsController) viewsHandler).removeViews();
        KeysHandlerImpl keys = (KeysHandlerImpl) keysHandler;
        SwitchLambda keyPressedCallback = this.keyPressedCallback;
        keys.inputService.keyPressedCallbacks.remove(keyPressedCallback);
        // Give every search field its own focus listener back
        Iterator iterator = CollectionsKt.toList(searchScreenHandler.presenters).iterator();
        while (iterator.hasNext()) {
            View searchField = null;
            SearchPresenter presenter = (SearchPresenter) iterator.next();
            SearchScreenHandler screenView = presenter.screenView;
            if (screenView != null) {
                searchField = screenView.getSearchField();
            }
            if (searchField != null) {
                searchField.setOnFocusChangeListener(presenter.focusListener);
            }
            // Adapters of one presenter are equal, so removing first keeps a single callback
            // however often the sheet stops.
            FunctionAdapter adapter = new FunctionAdapter(presenter, 0);
            ((InputConnectionBridge) presenter.editor).removeTextTypeCallback(adapter);
            ((InputConnectionBridge) presenter.editor).addTextTypeCallback(adapter);
        }
        // Cleared last, because the sheet-holder step above still reads it; after this,
        // applyDragBarTint does nothing until a binding is set again.
        this.binding = null;
    }
}

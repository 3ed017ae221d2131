/*
 * Wraps a SearchScreen as the keyboard's content view and owns its preview overlay.
 * setupPreviewList builds a horizontal preview list and an empty-results layout into the screen's
 * background container, and showPreview later lays that container over the keyboard with the list
 * shown. clear2 undoes everything the screen holds: overlay, content view, redirected input,
 * container children, running vibes animation, list contents and typed text. setupPreviewList must
 * run before showPreview and onResultsLoaded, which read the two views it stores on the screen.
 */
package app.keyboard2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.keyboard.ContentView;

import java.util.Collections;

/* LEFT OUT: colors.ColorUtil is not written, and nothing in this file uses it (it uses androidx ColorUtils)
import colors.ColorUtil;
LEFT OUT end */
import androidx.core.graphics.ColorUtils;
import util.Checks;
import java.util.List;

import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;
import com.qualeren.sdk.internal.SdkUtilsKt;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import app.ime.InputConnectionBridge;
import app.ime.ViewsController;
import app.ime.ViewsHandler;

import themes.drawables.ThemeDrawables;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchScreenHandler implements ContentView {
    public final ViewsHandler viewsHandler;
    public final SearchScreen screenHandler;
    public final ViewFieldGetter searchFieldGetter;

    public SearchScreenHandler(ViewsHandler viewsHandler, SearchScreen genericScreenViewHandler) {
        this.viewsHandler = viewsHandler;
        this.screenHandler = genericScreenViewHandler;
        // Kind 0 reads the binding's search field on each get(), so getSearchField follows the
        // binding rather than a stored view.
        this.searchFieldGetter = new ViewFieldGetter(genericScreenViewHandler.getBinding(), 0);
    }

    /**
     * The teardown runs before a new handler replaces this one and when the search closes. The
     * input connection is restored so the keys type into the host app again, and the container is
     * emptied so a later setupPreviewList starts from nothing.
     */
    public final void clear2() {
        SearchScreen screen = this.screenHandler;
        ViewsController viewsController = (ViewsController) screen.getViewsHandler();
        viewsController.removeOverlay();
        viewsController.clearContentView();
        InputConnectionBridge inputConnectionBridge = (InputConnectionBridge) screen.getEditor();
        inputConnectionBridge.restoreInputConnection();
        screen.getBackgroundContainer().removeAllViews();
        ExpandableRecyclerView vibes = screen.getBinding().vibes;
        // Cancels a running height animation and drops the pending settle callback, so neither
        // acts on the list after it is cleared.
        final ValueAnimator heightAnimator = vibes.heightAnimator;
        if (heightAnimator != null) {
            heightAnimator.cancel();
        }
        vibes.handler.removeCallbacks(vibes.settleRunnable);
        ListAdapter vibesAdapter = screen.getListener();
        // An adapter that was never set throws instead of leaving the list unchanged.
        if (vibesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vibesAdapter");
            throw null;
        } else {
            // The list is emptied before the search text is cleared, so the next screen opens with
            // no stale items and an empty query.
            vibesAdapter.submitList(Collections.emptyList());
            screen.getBinding().search.getText().clear();
        }
    }

    public final TextView getSearchField() {
        Object value = this.searchFieldGetter.get();
        return (TextView) value;
    }

    public final void hideBackButton() {
        View backButton = this.screenHandler.getBinding().searchBackButton;
        backButton.setVisibility(8);
    }

    /**
     * Moves focus to the binding's focusView. The search field loses focus if it had it, and its
     * focus listener then runs.
     */
    public final void focusSearch() {
        ((ViewsController) this.viewsHandler).prepareFocus();
        this.screenHandler.getBinding().focusView.requestFocus();
    }

    public final void setupPreviewList(ContentMode previewItems) {
        SearchScreen screen = this.screenHandler;
        Context context = screen.context;
        RecyclerView recyclerViewPreview = new RecyclerView(context, (AttributeSet) null);
        // The list fills the width (-1, MATCH_PARENT) and wraps its height (-2, WRAP_CONTENT). Its
        // layout manager uses orientation 0, so it scrolls horizontally.
        recyclerViewPreview.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        recyclerViewPreview.getContext();
        recyclerViewPreview.setLayoutManager(new LinearLayoutManager(recyclerViewPreview.getContext(), 0, false));
        Context listContext = recyclerViewPreview.getContext();
        recyclerViewPreview.addItemDecoration(new EmojiSpacingDecoration(listContext, previewItems));
        recyclerViewPreview.setAdapter(screen.createPreviewAdapter(previewItems));
        // The list starts gone (8); showPreview makes it visible.
        recyclerViewPreview.setVisibility(8);
        screen.contentPreviewList = recyclerViewPreview;
        LinearLayout emptyLayout = new LinearLayout(context);
        // The empty layout takes the screen's expanded height, is vertical (1) and centers its
        // children (17).
        emptyLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, screen.getExpandedHeight()));
        emptyLayout.setOrientation(1);
        emptyLayout.setGravity(17);
        Context context1 = emptyLayout.getContext();
        ImageView imageView = new ImageView(context1);
        imageView.setImageDrawable(screen.styles.emptyResultsDrawable());
        imageView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        Context context2 = emptyLayout.getContext();
        TextView textView = new TextView(context2);
        final ThemeDrawables styles = screen.styles;
        // For example, a fully opaque text color with alpha 255 becomes 255 × 50 × 0.01 = 127.5,
        // truncated to 127.
        int keyColorForeground = styles.currentTheme().getKeyboardTextColor();
        // Half of the foreground color's alpha.
        textView.setTextColor(ColorUtils.setAlphaComponent(keyColorForeground, (int) ((float) Color.alpha(keyColorForeground) * 50.0F * 0.01F)));
        textView.setText(R.string.mocha_vibes_search_no_results);
        // Unit 1 is dp, so the message is 16dp.
        textView.setTextSize(1, 16.0F);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -2);
        params.topMargin = SdkUtilsKt.dpToPx(6);
        textView.setLayoutParams(params);
        emptyLayout.addView(imageView);
        emptyLayout.addView(textView);
        emptyLayout.setVisibility(8);
        screen.emptyContentPreview = emptyLayout;
        FrameLayout container = screen.getBackgroundContainer();
        // The keyboard lays its overlays out by id (a ConstraintSet over the input view).
        container.setId(View.generateViewId());
        // Clearing the container first means a second call replaces the two views instead of
        // stacking copies.
        container.removeAllViews();
        RecyclerView previewList = screen.contentPreviewList;
        if (previewList != null) {
            container.addView((View) previewList);
            LinearLayout emptyPreview = screen.emptyContentPreview;
            if (emptyPreview != null) {
                container.addView((View) emptyPreview);
            } else {
                Checks.throwUninitialized("emptyContentPreview");
                throw null;
            }
        } else {
            Checks.throwUninitialized("contentPreviewList");
            throw null;
        }
    }


    /**
     * The container is shown as an overlay. The preview list is made visible and the empty-results
     * layout is hidden. Either view still missing throws.
     */
    public final void showPreview() {
        SearchScreen screen = this.screenHandler;
        FrameLayout container = screen.getBackgroundContainer();
        ((ViewsController) screen.getViewsHandler()).showOverlay(container, true);
        RecyclerView recyclerView = screen.contentPreviewList;
        if (recyclerView != null) {
            recyclerView.setVisibility(0);
            LinearLayout layout = screen.emptyContentPreview;
            if (layout != null) {
                layout.setVisibility(8);
            } else {
                Checks.throwUninitialized("emptyContentPreview");
                throw null;
            }
        } else {
            Checks.throwUninitialized("contentPreviewList");
            throw null;
        }
    }

    /** The search screen this handler shows (the Kotlin callers' {@code screen}). */
    public final SearchScreen getScreen() {
        return this.screenHandler;
    }

    /** New results are in the preview row: it scrolls back to its first item. */
    public final void onResultsLoaded(List results) {
        // There is no null check here, so setupPreviewList must already have stored the list.
        this.screenHandler.contentPreviewList.scrollToPosition(0);
    }
}

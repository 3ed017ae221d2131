package app.emoji2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
/* LEFT OUT: androidx.recyclerview.widget.w0 is not in the build, and nothing in this file uses it
import androidx.recyclerview.widget.w0;
LEFT OUT end */

import viewbinding.MochaVibesEmojisBottomNavigationBinding;
import app.keyboard.callbacks.LongClickHandler;
/* LEFT OUT: app.device.ServiceProvider (its DIGEST) is out of the build (a copy of Datadog internals); the emoji click animation runs through EmojiClickedAnimatorHolder and EmojiViewHolder; SwitchTask is imported below
import app.device.ServiceProvider;
import app.dispatch2.SwitchTask;
LEFT OUT end */
import themes.drawables.ThemeDrawables;
/* LEFT OUT: nothing in this file uses extensions.ContextExtKt
import extensions.ContextExtKt;
LEFT OUT end */
import app.ime.Editor;
import app.ime.InputConnectionBridge;
import app.ime.ViewsHandler;
import app.keyboard.ValueHolder;
/* LEFT OUT: search.AdapterConfig is not written (createPreviewAdapter takes app.keyboard2.ContentMode); FunctionReferenceAdapter is imported below
import app.home.nav.FunctionReferenceAdapter;
import search.AdapterConfig;
LEFT OUT end */
import app.keyboard2.SearchScreen;
import app.keyboard2.ContentMode;
import app.dispatch2.SwitchTask;
import app.home.nav.FunctionReferenceAdapter;
import app.theme.ActiveItemStyles;
import app.theme.BackgroundStyles;
import app.theme.DrawableFactory;
import app.themes.ThemeRepository;

import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.inputmethod.keyboard.DeleteKeyOnTouchListener;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/* LEFT OUT: used only by the search action and emoji animator below, which are left out
import kotlin.jvm.functions.Function0;
LEFT OUT end */
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Emoji search screen with a horizontal section bar and a backspace key in its bottom navigation.
 */
public final class EmojiScreenView extends SearchScreen {
    public ValueHolder presenter;
    public ContentPreviewAdapter contentPreviewAdapter;
    public final Editor editor2;
    public final ActiveItemStyles abcBarStyles;
    public final DrawableFactory keyboardIcons;
    public final int previewHeight;
/* LEFT OUT: app.device.ServiceProvider (its DIGEST) is out of the build (a copy of Datadog internals); the emoji click animation runs through EmojiClickedAnimatorHolder and EmojiViewHolder
    public final ServiceProvider emojiAnimator;
LEFT OUT end */
    public final MochaVibesEmojisBottomNavigationBinding binding2;

    public EmojiScreenView(Context context, ViewsHandler viewsHandler, Editor editor, ThemeDrawables themeDrawables, BackgroundStyles backgroundStyles, Handler handler, LongClickHandler longClickHandler, ActiveItemStyles activeItemStyles, DrawableFactory drawableFactory) {
        super(context, viewsHandler, editor, themeDrawables, backgroundStyles, handler, longClickHandler);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewsHandler, "viewsHandler");
        Intrinsics.checkNotNullParameter(editor, "editor");
        Intrinsics.checkNotNullParameter(themeDrawables, "styles");
        Intrinsics.checkNotNullParameter(backgroundStyles, "backgroundStyles");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(longClickHandler, "longClickHandler");
        Intrinsics.checkNotNullParameter(activeItemStyles, "abcBarStyles");
        Intrinsics.checkNotNullParameter(drawableFactory, "keyboardIcons");
        this.editor2 = editor;
        this.abcBarStyles = activeItemStyles;
        this.keyboardIcons = drawableFactory;
        // Preview height is two emoji rows, plus the top and bottom margins, plus one gap between
        // the rows. For example, a size of 40, a margin of 8 and spacing of 4 give 8*2 + 40*2 + 4
        // = 100 px.
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.mocha_content_preview_emojis_size) * 2;
        this.previewHeight = context.getResources().getDimensionPixelSize(R.dimen.mocha_content_preview_emojis_vertical_margin) * 2 + dimensionPixelSize + context.getResources().getDimensionPixelSize(R.dimen.mocha_content_preview_emojis_vertical_spacing);
/* LEFT OUT: app.device.ServiceProvider (its DIGEST) is out of the build (a copy of Datadog internals); the emoji click animation runs through EmojiClickedAnimatorHolder and EmojiViewHolder
        this.emojiAnimator = ServiceProvider.DIGEST;
LEFT OUT end */
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        MochaVibesEmojisBottomNavigationBinding binding = (MochaVibesEmojisBottomNavigationBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.mocha_vibes_emojis_bottom_navigation, (ViewGroup) null, false);
        // Width 0 and height MATCH_PARENT (-1); the width is expected to come from the context
        // view holder that takes this layout.
        binding.contentLayout.setLayoutParams(new ViewGroup.LayoutParams(0, -1));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Orientation 0 makes the section bar scroll horizontally and replaces the vertical
        // orientation passed to the constructor.
        linearLayoutManager.setOrientation(0);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        getBinding().contextViewHolder.setContextView(binding.contentLayout);
        this.binding2 = binding;
    }

    @Override
    public final RecyclerView.Adapter createPreviewAdapter(ContentMode adapterConfig) {
        // Must be called after setPresenter, because getPresenter throws while the presenter is
        // unset.
        ValueHolder presenter = getPresenter();
        FunctionReferenceAdapter functionReferenceAdapter = new FunctionReferenceAdapter(presenter, 27);
        SwitchTask switchTask = new SwitchTask(this, 23);
        ContentPreviewAdapter adapter = new ContentPreviewAdapter(switchTask, functionReferenceAdapter);
        // Stored here so setPreviewItems can reach it later; setPreviewItems throws if it runs
        // before this method.
        this.contentPreviewAdapter = adapter;
        return adapter;
    }


    @Override
    public final int getPreviewHeight() {
        return this.previewHeight;
    }

/* LEFT OUT: SearchScreen has no searchText or emojiAnimator to override: the long-press search (androidx.activity.z_2 kind 29, LongClickHandler.attach, neither written) is reached by nothing, and ServiceProvider.DIGEST is out of the build
    @Override
    public final Function0 getSearchAction() {
        return new androidx.activity.z_2(getPresenter(), 29);
    }

    @Override
    public final Function0 getEmojiAnimator() {
        return this.emojiAnimator;
    }

LEFT OUT end */
    @Override
    public final PresenterFunctionReference getBackAction() {
        // Id 0 focuses search and hides the back button rather than leaving the screen.
        return new PresenterFunctionReference(getPresenter(), 0);
    }


    @Override
    public final int getSearchHint() {
        return R.string.mocha_vibes_emoji_search_hint;
    }

    @Override
    public final void scrollToSection(int i10) {
        RecyclerView recyclerView = this.binding2.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "sections");
        SearchScreen.scrollIntoViewIfNeeded(i10, recyclerView);
    }

    @Override
    public final void setSections(List list) {
        Intrinsics.checkNotNullParameter(list, "sections");
        RecyclerView recyclerView = this.binding2.recyclerView;
        ValueHolder presenter = getPresenter();
        kotlin.jvm.functions.Function1<app.category.Section, kotlin.Unit> functionReferenceAdapter = section -> { ((app.keyboard2.SearchPresenter) presenter).onSectionSelected(section); return kotlin.Unit.INSTANCE; };
        ActiveItemStyles activeItemStyles = this.abcBarStyles;
        // A new adapter is built on every call, so the section list is replaced rather than
        // merged.
        recyclerView.setAdapter(new EmojiResultsAdapter(activeItemStyles, list, functionReferenceAdapter));
    }

    @Override
    public final void setupBottomBar() {
        MochaVibesEmojisBottomNavigationBinding binding = this.binding2;
        View rootLayout = binding.rootLayout;
        ActiveItemStyles activeItemStyles = this.abcBarStyles;
        rootLayout.setBackgroundColor(activeItemStyles.hoverOverlayColor());
        DrawableFactory drawableFactory = this.keyboardIcons;
        // The backspace icon is tinted twice: first with the style tint from the drawable factory,
        // then with the tint of the selected theme.
        Drawable backspaceDrawable = drawableFactory.stateTintedDrawable(R.drawable.mocha_keyboard_theme_default_backspace, app.theme.KeyStyles.keyColorStateList(drawableFactory.styles.repo.getSelectedThemeConfig().getMainElementsColor()));
        ImageView imageView = binding.backspaceView;
        imageView.setImageDrawable(backspaceDrawable);
        imageView.setImageTintList(ColorStateList.valueOf(((ThemeRepository) activeItemStyles.repo).getSelectedThemeConfig().getMainElementsColor()));
        InputConnectionBridge editor = (InputConnectionBridge) this.editor2;
        editor.getClass();
        MochaIME mochaIme;
        // The touch listener gets the IME both through its constructor and by direct assignment,
        // so delete key presses go through the editor's IME.
        DeleteKeyOnTouchListener listener = new DeleteKeyOnTouchListener(mochaIme = editor.ime);
        listener.ime = mochaIme;
        imageView.setOnTouchListener(listener);
    }

    @Override
    public final void setPreviewItems(List list) {
        Intrinsics.checkNotNullParameter(list, "items");
        ContentPreviewAdapter contentPreviewAdapter2 = this.contentPreviewAdapter;
        if (contentPreviewAdapter2 != null) {
            contentPreviewAdapter2.setItems(list);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contentPreviewAdapter");
        throw null;
    }

    /** The preview row shows the search's results. */
    @Override
    public final void updateResults(List list) {
        setPreviewItems(list);
    }

    /** The search field's hint is the emoji search hint. */
    @Override
    public final int getHintResId() {
        return getSearchHint();
    }

    /** The grid may be dragged up by the height of the preview row. */
    @Override
    public final int getExpandedHeight() {
        return this.previewHeight;
    }

    /** The grid shows the given emojis. */
    @Override
    public final void showResults(List list) {
        androidx.recyclerview.widget.ListAdapter adapter = getListener();
        if (adapter != null) {
            adapter.submitList(list);
        }
    }

    /** The grid shows its own adapter again (the one bind() keeps), not search results. */
    @Override
    public final void resetSearch() {
        getBinding().vibes.setAdapter(getListener());
        getBinding().vibes.setLayoutManager(getLayoutManager());
    }

    public final ValueHolder getPresenter() {
        ValueHolder valueHolder = this.presenter;
        if (valueHolder != null) {
            return valueHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}

package app.emoji2;

import android.view.View;

import app.analytics2.AnalyticsConstants;
import app.emoji.RecentEmoji;
import app.ime.Editor;
import app.ime.ViewsController;
import app.keyboard.ValueHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The emoji screen's presenter (the keyboard's emoji key opens it): opening shows the screen with
 * the recent emojis (else the first category); text typed into its search field filters the emojis;
 * a picked emoji is committed to the field being edited and stored as recent.
 */
public final class Emoji2Presenter implements ValueHolder {
    public final Editor editor;
    public final EmojiRepository repository;
    public final Provider<EmojiScreenPresenter> viewProvider;
    public EmojiScreenPresenter screenView;
    public boolean focusRequested;
    public final Function1<CharSequence, Unit> queryCallback = query -> {
        onQueryChanged(query);
        return Unit.INSTANCE;
    };

    public Emoji2Presenter(Editor editor, EmojiRepository repository, Provider<EmojiScreenPresenter> viewProvider) {
        this.editor = editor;
        this.repository = repository;
        this.viewProvider = viewProvider;
    }

    @Override
    public AnalyticsConstants getMode() {
        return AnalyticsConstants.KEYBOARD_EMOJI;
    }

    @Override
    public Object produce() {
        return Unit.INSTANCE;
    }

    /** Opens the screen. */
    @Override
    public void dismiss() {
        EmojiScreenPresenter handler = viewProvider.get();
        handler.setPresenter(this);
        handler.onContentReady(produce());
        EmojiScreenView screen = handler.emojiScreenViewHandler;
        screen.setupBottomBar();
        screen.setSections(EmojiRepository.EMOJI_LIST);
        screenView = handler;
        handler.showResults(defaultEmojis());
        // While the search field has focus, the keyboard's keys type into it.
        handler.getSearchField().setOnFocusChangeListener(this::onSearchFocusChanged);
        editor.addTextTypeCallback(queryCallback);
    }

    /** The search field took the focus: the keyboard shows under the screen and types into the field. */
    private void onSearchFocusChanged(View field, boolean hasFocus) {
        focusRequested = hasFocus;
        EmojiScreenPresenter handler = screenView;
        if (hasFocus) {
            if (handler != null) {
                ((ViewsController) handler.viewsHandler).prepareFocus();
            }
            editor.replaceInputConnection(field);
        } else {
            editor.restoreInputConnection();
        }
    }

    /** The recent emojis, or the first category's while there are none. */
    private List<String> defaultEmojis() {
        List<String> recent = repository.recentEmojis();
        if (!recent.isEmpty()) {
            return recent;
        }
        List<String> emojis = new ArrayList<>();
        for (TextItem item : EmojiRepository.EMOJI_LIST.get(0).items) {
            emojis.add(item.text);
        }
        return emojis;
    }

    /** The search field's text changed: a blank query shows the default emojis again. */
    public void onQueryChanged(CharSequence query) {
        EmojiScreenPresenter handler = screenView;
        if (handler == null || !focusRequested) {
            return;
        }
        handler.showResults(query.toString().trim().isEmpty() ? defaultEmojis() : EmojiRepository.search(query));
    }

    /** An emoji was picked: the search field gives the keys back, the emoji goes to the field and to the recent ones. */
    @Override
    public void accept(Object result) {
        String emoji = (String) result;
        EmojiScreenPresenter handler = screenView;
        if (focusRequested && handler != null) {
            handler.getSearchField().clearFocus();
            editor.restoreInputConnection();
            focusRequested = false;
            // The screen goes back over the keyboard.
            handler.viewsHandler.setContentView(handler.emojiScreenViewHandler.getBinding().root);
        }
        editor.commitText(emoji);
        repository.recentDao.__insertionAdapterOfRecentEmoji.insert(new RecentEmoji(emoji, emoji, System.currentTimeMillis()));
    }

    /** Closes the screen: the keyboard shows again. */
    @Override
    public void reset() {
        editor.removeTextTypeCallback(queryCallback);
        EmojiScreenPresenter handler = screenView;
        if (handler != null) {
            handler.getSearchField().setOnFocusChangeListener(null);
            handler.clear2();
        }
        screenView = null;
        focusRequested = false;
    }
}

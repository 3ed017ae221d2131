package app.emoji2;

import android.content.Context;

import app.analytics2.AnalyticsConstants;
import app.category.CategoryEntry;
import app.category.Section;
import app.di2.ErrorMessageHandler;
import app.ime.Editor;
import app.ime.LifecycleOwner;
import app.ime.Navigator;
import app.ime.ToolbarButton;
import app.ime.ToolbarEventMarker;
import app.ime.ViewsHandler;
import app.keyboard.callbacks.SchedulerProvider;
import app.keyboard2.FunctionAdapter;
import app.keyboard2.SearchPresenter;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;

import search.BrowserPopupLifecycleOwner;
import themes.drawables.ThemeDrawables;

/**
 * The emoji screen's presenter (the keyboard's emoji key opens it), on the shared search presenter:
 * its sections are the recent emojis (while there are any) and the emoji categories; a tapped
 * section shows its emojis in the grid; text typed into the search field filters the emojis; a
 * picked emoji is committed to the field being edited and stored as recent.
 */
public final class Emoji2Presenter extends SearchPresenter {
    public final EmojiRepository repository;

    public Emoji2Presenter(CoroutineDispatcher mainDispatcher, Context context, ToolbarEventMarker toolbar, Editor editor,
                           LifecycleOwner lifecycleOwner, SchedulerProvider schedulers, Navigator navigator,
                           ErrorMessageHandler errorPresenter, ViewsHandler viewsHandler, ToolbarButton button,
                           ThemeDrawables styles, EmojiRepository repository, Provider<EmojiScreenPresenter> viewProvider,
                           BrowserPopupLifecycleOwner browserPopupLifecycleOwner) {
        super(mainDispatcher, context, toolbar, editor, lifecycleOwner, schedulers, navigator, errorPresenter,
                viewsHandler, button, styles, viewProvider, browserPopupLifecycleOwner);
        this.repository = repository;
    }

    @Override
    public AnalyticsConstants getMode() {
        return AnalyticsConstants.KEYBOARD_EMOJI;
    }

    @Override
    public Object produce() {
        return Unit.INSTANCE;
    }

    public EmojiScreenPresenter emojiScreen() {
        return (EmojiScreenPresenter) screenView;
    }

    /**
     * Opens the screen; its sections load and the first one shows. The search's text callback is the
     * shared one (FunctionAdapter kind 3), which a link sheet takes away while it is open and
     * SearchPresenter.reset removes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        editor.addTextTypeCallback(new FunctionAdapter(this, 3));
    }

    /** The search field's text filters the grid; while the field has the keys it also searches through the preview row. */
    @Override
    public void onSearchTextChanged(CharSequence query) {
        filterEmojis(query);
        super.onSearchTextChanged(query);
    }

    /** The sections: the recent emojis (while there are any), then the categories of the data file. */
    @Override
    public Single createResultSource() {
        return Single.fromCallable(() -> {
            List<Section> sections = new ArrayList<>();
            List<String> recent = repository.recentEmojis();
            if (!recent.isEmpty()) {
                List<TextItem> items = new ArrayList<>();
                for (String emoji : recent) {
                    items.add(new TextItem(emoji, emoji));
                }
                sections.add(new CategoryEntry(new Category("Recent", items)));
            }
            for (Category category : EmojiRepository.EMOJI_LIST) {
                sections.add(new CategoryEntry(category));
            }
            return sections;
        });
    }

    /** A selected section's emojis fill the grid, and the section bar shows the selection. */
    @Override
    public void selectSection(Section section, Integer itemsCount, boolean scroll) {
        super.selectSection(section, itemsCount, scroll);
        sectionSelector = section;
        List<String> emojis = new ArrayList<>();
        for (TextItem item : ((CategoryEntry) section).category.items) {
            emojis.add(item.text);
        }
        cachedResults = emojis;
        EmojiScreenPresenter handler = emojiScreen();
        if (handler != null) {
            handler.showResults(emojis);
            RecyclerView.Adapter bar = handler.emojiScreenViewHandler.binding2.recyclerView.getAdapter();
            if (bar != null) {
                bar.notifyDataSetChanged();
            }
        }
    }

    /** The selected section's emojis show again (after the screen was rebuilt). */
    @Override
    public void showResults() {
        EmojiScreenPresenter handler = emojiScreen();
        if (handler != null && cachedResults != null) {
            handler.showResults(cachedResults);
        }
    }

    /** The emoji screen has no results row of its own to hide: its grid shows the results. */
    @Override
    public void hideResults() {
    }

    /** The search field's text changed: a blank query shows the selected section's emojis again. */
    public void filterEmojis(CharSequence query) {
        EmojiScreenPresenter handler = emojiScreen();
        if (handler == null || !focusRequested) {
            return;
        }
        handler.showResults(query.toString().trim().isEmpty() ? cachedResults : EmojiRepository.search(query));
    }

    /** The emojis whose names match the query (the preview row's search). */
    @Override
    public Single<List<CharSequence>> createQuery(CharSequence chars) {
        return Single.fromCallable(() -> new ArrayList<CharSequence>(EmojiRepository.search(chars)));
    }

    /** Any query that is not blank is searched. */
    @Override
    public int minQueryLength() {
        return 1;
    }

    /** The emoji screen has no other results than the found emojis themselves. */
    @Override
    public Object runQuery(CharSequence query) {
        return new ArrayList<Object>();
    }

    /** The found emojis, as the preview row shows them. */
    @Override
    public ArrayList buildItems(int section, List results) {
        ArrayList<String> items = new ArrayList<>();
        for (Object emoji : results) {
            items.add(emoji.toString());
        }
        return items;
    }

    /**
     * An emoji was picked (SearchPresenter.accept has given the keys back to the field being edited):
     * it goes into that field at once, and is stored as recent off the main thread; once stored, the
     * search (if it had the keys) is left.
     */
    @Override
    public Completable mapResult(Object result) {
        String emoji = (String) result;
        editor.commitText(emoji);
        return Completable.fromAction(() -> repository.addRecent(emoji));
    }
}

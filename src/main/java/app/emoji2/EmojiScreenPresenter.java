package app.emoji2;

import android.content.Context;
/* LEFT OUT: used only by setupSearchResults below, which is left out
import android.graphics.drawable.Drawable;
LEFT OUT end */

import androidx.recyclerview.widget.GridLayoutManager;

import app.emoji3.EmojiAdapter;
import dispatch.PresenterTask;
import app.ime.ViewsHandler;
import app.keyboard.ValueHolder;
/* LEFT OUT: listeners.ClickListener (kind 13) is not written (app.listeners.ClickListener has only kind 6), and the action button has no icon in the build, so no tap reaches it
import listeners.ClickListener;
LEFT OUT end */
import app.keyboard2.SearchScreenHandler;

import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Presenter for the emoji search screen; it wires the shared search handler to the emoji view and
 * its results grid.
 */
public final class EmojiScreenPresenter extends SearchScreenHandler {
    public final Context context;
    public final EmojiScreenView emojiScreenViewHandler;
    public final EmojiClickedAnimatorHolder emojisAdapterFactory;

    public EmojiScreenPresenter(Context context, ViewsHandler viewsHandler, EmojiScreenView emojiScreenView, EmojiClickedAnimatorHolder emojiClickedAnimatorHolder) {
        super(viewsHandler, emojiScreenView);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewsHandler, "viewsHandler");
        Intrinsics.checkNotNullParameter(emojiScreenView, "emojiScreenViewHandler");
        Intrinsics.checkNotNullParameter(emojiClickedAnimatorHolder, "emojisAdapterFactory");
        this.context = context;
        this.emojiScreenViewHandler = emojiScreenView;
        this.emojisAdapterFactory = emojiClickedAnimatorHolder;
/* LEFT OUT: listeners.ClickListener (kind 13) is not written (app.listeners.ClickListener has only kind 6), and the action button has no icon in the build, so no tap reaches it
        // Id 13 selects which action the shared ClickListener runs for the action button.
        emojiScreenView.getBinding().actionButton.setOnClickListener(new ClickListener(this, 13));
LEFT OUT end */
        ExpandableRecyclerView recyclerView = emojiScreenView.getBinding().vibes;
/* LEFT OUT: app.emoji2.JsonElementReader (kinds 0 and 1) is not written, and ExpandableRecyclerView calls its expandCallback and collapseCallback nowhere
        JsonElementReader expandCallback = new JsonElementReader(this, 0);
        JsonElementReader collapseCallback = new JsonElementReader(this, 1);
LEFT OUT end */
        // Null check on the recycler view before its fields are assigned.
        recyclerView.getClass();
        // The recycler view gets the views handler and both callbacks before it is ever expanded
        // or collapsed; ids 0 and 1 pick the expand and collapse behaviour.
        recyclerView.viewsHandler = viewsHandler;
/* LEFT OUT: app.emoji2.JsonElementReader (kinds 0 and 1) is not written, and ExpandableRecyclerView calls its expandCallback and collapseCallback nowhere
        recyclerView.expandCallback = expandCallback;
        recyclerView.collapseCallback = collapseCallback;
LEFT OUT end */
    }

    @Override
    public final void onContentReady(Object obj) {
        Unit unit = (Unit) obj;
        PresenterTask presenterTask = new PresenterTask(this, 21);
        EmojiClickedAnimatorHolder emojiClickedAnimatorHolder = this.emojisAdapterFactory;
        emojiClickedAnimatorHolder.getClass();
        EmojiAdapter emojisAdapter = new EmojiAdapter(emojiClickedAnimatorHolder.animator, presenterTask);
        // Span count comes from a resource, so it can differ per configuration; orientation 0
        // makes the grid scroll horizontally.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, this.context.getResources().getInteger(R.integer.mocha_vibes_emoji_span_count), 0, false);
        this.emojiScreenViewHandler.bind(emojisAdapter, gridLayoutManager);
        // Each screen built (on opening and on a rebuild) gets its bottom bar's colours and backspace key.
        this.emojiScreenViewHandler.setupBottomBar();
        // The search's content preview row shows emojis.
        setupPreviewList(preview.PreviewType.EMOJIS);
    }

    @Override
    public final void setPresenter(ValueHolder valueHolder) {
        Intrinsics.checkNotNullParameter(valueHolder, "<set-?>");
        EmojiScreenView emojiScreenView = this.emojiScreenViewHandler;
        emojiScreenView.getClass();
        // The view keeps its own presenter reference, and EmojiScreenView.getPresenter throws
        // until this has run.
        emojiScreenView.presenter = valueHolder;
    }

    @Override
    public final void showResults(List list) {
        this.emojiScreenViewHandler.showResultsWhenLaidOut(list);
    }

/* LEFT OUT: SearchScreen.setupSearchResults is left out (app.themes.drawables.ResultsAdapter is not written) and nothing calls it; the emoji screen shows its results in its own grid
    @Override
    public final void setupSearchResults(Drawable drawable, int i10) {
        this.emojiScreenViewHandler.setupSearchResults(drawable, i10);
    }
LEFT OUT end */
}

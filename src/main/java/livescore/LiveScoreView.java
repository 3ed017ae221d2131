/*
 * Builds and shows the live score screen. The constructor inflates the layout, sets its
 * background, dims the info text and its icons to half the text colour's alpha, and styles the
 * fixture card once. attach then installs the root view, registers the lifecycle observer, runs
 * its view setup at once and wires the retry button, while dismiss removes the observer and clears
 * the content. The presenter field is not set in this class and must be assigned before retry is
 * tapped or the tabs are built.
 */
package livescore;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.graphics.ColorUtils;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.ime.LifecycleOwner;
import app.ime.ViewsHandler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import sf.FixtureCardBinding;
import sf.LivescoreBinding;

import uf.LiveScoreCardStyler;
import uf.LiveScoreStyles;

import app.theme.ActiveItemStyles;

public final class LiveScoreView implements ViewBinder2 {

    public final LiveScoreStyles liveScoreStyles;
    public final ActiveItemStyles abcBarStyles;
    public final LiveScoreCardStyler liveScoreCardStyler;
    public LiveScorePresenter presenter;
    public final LivescoreBinding binding;

    public final Context context;
    public final Lazy<LiveScoreFixturesAdapter> upcomingTab;
    public final Lazy<RecyclerView> tabsList;
    public final ViewsHandler viewsHandler;
    public final LifecycleOwner lifecycleOwner;
    public final LiveScoreViewObserver lifecycleObserver;

    public LiveScoreView(
            Context context,
            ViewsHandler viewsHandler,
            LifecycleOwner lifecycleOwner,
            LiveScoreStyles liveScoreStyles,
            ActiveItemStyles abcBarStyles,
            LiveScoreCardStyler liveScoreCardStyler
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewsHandler, "viewsHandler");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(liveScoreStyles, "liveScoreStyles");
        Intrinsics.checkNotNullParameter(abcBarStyles, "abcBarStyles");
        Intrinsics.checkNotNullParameter(liveScoreCardStyler, "liveScoreCardStyler");

        this.context = context;
        this.viewsHandler = viewsHandler;
        this.lifecycleOwner = lifecycleOwner;
        this.liveScoreStyles = liveScoreStyles;
        this.abcBarStyles = abcBarStyles;
        this.liveScoreCardStyler = liveScoreCardStyler;

        LayoutInflater from = LayoutInflater.from(context);
        LivescoreBinding inflate = LivescoreBinding.inflate(from, null, false);
        inflate.getRoot().setBackground(liveScoreStyles.background.createDrawable());
        int textColor = liveScoreStyles.getTextStyle().getTextColor();
        // Only the alpha changes: for an opaque text colour, 255 * 50 = 12750, times 0.01 gives
        // 127.5, and the int cast keeps 127, so the info text is drawn at about half opacity.
        int o = ColorUtils.setAlphaComponent(textColor, (int) (Color.alpha(textColor) * 50 * 0.01F));
        inflate.infoText.setTextColor(o);

        // Relative compound drawables come as start, top, end and bottom, and empty slots are null
        // and skipped. Each icon is tinted with the same half-alpha colour using SRC_IN, so only
        // its shape is kept.
        for (Drawable drawable : inflate.infoText.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                int drawableColor;
                drawable.setColorFilter(new PorterDuffColorFilter(ColorUtils.setAlphaComponent(drawableColor = this.liveScoreStyles.getTextStyle().getTextColor(),
                        (int) (Color.alpha(drawableColor) * 50 * 0.01F)), PorterDuff.Mode.SRC_IN));
            }
        }

        LiveScoreCardStyler styler = this.liveScoreCardStyler;

        FixtureCardBinding fixtureCardItem = inflate.fixtureCard;

        styler.style(
                fixtureCardItem.fixtureContent,
                fixtureCardItem.cardBackground,
                fixtureCardItem.cardForeground,
                fixtureCardItem.homeTeamText,
                fixtureCardItem.awayTeamText,
                fixtureCardItem.homeTeamScore,
                fixtureCardItem.awayTeamScore,
                fixtureCardItem.vs,
                fixtureCardItem.date,
                fixtureCardItem.competitionName,
                fixtureCardItem.competitionStage,
                fixtureCardItem.penaltyScore,
                fixtureCardItem.aggregateText,
                fixtureCardItem.liveScoreBubble,
                fixtureCardItem.livescoreTimeWrapper
        );
        binding = inflate;

        // Neither lazy builds anything here; the upcoming adapter and the tab list are created on
        // their first getValue.
        upcomingTab = LazyKt.lazy((Function0) new ViewLazyInitializer(this, 1));
        // A single observer instance is kept so that attach and dismiss add and remove the same
        // listener.
        lifecycleObserver = new LiveScoreViewObserver(this);
        tabsList = LazyKt.lazy((Function0) new ViewLazyInitializer(this, 0));

    }

    /**
     * Shows the screen over the keyboard; the retry button reloads the fixtures of the current tab.
     */
    @Override
    public final void attach() {
        this.viewsHandler.setContentView(this.binding.getRoot());
        this.lifecycleOwner.addLifecycleListener(this.lifecycleObserver);
        // onViewCreated is not one of the overridden listener callbacks, so it runs only through
        // this direct call, after the root view is in place.
        this.lifecycleObserver.onViewCreated();
        this.binding.retryView.setOnClickListener(v -> {
            LiveScorePresenter2 presenter = (LiveScorePresenter2) this.presenter;
            // Retry launches LiveScoreRefresh on the presenter's scope with the main dispatcher,
            // so the refresh ends if that scope is cancelled.
            BuildersKt.launch(presenter.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LiveScoreRefresh(presenter, null));
        });
    }

    @Override
    public final void dismiss() {
        this.lifecycleOwner.removeLifecycleListener(this.lifecycleObserver);
        this.viewsHandler.clearContentView();
    }

    @Override
    public final void showNoNetworkError() {
        LivescoreBinding errorBinding = this.binding;
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so while the error shows, the info text is
        // hidden but keeps its space.
        errorBinding.networkErrorView.setVisibility(0);
        errorBinding.networkErrorText.setText(context.getString(R.string.mocha_livescore_no_network_error));
        errorBinding.infoText.setVisibility(4);
    }
}

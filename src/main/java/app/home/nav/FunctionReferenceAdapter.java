package app.home.nav;

/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in
import am.o1_2;

import analytics.AnalyticsConstants;
import analytics.AnalyticsEvent;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.v0_2;

import app.category.Category;
import app.core.AnalyticsTracker;
import app.core.TextInputHandler;
import app.di2.ErrorMessageHandler;
import app.emoji2.Emoji2Presenter;
import app.ime.ViewsController;
import app.ime.ViewsHandler;
import app.keyboard.ValueHolder;
import app.keyboard2.SearchPresenter;
import app.network.NetworkEvent;
import app.network.NetworkEventOnline;
import app.stickers.main.PackView;
import app.stickers.main.StickersFragment;
import app.stickers.pack.PackFragment;
LEFT OUT end */

import clipboard.ClipboardToolbarButton;

/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in
import com.calsara.keyboard.features.mainApp.home.HomeContract$Presenter;
import com.calsara.keyboard.features.mainApp.home.HomePresenter;
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersContract$Presenter;
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersPresenter;
LEFT OUT end */
import com.qualeren.keyboard.framework.MochaIME;
/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in
import com.qualeren.sdk.QuickLink;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;
import com.qualeren.sdk.internal.framework.route.Navigation;

import initializer.AppInitializer;
LEFT OUT end */

import java.util.List;
import java.util.Set;

import kotlin.Unit;

/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in
import quicklinks.QuickLinksViewModel;

import sdk.MochaApp;

import suggestions.SuggestionHandler;

import wn.ViewHelper;

import uj.Intrinsics;
LEFT OUT end */

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.keyboard.ValueHolder;

/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in
import wallpapers.Wallpaper;
import wallpapers.WallpapersView;
LEFT OUT end */

import kotlin.jvm.internal.FunctionReferenceImpl;
import quicklinks.QuickLinksViewModel;
/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in
import wj.k_2;
LEFT OUT end */

/**
 * One adapter class stands for many function references, and variant picks both the target and the
 * call. The owner, name and signature passed to the superclass must stay in line with the branch
 * that invoke runs for the same variant.
 */
public final class FunctionReferenceAdapter extends FunctionReferenceImpl implements Function1 {
    public final int variant;

    public FunctionReferenceAdapter(Object obj, int variant) {
        // These lookups are static because they run before the variant field has been set.
        super(1, obj, ownerOf(variant), nameOf(variant), signatureOf(variant), 0);
        this.variant = variant;
    }

    // Class declaring the referenced function for each variant.
    private static Class<?> ownerOf(int variant) {
        // Some values return the same class from separate case groups, because those groups differ
        // in name or signature. Keep the three switches grouped the same way when a variant is
        // added.
        switch (variant) {
/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in
            case 1:
                return HomePresenter.class;
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
                return ErrorMessageHandler.class;
            case 3:
                return StickersFragment.class;
            case 8:
                return WallpapersContract$Presenter.class;
LEFT OUT end */
            case 10:
            case 11:
                return ClipboardToolbarButton.class;
            case 12:
            case 15:
                return MochaIME.class;
            case 13:
            case 16:
            case 17:
                return MochaIME.class;
            case 14:
            case 18:
                return MochaIME.class;
/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in
            case 19:
                return ViewsHandler.class;
            case 20:
            case 21:
                return TextInputHandler.class;
            case 22:
                return QuickLinksViewModel.class;
            case 23:
            case 24:
            case 25:
                return SuggestionHandler.class;
            case 26:
                return Emoji2Presenter.class;
LEFT OUT end */
            case 27:
/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in; the emoji preview row's pick (27) is in
            case 28:
LEFT OUT end */
                return ValueHolder.class;
/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in; the emoji preview row's pick (27) is in
            case 29:
                return SearchPresenter.class;
            default:
                return HomeContract$Presenter.class;
LEFT OUT end */
            case 22:
                return QuickLinksViewModel.class;
            default:
                throw new IllegalArgumentException("variant " + variant);
        }
    }

    private static String nameOf(int variant) {
        switch (variant) {
/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in
            case 1:
                return "onNetworkEvent";
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
                return "showErrorMessage";
            case 3:
                return "openPack";
            case 8:
                return "onWallpaperClicked";
LEFT OUT end */
            case 10:
            case 11:
                return "updateState";
            case 12:
            case 15:
                return "onClipboardChanged";
            case 13:
            case 16:
            case 17:
                return "updateToolbarState";
            case 14:
            case 18:
                return "onKeyPressed";
/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in
            case 19:
                return "showFullScreenView";
            case 20:
            case 21:
            case 23:
            case 24:
            case 25:
                return "onTextTyped";
            case 22:
                return "onItemClicked";
            case 26:
            case 29:
                return "showErrorAndReset";
LEFT OUT end */
            case 27:
                return "onVibePressed";
/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in; the emoji preview row's pick (27) is in
            case 28:
                return "onSectionSelected";
            default:
                return "onBannerClicked";
LEFT OUT end */
            case 22:
                return "onItemClicked";
            default:
                throw new IllegalArgumentException("variant " + variant);
        }
    }

    /**
     * A signature is a JVM method descriptor: the argument types sit in parentheses and V means a
     * void return, so (I)V takes one int and returns nothing.
     */
    private static String signatureOf(int variant) {
        switch (variant) {
/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in
            case 1:
                return "onNetworkEvent(Lcom/qualeren/keyboard/utils/networkConnection/NetworkObserver$Event;)V";
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
                return "showErrorMessage(Ljava/lang/Throwable;)V";
            case 3:
                return "openPack(Lcom/calsara/keyboard/features/mainApp/stickers/mainPacks/PackView;)V";
            case 8:
                return "onWallpaperClicked(Lcom/calsara/keyboard/features/mainApp/themes/wallpapers/wallpapers/WallpapersContract$Wallpaper;)V";
LEFT OUT end */
            case 10:
            case 11:
                return "updateState(Ljava/lang/String;)V";
            case 12:
            case 15:
                return "onClipboardChanged(Ljava/lang/String;)V";
            case 13:
            case 16:
            case 17:
                return "updateToolbarState(Ljava/lang/CharSequence;)V";
            case 14:
            case 18:
                return "onKeyPressed(Ljava/lang/CharSequence;)V";
/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in
            case 19:
                return "showFullScreenView(Landroid/view/View;)V";
            case 20:
            case 21:
            case 23:
            case 24:
            case 25:
                return "onTextTyped(Ljava/lang/CharSequence;)V";
            case 22:
                return "onItemClicked(I)V";
            case 26:
            case 29:
                return "showErrorAndReset(Ljava/lang/Throwable;)V";
LEFT OUT end */
            case 27:
                return "onVibePressed(Ljava/lang/Object;)V";
/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in; the emoji preview row's pick (27) is in
            case 28:
                return "onSectionSelected(Lcom/qualeren/keyboard/framework/vibes/internal/sectionView/VibesSectionView;)V";
            default:
                return "onBannerClicked(Lcom/calsara/keyboard/features/mainApp/home/HomeContract$Banner;)V";
LEFT OUT end */
            case 22:
                return "onItemClicked(I)V";
            default:
                throw new IllegalArgumentException("variant " + variant);
        }
    }

    /**
     * Only valid for variants whose argument is a Throwable. The default branch serves variant 29,
     * and it calls onError even though the declared name is showErrorAndReset.
     */
    public final void dispatchError(Throwable error) {
        switch (this.variant) {
/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in
            case 2:
                // A null error fails this check before the handler is reached.
                Intrinsics.q(error, "p0");
                ((ErrorMessageHandler) this.c).showError(error);
                return;
            case 4:
                Intrinsics.q(error, "p0");
                ((ErrorMessageHandler) this.c).showError(error);
                return;
            case 5:
                Intrinsics.q(error, "p0");
                ((ErrorMessageHandler) this.c).showError(error);
                return;
            case 6:
                Intrinsics.q(error, "p0");
                ((ErrorMessageHandler) this.c).showError(error);
                return;
            case 7:
                Intrinsics.q(error, "p0");
                ((ErrorMessageHandler) this.c).showError(error);
                return;
            case 9:
                Intrinsics.q(error, "p0");
                ((ErrorMessageHandler) this.c).showError(error);
                return;
            case 26:
                Intrinsics.q(error, "p0");
                ((Emoji2Presenter) this.c).showErrorAndReset(error);
                return;
            default:
                Intrinsics.q(error, "p0");
                ((SearchPresenter) this.c).onError(error);
                return;
LEFT OUT end */
        }
    }

    /**
     * Variants 10, 11, 12 and 15 pass str on without a null check, while the default branch, used
     * by variant 27, rejects a null string.
     */
    public final void dispatchString(String str) {
        switch (this.variant) {
            case 10:
                ((ClipboardToolbarButton) this.receiver).refreshEnabled(str);
                return;
            case 11:
                ((ClipboardToolbarButton) this.receiver).refreshEnabled(str);
                return;
            case 12:
                ((MochaIME) this.receiver).onClipboardChanged$keyboard_sdk_release(str);
                return;
            case 15:
                ((MochaIME) this.receiver).onClipboardChanged$keyboard_sdk_release(str);
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "p0");
                ((ValueHolder) this.receiver).accept(str);
                return;
        }
    }

    /**
     * The default branch here serves variant 25, which shares the SuggestionHandler path with 23
     * and 24.
     */
    public final void dispatchText(CharSequence charSequence) {
        switch (this.variant) {
/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in
            case 13:
                Intrinsics.q(charSequence, "p0");
                ((MochaIME) this.c).updateClipboardToolbar(charSequence);
                return;
            case 14:
                Intrinsics.q(charSequence, "p0");
                MochaIME._access$onKeyPressed((MochaIME) this.c, charSequence);
                return;
            case 16:
                Intrinsics.q(charSequence, "p0");
                ((MochaIME) this.c).updateClipboardToolbar(charSequence);
                return;
            case 17:
                Intrinsics.q(charSequence, "p0");
                ((MochaIME) this.c).updateClipboardToolbar(charSequence);
                return;
            case 18:
                Intrinsics.q(charSequence, "p0");
                MochaIME._access$onKeyPressed((MochaIME) this.c, charSequence);
                return;
            case 20:
                Intrinsics.q(charSequence, "p0");
                TextInputHandler.handleText((TextInputHandler) this.c, charSequence);
                return;
            case 21:
                Intrinsics.q(charSequence, "p0");
                TextInputHandler.handleText((TextInputHandler) this.c, charSequence);
                return;
            case 23: {
                Intrinsics.q(charSequence, "p0");
                SuggestionHandler suggestionHandler = (SuggestionHandler) this.c;
                Set entries = SuggestionHandler.entries;
                suggestionHandler.onTextTyped(charSequence);
                return;
            }
            case 24: {
                Intrinsics.q(charSequence, "p0");
                SuggestionHandler suggestionHandler = (SuggestionHandler) this.c;
                Set entries = SuggestionHandler.entries;
                suggestionHandler.onTextTyped(charSequence);
                return;
            }
            default: {
                Intrinsics.q(charSequence, "p0");
                SuggestionHandler suggestionHandler = (SuggestionHandler) this.c;
                Set entries = SuggestionHandler.entries;
                suggestionHandler.onTextTyped(charSequence);
                return;
            }
LEFT OUT end */
        }
    }

    /**
     * Every branch returns Unit, so callers get no result. A wrong argument type for a variant
     * shows up as a ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Integer num = null;
        int flag = 1;
        switch (this.variant) {
/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in
            case 0:
                // Variant 0 checks a null constant, so with this code path it always fails the
                // null check.
                o1_2.x(obj);
                Intrinsics.q(null, "p0");
                ((HomePresenter) ((HomeContract$Presenter) this.c)).getClass();
                return unit;
            case 1:
                NetworkEvent event = (NetworkEvent) obj;
                Intrinsics.q(event, "p0");
                HomePresenter homePresenter = (HomePresenter) this.c;
                homePresenter.getClass();
                // Only an online event does anything. Any other network event returns Unit with no
                // effect.
                if (event instanceof NetworkEventOnline) {
                    boolean isSelected = Intrinsics.d(homePresenter.selectionState, ThemeFilter.SELECTED);
                    HomeConfig homeConfig = homePresenter.homeScreenConfig;
                    if (!isSelected) {
                        homeConfig.getClass();
                    }
                    ViewHelper loadState = homePresenter.loadState;
                    loadState.getClass();
                    ThemeFilter defaultFilter = ThemeFilter.DEFAULT;
                    boolean isDefault = Intrinsics.d(loadState, defaultFilter);
                    ThemeFilter purchasedFilter = ThemeFilter.PURCHASED;
                    // The condition is true when the state equals DEFAULT or PURCHASED; SELECTED
                    // and any other value skip this step.
                    if ((!isDefault && !Intrinsics.d(loadState, purchasedFilter) ? 0 : 1) != 0) {
                        homeConfig.getClass();
                    }
                    ViewHelper contentState = homePresenter.contentState;
                    contentState.getClass();
                    if ((!Intrinsics.d(contentState, defaultFilter) && !Intrinsics.d(contentState, purchasedFilter) ? 0 : flag) != 0) {
                        homeConfig.getClass();
                    }
                }
                return unit;
            case 2:
                dispatchError((Throwable) obj);
                return unit;
            case 3:
                PackView packView = (PackView) obj;
                Intrinsics.q(packView, "p0");
                StickersFragment stickersFragment = (StickersFragment) this.c;
                stickersFragment.getClass();
                int initMarker = PackFragment.initMarker;
                String packId = packView.id;
                Intrinsics.q(packId, "id");
                Fragment packFragment = new PackFragment();
                Bundle bundle = new Bundle();
                bundle.putString("sticker_pack_key", packId);
                packFragment.setArguments(bundle);
                v0_2 supportFragmentManager = stickersFragment.requireActivity().getSupportFragmentManager();
                Intrinsics.p(supportFragmentManager, "getSupportFragmentManager(...)");
                // The pack screen is pushed with addToBackStack false, so Back does not return to
                // the sticker list through this transaction.
                k_2.S0(supportFragmentManager, packFragment, false, 6);
                return unit;
            case 4:
                dispatchError((Throwable) obj);
                return unit;
            case 5:
                dispatchError((Throwable) obj);
                return unit;
            case 6:
                dispatchError((Throwable) obj);
                return unit;
            case 7:
                dispatchError((Throwable) obj);
                return unit;
            case 8:
                Wallpaper wallpaper = (Wallpaper) obj;
                Intrinsics.q(wallpaper, "p0");
                WallpapersPresenter wallpapersPresenter = (WallpapersPresenter) ((WallpapersContract$Presenter) this.c);
                wallpapersPresenter.getClass();
                ((WallpapersView) wallpapersPresenter.getViewState()).showWallpaper(wallpaper);
                return unit;
            case 9:
                dispatchError((Throwable) obj);
                return unit;
LEFT OUT end */
            case 10:
                dispatchString((String) obj);
                return unit;
            case 11:
                dispatchString((String) obj);
                return unit;
            case 12:
                dispatchString((String) obj);
                return unit;
            case 13:
                dispatchText((CharSequence) obj);
                return unit;
            case 14:
                dispatchText((CharSequence) obj);
                return unit;
            case 15:
                dispatchString((String) obj);
                return unit;
            case 16:
                dispatchText((CharSequence) obj);
                return unit;
            case 17:
                dispatchText((CharSequence) obj);
                return unit;
            case 18:
                dispatchText((CharSequence) obj);
                return unit;
/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in
            case 19:
                View view = (View) obj;
                Intrinsics.q(view, "p0");
                ((ViewsController) ((ViewsHandler) this.c)).showFullScreenView(view);
                return unit;
            case 20:
                dispatchText((CharSequence) obj);
                return unit;
            case 21:
                dispatchText((CharSequence) obj);
                return unit;
            case 22:
                // The int is used as a position in items, so a value outside the list makes get
                // throw.
                int intValue = ((Number) obj).intValue();
                QuickLinksViewModel quickLinksViewModel = (QuickLinksViewModel) this.c;
                QuickLink quickLink = (QuickLink) quickLinksViewModel.items.get(intValue);
                AppInitializer companion = AnalyticsEvent.Companion;
                String title = quickLink.getTitle();
                // A missing title or URL is logged as an empty string so that the analytics event
                // always gets non-null values.
                String eventTitle = title == null ? "" : title;
                AnalyticsConstants source = AnalyticsConstants.QUICK_LINK;
                String linkUrl = quickLink.getLink().getUrl();
                AnalyticsEvent analyticsEvent = AppInitializer.create(eventTitle, source, linkUrl != null ? linkUrl : "", intValue);
                ((AnalyticsTracker) quickLinksViewModel.analytics).track(analyticsEvent, false);
                quickLinksViewModel.timeSource.getClass();
                String url = quickLink.getLink().getUrl();
                // Without a URL the click is still tracked, but no navigation happens.
                if (url != null) {
                    DependencyContainer framework = MochaApp.framework;
                    if (framework != null) {
                        Object navigation = framework.navigationProvider.get();
                        ((Navigation) navigation).navigate(url, quickLink.getPackageName(), quickLink.getFallbackUrl());
                    } else {
                        // Reaching this point means MochaApp.framework was never set. The call
                        // reports it, and the throw ends the method whether or not that call
                        // returns.
                        Intrinsics.k1("framework");
                        throw null;
                    }
                }
                return unit;
            case 23:
                dispatchText((CharSequence) obj);
                return unit;
            case 24:
                dispatchText((CharSequence) obj);
                return unit;
            case 25:
                dispatchText((CharSequence) obj);
                return unit;
            case 26:
                dispatchError((Throwable) obj);
                return unit;
LEFT OUT end */
            case 27:
                dispatchString((String) obj);
                return unit;
/* LEFT OUT: the references of the main app, search, emoji, quick links and keyboard screens (their classes are not all in the build); the keyboard's clipboard-change reference (12, 15) and the quick links strip's item click (22, QuickLinksViewModel.onItemClicked) are in; the emoji preview row's pick (27) is in
            case 28:
                Category category = (Category) obj;
                Intrinsics.q(category, "p0");
                SearchPresenter searchPresenter = (SearchPresenter) ((ValueHolder) this.c);
                searchPresenter.getClass();
                List list = searchPresenter.sections;
                // A null sections list passes a null index and a category that is absent passes
                // -1, so selectSection must handle both.
                if (list != null) {
                    num = Integer.valueOf(list.indexOf(category));
                }
                searchPresenter.selectSection(category, num, true);
                return unit;
LEFT OUT end */
            case 22:
                // A tap on the quick links strip's link at this position.
                ((QuickLinksViewModel) this.receiver).onItemClicked(((Number) obj).intValue());
                return unit;
            default:
                dispatchError((Throwable) obj);
                return unit;
        }
    }
}

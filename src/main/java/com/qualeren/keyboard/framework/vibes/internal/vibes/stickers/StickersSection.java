package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers;

/* LEFT OUT: the keyboard's sticker-pack store (StickerPackLoader kind 23, VibesRepositoryImpl) is not written yet
import loaders.StickerPackLoader;
LEFT OUT end */

/* LEFT OUT: util.PreviewItems is not written and VibesSection has no searchHandler (app.keyboard2.SearchScreenHandler is built); nothing calls resetPreview
import util.PreviewItems;
LEFT OUT end */

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import search.BrowserPopupLifecycleOwner;
import app.di2.ErrorMessageHandler;
import app.ime.Editor;
import app.ime.LifecycleOwner;
import app.ime.Navigator;
import app.ime.ToolbarEventMarker;
import app.ime.ViewsHandler;
import app.keyboard.callbacks.SchedulerProvider;
/* LEFT OUT: util.PreviewItems is not written and VibesSection has no searchHandler (app.keyboard2.SearchScreenHandler is built); nothing calls resetPreview
import app.keyboard2.SearchScreenHandler;
LEFT OUT end */

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.adverts.NimbusFullscreenAdvert;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import analytics.Analytics;

import com.qualeren.sdk.vibes.VibesRepository;

import androidx.core.graphics.ColorUtils;

import ui.ContextExtKt;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.Continuation;

import app.dispatch.CallbackDispatcher;

import io.reactivex.Observable;

import render.RenderFunction;

import themes.drawables.ThemeDrawables;

import kotlin.jvm.internal.Intrinsics;

import vibes.VibeSender;
/* LEFT OUT: the keyboard's sticker-pack store (StickerPackLoader kind 23, VibesRepositoryImpl) is not written yet
import vibes.VibesRepositoryImpl;
LEFT OUT end */
import vibes.VibesSection;
import vibes.VibeViewTypeParams;
import vibes.VibesButton;
import app.vibe.VibeCapabilityResolver;

/**
 * Vibes section for stickers. Search returns null and the preview is reset to empty.
 */
public final class StickersSection extends VibesSection {
    public final VibesRepository vibesRepo;
    public final Vibe.Type type;
    public final VibeViewTypeParams section;

    public StickersSection(CoroutineDispatcher mainDispatcher, Context context, ToolbarEventMarker toolbar, Editor editor, LifecycleOwner lifecycleOwner, SchedulerProvider schedulers, Navigator navigator, ErrorMessageHandler errorPresenter, ViewsHandler viewsHandler, VibesButton vibesButton, ThemeDrawables styles, VibesRepository vibesRepo, VibeCapabilityResolver vibesCapabilityResolver, VibeSender sendVibe, Provider viewProvider, Analytics analytics, BrowserPopupLifecycleOwner browserPopupLifecycleOwner, NimbusFullscreenAdvert nimbusFullscreenAdvert) {
        super(mainDispatcher, context, toolbar, editor, lifecycleOwner, schedulers, navigator, errorPresenter, viewsHandler, vibesButton, styles, vibesCapabilityResolver, sendVibe, viewProvider, analytics, browserPopupLifecycleOwner, nimbusFullscreenAdvert);
        Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        Intrinsics.checkNotNullParameter(editor, "editor");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(errorPresenter, "errorPresenter");
        Intrinsics.checkNotNullParameter(viewsHandler, "viewsHandler");
        Intrinsics.checkNotNullParameter(vibesButton, "vibesButton");
        Intrinsics.checkNotNullParameter(styles, "styles");
        Intrinsics.checkNotNullParameter(vibesRepo, "vibesRepo");
        Intrinsics.checkNotNullParameter(vibesCapabilityResolver, "vibesCapabilityResolver");
        Intrinsics.checkNotNullParameter(sendVibe, "sendVibe");
        Intrinsics.checkNotNullParameter(viewProvider, "viewProvider");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(browserPopupLifecycleOwner, "browserPopupLifecycleOwner");
        Intrinsics.checkNotNullParameter(nimbusFullscreenAdvert, "nimbusFullscreenAdvert");
        this.vibesRepo = vibesRepo;
        this.type = Vibe.Type.STICKER;
        int color = styles.currentTheme().getKeyboardTextColor();
        // theme colour at half of its own alpha
        int tint = ColorUtils.setAlphaComponent(color, (int) (Color.alpha(color) * 50 * 0.01f));
        Context stylesContext = styles.context;
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(stylesContext,
                R.drawable.mocha_vibes_add_sticker_packs);
        // A tint of 0 means a fully transparent black. The drawable is then left untinted instead
        // of being made invisible.
        if (tint != 0) {
            drawable.setTint(tint);
        }
        // Item size is the preview sticker size plus spacing on both sides; for example, 80 px
        // plus 2 × 8 px gives 96 px.
        this.section = new VibeViewTypeParams(drawable, null, false, R.string.mocha_vibes_stickers_search_hint, R.integer.mocha_vibes_stickers_span_count, context.getResources().getDimensionPixelSize(R.dimen.mocha_content_preview_stickers_size) + (context.getResources().getDimensionPixelSize(R.dimen.mocha_vibes_spacing) * 2));
    }

    @Override
    public final Object loadItems(Continuation continuation2) {
        return MochaSdk.Vibes().fetchVibes(this.type, continuation2);
    }

    @Override
    public final Vibe.Type getType() {
        return this.type;
    }

    @Override
    public final Observable observeItems() {
/* LEFT OUT: the keyboard's sticker-pack store (StickerPackLoader kind 23, VibesRepositoryImpl) is not written yet; nothing observes it yet
        VibesRepositoryImpl vibesRepositoryImpl = (VibesRepositoryImpl) this.vibesRepo;
        vibesRepositoryImpl.getClass();
        // Throws only if the type is null, which cannot happen because the constructor always sets
        // it.
        Intrinsics.checkNotNullParameter(this.type, "type");
        ReactiveSource source = ReactiveSource.create(new StickerPackLoader(23));
        Intrinsics.checkNotNullExpressionValue(source, "create(...)");
        CallbackDispatcher itemsMapper = CallbackDispatcher.ITEMS_MAPPER;
        ReactiveSource map = source.map(new RenderFunction(3, itemsMapper));
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
LEFT OUT end */
        throw new UnsupportedOperationException("observeItems");
    }

    @Override
    public final Object getSection() {
        return this.section;
    }

    /**
     * Sticker search always returns null, meaning there are no search results.
     */
    @Override
    public final Object search(CharSequence charSequence, Continuation continuation2) {
        return null;
    }

    @Override
    public final void resetPreview() {
/* LEFT OUT: util.PreviewItems is not written and VibesSection has no searchHandler (app.keyboard2.SearchScreenHandler is built); nothing calls resetPreview
        SearchScreenHandler searchScreenHandler = this.searchHandler;
        if (searchScreenHandler != null) {
            searchScreenHandler.setupPreviewList(PreviewItems.EMPTY);
        }
LEFT OUT end */
    }
}

package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers;

import loaders.StickerPackLoader;

import util.PreviewItems;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import browser.BrowserPopupLifecycleOwner;
import app.di2.ErrorMessageHandler;
import app.ime.Editor;
import app.ime.LifecycleOwner;
import app.ime.Navigator;
import app.ime.ToolbarEventMarker;
import ime.ViewsHandler;
import app.keyboard.callbacks.SchedulerProvider;
import app.keyboard2.SearchScreenHandler;

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.adverts.NimbusFullscreenAdvert;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import analytics.Analytics;

import repository.VibesRepository;

import graphics.ColorUtils;

import ui.ContextExtKt;

import inject.Provider;

import dispatchers.CoroutineDispatcher;

import coroutines.Continuation2;

import app.dispatch.CallbackDispatcher;

import reactive.ReactiveSource;

import render.RenderFunction;

import themes.drawables.ThemeDrawables;

import runtime.Intrinsics;

import vibes.VibeSender;
import vibes.VibesRepositoryImpl;
import vibes.VibesSection;
import vibes.VibesSectionConfig;

/**
 * Vibes section for stickers. Search returns null and the preview is reset to empty.
 */
public final class StickersSection extends VibesSection {
    public final VibesRepository vibesRepo;
    public final Vibe.Type type;
    public final VibesSectionConfig section;

    public StickersSection(CoroutineDispatcher mainDispatcher, Context context, ToolbarEventMarker toolbar, Editor editor, LifecycleOwner lifecycleOwner, SchedulerProvider schedulers, Navigator navigator, ErrorMessageHandler errorPresenter, ViewsHandler viewsHandler, VibesButton vibesButton, ThemeDrawables styles, VibesRepository vibesRepo, VibesCapabilityResolver vibesCapabilityResolver, VibeSender sendVibe, Provider viewProvider, Analytics analytics, BrowserPopupLifecycleOwner browserPopupLifecycleOwner, NimbusFullscreenAdvert nimbusFullscreenAdvert) {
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
        int color = styles.currentTheme().getColor();
        // theme colour at half of its own alpha
        int tint = ColorUtils.setAlphaComponent(color, (int) (Color.alpha(color) * 50 * 0.01f));
        Context stylesContext = styles.context;
        Drawable drawable = com.google.android.material.datepicker.g_2.g(stylesContext, "context", stylesContext,
                R.drawable.mocha_vibes_add_sticker_packs);
        // A tint of 0 means a fully transparent black. The drawable is then left untinted instead
        // of being made invisible.
        if (tint != 0) {
            drawable.setTint(tint);
        }
        // Item size is the preview sticker size plus spacing on both sides; for example, 80 px
        // plus 2 × 8 px gives 96 px.
        this.section = new VibesSectionConfig(drawable, null, false, R.string.mocha_vibes_stickers_search_hint, R.integer.mocha_vibes_stickers_span_count, context.getResources().getDimensionPixelSize(R.dimen.mocha_content_preview_stickers_size) + (ContextExtKt.getSpacing(context) * 2));
    }

    @Override
    public final Object loadItems(Continuation2 continuation2) {
        return MochaSdk.Vibes().getVibes(this.type, continuation2);
    }

    @Override
    public final Vibe.Type getType() {
        return this.type;
    }

    @Override
    public final ReactiveSource observeItems() {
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
    }

    @Override
    public final Object getSection() {
        return this.section;
    }

    /**
     * Sticker search always returns null, meaning there are no search results.
     */
    @Override
    public final Object search(CharSequence charSequence, Continuation2 continuation2) {
        return null;
    }

    @Override
    public final void resetPreview() {
        SearchScreenHandler searchScreenHandler = this.searchHandler;
        if (searchScreenHandler != null) {
            searchScreenHandler.setupPreviewList(PreviewItems.EMPTY);
        }
    }
}

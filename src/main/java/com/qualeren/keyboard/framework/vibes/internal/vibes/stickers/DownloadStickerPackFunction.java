/*
 * Turns a sticker pack id into an Observable that downloads that pack. The fetch task is wrapped
 * with Observable.create, and progress and error handlers are then attached. A terminate action
 * drops the pack from the service's downloads, and a completion action publishes Downloaded.
 * retryWhen decides on resubscription, and nothing runs until the result is subscribed.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers;

import app.dispatch.CallbackDispatcher;
import app.emoji2.VibesLocalStore;

import tasks.FetchStickerPackTask;

import com.qualeren.sdk.Vibe;

import com.qualeren.sdk.vibes.VibesRepository;

import io.reactivex.Observable;

import render.RenderFunction;

import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DownloadStickerPackFunction extends Lambda implements Function1 {
    public final StickerPackDownloadService service;

    public DownloadStickerPackFunction(StickerPackDownloadService stickerPackDownloadService) {
        super(1);
        this.service = stickerPackDownloadService;
    }

    @Override
    public final Object invoke(Object obj) {
        String packId = (String) obj;
        Intrinsics.checkNotNullParameter(packId, "packId");
        StickerPackDownloadService stickerPackDownloadService = this.service;
        VibesRepository vibesRepository = stickerPackDownloadService.repository;
        // repository is set after construction. Reading it while unset throws
        // UninitializedPropertyAccessException, so the following throw null is never reached.
        if (vibesRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        Vibe.Type type = Vibe.Type.STICKER;
        VibesRepository vibesRepositoryImpl = vibesRepository;
        Intrinsics.checkNotNullParameter(type, "type");
        // Observable.create is cold, so each subscription, including each retry, runs a new
        // FetchStickerPackTask.
        Observable source = Observable.create(new FetchStickerPackTask(7, vibesRepositoryImpl, packId, type, new VibesLocalStore(stickerPackDownloadService)));
        Intrinsics.checkNotNullExpressionValue(source, "create(...)");
        DownloadResultHandler progressHandler = new DownloadResultHandler(stickerPackDownloadService, packId, 0);
        // LambdaAdapter is used as a Consumer here, and accept ignores its id, so the number
        // passed has no effect on this path.
        Observable withProgress = source.doOnNext(new LambdaAdapter(1, progressHandler));
        DownloadResultHandler errorHandler = new DownloadResultHandler(stickerPackDownloadService, packId, 1);
        // Order matters here. On completion, the pack is removed from downloads before Downloaded
        // is published. On error, the DownloadError is published first and the pack removed after,
        // and this happens on every failed attempt before retryWhen resubscribes.
        Observable download = withProgress.doOnError(new LambdaAdapter(2, errorHandler))
                .doOnTerminate(new StickerDownloadAction(stickerPackDownloadService, packId, 0))
                .doOnComplete(new StickerDownloadAction(stickerPackDownloadService, packId, 1));
        CallbackDispatcher retryDelays = CallbackDispatcher.CONCAT_DELAYS;
        // retryWhen hands the error stream to a RenderFunction built with CONCAT_DELAYS, which
        // decides whether and when the download chain is subscribed again.
        return download.retryWhen(new RenderFunction(1, retryDelays));
    }
}

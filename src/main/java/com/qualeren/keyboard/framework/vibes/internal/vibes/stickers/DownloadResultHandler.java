/*
 * Handles the signals of one sticker pack download for StickerPackDownloadService, with its
 * behaviour chosen by id. Id 0 takes a progress value and publishes a Downloading event. Any other
 * id takes a Throwable, reports it to ErrorReporter and publishes a DownloadError, and it also
 * emits the failure string's resource id on resultSubject when no receiver is registered.
 * DownloadStickerPackFunction builds one handler of each kind for every pack.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers;

import android.content.BroadcastReceiver;

import common.ErrorReporter;
import logging.Logging;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DownloadResultHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: only 0 means progress, and every other value means failure.
     */
    public final int id;
    public final StickerPackDownloadService service;
    public final String packId;

    public DownloadResultHandler(StickerPackDownloadService stickerPackDownloadService, String packId, int id) {
        // Arity 1, because invoke takes the single emitted value.
        super(1);
        this.id = id;
        this.service = stickerPackDownloadService;
        this.packId = packId;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        StickerPackDownloadService stickerPackDownloadService = this.service;
        String packId = this.packId;
        switch (i) {
            case 0: {
                // download progress
                float floatValue = ((Float) obj).floatValue();
                Intrinsics.checkNotNullExpressionValue(packId, "$packId");
                BroadcastReceiver broadcastReceiver = StickerPackDownloadService.receiver;
                stickerPackDownloadService.getClass();
                stickerPackDownloadService.publish(new Downloading(floatValue, packId));
                return unit;
            }
            default: {
                // download failure
                Throwable th = (Throwable) obj;
                // A null Throwable makes this throw before anything is reported or published.
                Intrinsics.checkNotNull(th);
                Logging.INSTANCE.getClass();
                // The error is reported before the DownloadError event is published.
                ErrorReporter.report(th);
                Intrinsics.checkNotNullExpressionValue(packId, "$packId");
                BroadcastReceiver broadcastReceiver = StickerPackDownloadService.receiver;
                stickerPackDownloadService.getClass();
                stickerPackDownloadService.publish(new DownloadError(packId, th));
                // When receiver is null, the failure message's resource id is pushed onto
                // resultSubject as well; when a receiver is set, only the published event goes
                // out.
                if (StickerPackDownloadService.receiver == null) {
                    StickerPackDownloadService.resultSubject.onNext(Integer.valueOf((int) R.string.mocha_vibes_stickers_download_failed));
                }
                return unit;
            }
        }
    }
}

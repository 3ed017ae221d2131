/*
 * RxJava Action run at the end of one sticker pack download, with its behaviour chosen by id. Id 0
 * runs on termination, after success or failure, and removes the pack from the service's
 * downloads. Any other id runs on completion and publishes a Downloaded event; when no receiver is
 * registered, it also emits the success string's resource id on resultSubject.
 * DownloadStickerPackFunction attaches one action of each kind.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers;

import android.content.BroadcastReceiver;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class StickerDownloadAction implements Action {
    /**
     * 0 selects the cleanup branch, and every other value selects the completion branch.
     */
    public final int id;
    public final StickerPackDownloadService service;
    public final String packId;

    public StickerDownloadAction(StickerPackDownloadService stickerPackDownloadService, String packId, int id) {
        this.id = id;
        this.service = stickerPackDownloadService;
        this.packId = packId;
    }

    @Override
    public final void run() {
        int i = this.id;
        String packId = this.packId;
        StickerPackDownloadService stickerPackDownloadService = this.service;
        switch (i) {
            case 0:
                // the download has ended, drop it from the running downloads
                Intrinsics.checkNotNullParameter(stickerPackDownloadService, "this$0");
                Intrinsics.checkNotNullParameter(packId, "$packId");
                // This branch also runs after an error, so a failed attempt leaves downloads
                // without this pack too.
                stickerPackDownloadService.downloads.remove(packId);
                return;
            default:
                // the download has completed
                Intrinsics.checkNotNullParameter(stickerPackDownloadService, "this$0");
                Intrinsics.checkNotNullParameter(packId, "$packId");
                BroadcastReceiver broadcastReceiver = StickerPackDownloadService.receiver;
                stickerPackDownloadService.publish(new Downloaded(packId));
                // With a receiver registered, only the Downloaded event is sent; otherwise the
                // success message's resource id also goes to resultSubject.
                if (StickerPackDownloadService.receiver == null) {
                    StickerPackDownloadService.resultSubject.onNext(Integer.valueOf((int) R.string.mocha_vibes_stickers_download_success));
                    return;
                }
                return;
        }
    }
}

/*
 * Download event reporting that fetching a sticker pack failed, carrying the pack id and the
 * failure. Two instances are equal only when both fields are equal.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadError extends DownloadEvent {
    public final Throwable exception;
    public final String packId;

    @Override
    public final String packId() {
        return this.packId;
    }

    public DownloadError(String packId, Throwable exception) {
        super();
        // Both arguments must be non-null, which hashCode relies on. The exception is checked
        // first, so it is the one named when both are null.
        Intrinsics.checkNotNullParameter(exception, "exception");
        Intrinsics.checkNotNullParameter(packId, "packId");
        this.exception = exception;
        this.packId = packId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadError)) {
            return false;
        }
        DownloadError downloadError = (DownloadError) obj;
        return Intrinsics.areEqual(this.exception, downloadError.exception) && Intrinsics.areEqual(this.packId, downloadError.packId);
    }

    @Override
    public final int hashCode() {
        // Throwable does not override equals, so two errors for one pack match only when they hold
        // the same exception object.
        return this.packId.hashCode() + (this.exception.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DownloadError(exception=" + this.exception + ", packId=" + this.packId + ")";
    }
}

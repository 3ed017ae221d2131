/*
 * Download event carrying a sticker pack id and its current progress value, as published by the
 * progress handler.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers;

import kotlin.jvm.internal.Intrinsics;

public final class Downloading extends DownloadEvent {
    public final float progress;
    public final String packId;

    @Override
    public final String packId() {
        return this.packId;
    }

    public Downloading(float progress, String packId) {
        super();
        Intrinsics.checkNotNullParameter(packId, "packId");
        this.progress = progress;
        this.packId = packId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Downloading)) {
            return false;
        }
        Downloading downloading = (Downloading) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f. This
        // matches floatToIntBits in hashCode, so equal events always hash alike.
        return Float.compare(this.progress, downloading.progress) == 0 && Intrinsics.areEqual(this.packId, downloading.packId);
    }

    @Override
    public final int hashCode() {
        // The int multiplication may overflow and wrap, which is harmless for a hash.
        return this.packId.hashCode() + (Float.floatToIntBits(this.progress) * 31);
    }

    @Override
    public final String toString() {
        return "Downloading(progress=" + this.progress + ", packId=" + this.packId + ")";
    }
}

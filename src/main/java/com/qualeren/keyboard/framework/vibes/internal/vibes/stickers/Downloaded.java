/*
 * Download event announcing that a sticker pack finished downloading; equality and hash depend on
 * the pack id alone.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers;

import app.model.StringBuilderExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class Downloaded extends DownloadEvent {
    public final String packId;

    @Override
    public final String packId() {
        return this.packId;
    }

    public Downloaded(String packId) {
        super();
        // A null packId is rejected here, so hashCode can call packId.hashCode() without a check.
        Intrinsics.checkNotNullParameter(packId, "packId");
        this.packId = packId;
    }

    @Override
    public final String toString() {
        return StringBuilderExtKt.appendSuffixed(new StringBuilder("Downloaded(packId="), this.packId, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Downloaded)) {
            return false;
        }
        return Intrinsics.areEqual(this.packId, ((Downloaded) obj).packId);
    }

    @Override
    public final int hashCode() {
        return this.packId.hashCode();
    }
}

/*
 * Exception carrying the LoadAdError from a failed ad load, with a fixed message and value-style
 * equality, hashing and string form built from the message and the error.
 */
package com.qualeren.sdk.gifs.internal;

import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class TenorAdException extends Exception {
    public final LoadAdError error;
    public final String message;

    public TenorAdException(LoadAdError loadAdError) {
        super("failed to load tenor ad");
        this.message = "failed to load tenor ad";
        this.error = loadAdError;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TenorAdException)) {
            return false;
        }
        TenorAdException tenorAdException = (TenorAdException) obj;
        // Two exceptions are equal only when both message and error match; stack trace and cause
        // are not compared.
        if (!Intrinsics.areEqual(this.message, tenorAdException.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, tenorAdException.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.message;
        int i = 0;
        int hashCode;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        // Hash is message hash times 31 plus error hash, with null counting as 0; for example, a
        // null error leaves just 31 times the message hash.
        int i2 = hashCode * 31;
        LoadAdError loadAdError = this.error;
        if (loadAdError != null) {
            i = loadAdError.hashCode();
        }
        return i2 + i;
    }

    @Override
    public final String toString() {
        return "TenorAdException(message=" + this.message + ", error=" + this.error + ")";
    }
}

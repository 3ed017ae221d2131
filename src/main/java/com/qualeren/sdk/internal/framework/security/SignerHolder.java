/*
 * Holds one MessageSigner in a final field and rejects null at construction.
 */
package com.qualeren.sdk.internal.framework.security;

import kotlin.jvm.internal.Intrinsics;

public final class SignerHolder {
    public final MessageSigner signer;

    public SignerHolder(MessageSigner signer) {
        Intrinsics.checkNotNullParameter(signer, "signer");
        this.signer = signer;
    }

}

package com.qualeren.sdk.internal.framework.security;

/**
 * Holds one MessageSigner, fixed at construction.
 */
public final class SignerHolder {
    public final MessageSigner signer;

    public SignerHolder(MessageSigner signer) {
        uj.a_2.q(signer, "signer");
        this.signer = signer;
    }

}

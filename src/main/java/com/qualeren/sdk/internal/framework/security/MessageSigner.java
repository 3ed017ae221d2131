package com.qualeren.sdk.internal.framework.security;

/**
 * A signer of the SDK's messages, as SignerHolder holds one; RsaMessageSigner is the only kind.
 * The code calls no member of it: nothing signs anything yet.
 */
public interface MessageSigner {
}

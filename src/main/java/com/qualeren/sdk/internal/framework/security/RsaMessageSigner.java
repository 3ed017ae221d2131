package com.qualeren.sdk.internal.framework.security;

import com.qualeren.sdk.internal.SdkUtilsKt;

import app.keyboard2.CallbackWrapper;

import java.security.KeyPair;

import ji.n_2;

/**
 * keyPair stays null until kind 0 of RsaKeyPairCallback has finished in the background.
 */
public final class RsaMessageSigner implements MessageSigner {
    public KeyPair keyPair;

    public final li.b_2 subscription;


    public RsaMessageSigner() {
        // Generation is delivered on gj.e_2.b because the callback asserts it is not on the main
        // thread.
        n_2 localeSource = n_2.just(SdkUtilsKt.currentLocale()).subscribeOn(ki.c_2.a()).observeOn(gj.e_2.b);
        RsaKeyPairCallback onLocale = new RsaKeyPairCallback(this, 0);
        CallbackWrapper onSuccess = new CallbackWrapper(27, onLocale);
        RsaKeyPairCallback onFailure = new RsaKeyPairCallback(this, 1);
        li.b_2 disposable = localeSource.subscribe(onSuccess, new CallbackWrapper(28, onFailure));
        uj.a_2.p(disposable, "subscribe(...)");
        subscription = disposable;
    }

    @Override
    public final void finalize() {
        // Disposing here stops a pending generation if the signer is collected first.
        subscription.dispose();
    }
}

package com.qualeren.sdk.internal.framework.security;

import com.qualeren.sdk.internal.SdkUtilsKt;

import app.keyboard2.CallbackWrapper;

import java.security.KeyPair;

/* LEFT OUT: shortened RxJava names (ji.n_2 Single, li.b_2 Disposable, ki/gj schedulers), uj.a_2 Intrinsics, SdkUtilsKt.currentLocale (not written) and RsaKeyPairCallback (left out); nothing constructs RsaMessageSigner and nothing signs (no request carries a signature)
import ji.n_2;
LEFT OUT end */

/**
 * keyPair stays null until kind 0 of RsaKeyPairCallback has finished in the background.
 */
public final class RsaMessageSigner implements MessageSigner {
    public KeyPair keyPair;

/* LEFT OUT: shortened RxJava names (ji.n_2 Single, li.b_2 Disposable, ki/gj schedulers), uj.a_2 Intrinsics, SdkUtilsKt.currentLocale (not written) and RsaKeyPairCallback (left out); nothing constructs RsaMessageSigner and nothing signs (no request carries a signature)
    public final li.b_2 subscription;
LEFT OUT end */


    public RsaMessageSigner() {
/* LEFT OUT: shortened RxJava names (ji.n_2 Single, li.b_2 Disposable, ki/gj schedulers), uj.a_2 Intrinsics, SdkUtilsKt.currentLocale (not written) and RsaKeyPairCallback (left out); nothing constructs RsaMessageSigner and nothing signs (no request carries a signature)
        // Generation is delivered on gj.e_2.b because the callback asserts it is not on the main
        // thread.
        n_2 localeSource = n_2.just(SdkUtilsKt.currentLocale()).subscribeOn(ki.c_2.a()).observeOn(gj.e_2.b);
        RsaKeyPairCallback onLocale = new RsaKeyPairCallback(this, 0);
        CallbackWrapper onSuccess = new CallbackWrapper(27, onLocale);
        RsaKeyPairCallback onFailure = new RsaKeyPairCallback(this, 1);
        li.b_2 disposable = localeSource.subscribe(onSuccess, new CallbackWrapper(28, onFailure));
        uj.a_2.p(disposable, "subscribe(...)");
        subscription = disposable;
LEFT OUT end */
    }

/* LEFT OUT: shortened RxJava names (ji.n_2 Single, li.b_2 Disposable, ki/gj schedulers), uj.a_2 Intrinsics, SdkUtilsKt.currentLocale (not written) and RsaKeyPairCallback (left out); nothing constructs RsaMessageSigner and nothing signs (no request carries a signature)
    @Override
    public final void finalize() {
        // Disposing here stops a pending generation if the signer is collected first.
        subscription.dispose();
    }
LEFT OUT end */
}

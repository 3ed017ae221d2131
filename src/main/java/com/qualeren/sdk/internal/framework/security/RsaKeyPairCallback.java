package com.qualeren.sdk.internal.framework.security;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.SdkUtilsKt;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Locale;

/* LEFT OUT: shortened Kotlin and RxJava names (jj.q_2 Unit, wj.l_2 Lambda, vj.b_2 Function1, uj.a_2 Intrinsics, ho Timber), SdkUtilsKt.assertBackgroundThread/currentLocale (not written) and a statement before super(); nothing constructs RsaMessageSigner and nothing signs (no request carries a signature)
import jj.q_2;

import wj.l_2;
LEFT OUT end */

/**
 * One callback type with two roles chosen by kind: 0 generates the signing key pair from the
 * locale it is given, and any other value handles a failed generation.
 */
/* LEFT OUT: shortened Kotlin and RxJava names (jj.q_2 Unit, wj.l_2 Lambda, vj.b_2 Function1, uj.a_2 Intrinsics, ho Timber), SdkUtilsKt.assertBackgroundThread/currentLocale (not written) and a statement before super(); nothing constructs RsaMessageSigner and nothing signs (no request carries a signature)
public final class RsaKeyPairCallback extends l_2 implements vj.b_2 {
    public final int kind;

    public final RsaMessageSigner signer;


    @Override
    public final Object invoke(final Object p1) {
        try {
            q_2 r1 = q_2.a;
            switch (kind) {
                case 0: {
                    Locale previousLocale = (Locale) p1;
                    SdkUtilsKt.assertBackgroundThread();
                    Locale local = Locale.US;
                    uj.a_2.p(local, "US");
                    signer.getClass();
                    int apiLevel = Build.VERSION.SDK_INT;
                    // older keystores fail to generate keys under some locales
                    if (apiLevel <= 23) {
                        Locale.setDefault(local);
                    }
                    // The key is created inside AndroidKeyStore under the alias "Mocha" and can
                    // only sign, with PSS padding and a SHA-256 or SHA-512 digest.
                    KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                    gen.initialize(new KeyGenParameterSpec.Builder("Mocha", KeyProperties.PURPOSE_SIGN)
                            .setDigests("SHA-256", "SHA-512")
                            .setSignaturePaddings("PSS")
                            .build());
                    KeyPair keyPair = gen.generateKeyPair();
                    uj.a_2.p(keyPair, "generateKeyPair(...)");
                    signer.keyPair = keyPair;
                    uj.a_2.n(previousLocale);
                    // The locale given to this callback is restored under the same API check that
                    // changed it. If generation throws, this line is skipped and the failure
                    // branch restores the locale instead.
                    if (apiLevel <= 23) {
                        Locale.setDefault(previousLocale);
                    }
                    return r1;
                }
                default: {
                    Throwable error = (Throwable) p1;
                    ho.a_2 logger = ho.b_2.a;
                    new MochaSdkException("Unable to create keyPair for RsaMessageSigner", error);
                    logger.getClass();
                    ho.a_2.b();
                    // The failure value carries no locale, so the locale is read again here.
                    Locale previousLocale = SdkUtilsKt.currentLocale();
                    signer.getClass();
                    if (Build.VERSION.SDK_INT <= 23) {
                        Locale.setDefault(previousLocale);
                    }
                    return r1;
                }
            }
        } catch (final Throwable t) {
            // Every throwable, checked ones included, leaves the callback unchanged.
            throw rethrow(t);
        }
    }

    public RsaKeyPairCallback(final RsaMessageSigner signer, final int kind) {
        this.kind = kind;
        this.signer = signer;
        super(1);
    }

    // rethrows checked keystore exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
LEFT OUT end */

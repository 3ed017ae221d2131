/*
 * Takes a bandit directory path and throws, naming the parameter, if that path is null.
 */
package com.qualeren.sdk.ml.internal.bandit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contextual bandit.
 */
public final class ContextBandit {

    public ContextBandit(final String banditDirectory) {
        Intrinsics.checkNotNullParameter(banditDirectory, "banditDirectory");
    }
}

package com.qualeren.sdk.ml.internal.bandit;

/**
 * Contextual bandit.
 */
public final class ContextBandit {

    public ContextBandit(final String banditDirectory) {
        // Only the name is checked; the directory string is not kept on the instance.
        uj.a_2.q(banditDirectory, "banditDirectory");
    }
}

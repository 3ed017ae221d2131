package com.qualeren.sdk.ml.internal.bandit;

/** Cache of context updates for the bandit; like the other bandit classes it keeps nothing yet. */
public final class ContextUpdateCache {
}

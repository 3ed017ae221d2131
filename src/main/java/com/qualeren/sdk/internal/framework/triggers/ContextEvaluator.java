package com.qualeren.sdk.internal.framework.triggers;

/** Evaluator of context conditions; TriggerConditionChecker.matches holds its rule. */
public final class ContextEvaluator {
}

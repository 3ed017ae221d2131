package com.qualeren.sdk.internal.framework.triggers;

/** Evaluator of location conditions; TriggerConditionChecker.matches holds its rule. */
public final class LocationEvaluator {
}

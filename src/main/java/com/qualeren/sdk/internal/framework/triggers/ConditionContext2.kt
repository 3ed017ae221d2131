package com.qualeren.sdk.internal.framework.triggers

/** The keyboard contexts a trigger condition can ask for ("any", "browser", "messaging"). */
enum class ConditionContext2 {
    ANY,
    BROWSER,
    MESSAGING
}

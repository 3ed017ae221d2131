package app.core

/** Why a typing session ended: the keyboard's action (the same type under the name SwitchLambda reads). */
typealias SessionEndReason = tracking.KeyboardAction

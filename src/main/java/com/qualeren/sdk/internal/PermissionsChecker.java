package com.qualeren.sdk.internal;

/**
 * Handed by MochaSdk.start to the repository component, for the repositories that check the app's
 * runtime permissions (location for triggers).
 */
public final class PermissionsChecker {
}

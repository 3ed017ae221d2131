/*
 * Declares an empty final class with no members.
 */
package com.qualeren.sdk.sync;

public final class SyncUtil {
}

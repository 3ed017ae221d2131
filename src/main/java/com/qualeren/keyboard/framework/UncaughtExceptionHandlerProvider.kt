/*
 * Used only for its startup hook. Android creates content providers before Application.onCreate,
 * so onCreate installs the default uncaught-exception handler early. The query and type methods
 * return null, insert returns null, and delete and update report 0 rows.
 */
package com.qualeren.keyboard.framework

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import crash.ChainedExceptionHandler

class UncaughtExceptionHandlerProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // The handler that was previously set is passed into the new one, so it is kept rather
        // than simply replaced.
        Thread.setDefaultUncaughtExceptionHandler(ChainedExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()))
        // Returning true reports that the provider loaded.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String?>?,
        selection: String?,
        selectionArgs: Array<String?>?,
        sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(
        uri: Uri,
        values: ContentValues?,
    ): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String?>?,
    ): Int {
        return 0
    }
}

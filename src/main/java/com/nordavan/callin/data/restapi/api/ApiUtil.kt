/*
 * Wraps ContentResolver.openInputStream so callers get a nullable stream instead of handling a
 * missing file themselves.
 */
package com.nordavan.callin.data.restapi.api

import android.content.Context
import android.net.Uri
import java.io.FileNotFoundException
import java.io.InputStream

object ApiUtil {

    /**
     * Opens the content at uri for an upload; null when it cannot be opened.
     */
    fun convertUriToInputStream(context: Context, uri: Uri): InputStream? =
        try {
            context.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            // Only FileNotFoundException is caught; other exceptions, such as a SecurityException,
            // still reach the caller.
            null
        }
}

// Stand-in for the image picker library's file helper (not that library): the size of the file
// behind a Uri, read through the content resolver.
package com.github.dhaval2404.imagepicker.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

object FileUtil {

    /** Size in bytes of the file behind uri: the provider's SIZE column, else the bytes read from it. */
    fun getImageSize(context: Context, uri: Uri): Long {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getLong(0)
        }
        return context.contentResolver.openInputStream(uri)?.use { stream ->
            val buffer = ByteArray(8192)
            var size = 0L
            while (true) {
                val read = stream.read(buffer)
                if (read < 0) break
                size += read
            }
            size
        } ?: 0L
    }
}

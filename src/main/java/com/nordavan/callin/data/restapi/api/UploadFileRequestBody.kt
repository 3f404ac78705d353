/*
 * Copies an InputStream into the request sink segment by segment, so the whole file is never held
 * in memory.
 */
package com.nordavan.callin.data.restapi.api

import java.io.InputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * Streams an upload from inputStream, typed by its upload type (image, video, audio). The stream
 * is read once and left open for its owner to close.
 */
class UploadFileRequestBody(
    private val inputStream: InputStream,
    private val uploadType: String
) : RequestBody() {

    override fun contentType(): MediaType? = "$uploadType/*".toMediaTypeOrNull()

    /**
     * The stream cannot be rewound, so OkHttp is told not to replay or retry this body.
     */
    override fun isOneShot(): Boolean = true

    /**
     * contentLength is not overridden, so the length stays unknown to OkHttp.
     */
    override fun writeTo(sink: BufferedSink) {
        sink.writeAll(inputStream.source())
    }
}

/*
 * Enumerates the file kinds an upload can carry: image, video or audio.
 */
package com.nordavan.callin.data.util

/**
 * The kind of file uploaded; its lowercase name is the upload's media type.
 */
enum class UploadType {
    IMAGE,
    VIDEO,
    AUDIO
}

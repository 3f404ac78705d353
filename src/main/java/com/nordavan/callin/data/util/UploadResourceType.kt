/*
 * Lists the six purposes an uploaded file can be tagged with.
 */
package com.nordavan.callin.data.util

/**
 * What an uploaded file is used for.
 */
enum class UploadResourceType {
    THUMBNAIL,
    PLACEHOLDER,
    PREMIERE,
    ELEMENT,
    SOUND,
    BG
}

/*
 * Lists the results an image or GIF picking sheet can report.
 */
package com.nordavan.callin.compose.common.bottomsheet

enum class PickImageGifActions {
    SUCCESS,
    ERROR,
    CANCELLED
}

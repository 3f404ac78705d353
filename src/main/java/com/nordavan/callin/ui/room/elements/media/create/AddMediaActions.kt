/*
 * Defines the two outcomes that the add-media flow reports: success or dismissal.
 */
package com.nordavan.callin.ui.room.elements.media.create

enum class AddMediaActions {
    ADD_MEDIA_SUCCESS,
    DISMISS,
}

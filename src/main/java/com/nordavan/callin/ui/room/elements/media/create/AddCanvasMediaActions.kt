/*
 * Defines four result values: media added, media updated, error, or dismiss.
 */
package com.nordavan.callin.ui.room.elements.media.create

enum class AddCanvasMediaActions {

    ADD_MEDIA_SUCCESS,

    UPDATE_MEDIA_SUCCESS,

    ERROR,

    DISMISS

}

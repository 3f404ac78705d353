/*
 * Outcomes of a video edit: success or error.
 */
package com.nordavan.callin.ui.videos.edit

enum class EditVideoActions {
    EDIT_VIDEO_SUCCESS,
    EDIT_VIDEO_ERROR
}

/*
 * Lists four result signals: create or edit success, error, and dismissal.
 */
package com.nordavan.callin.ui.auth.rtmp

enum class CustomRtmpActions {
    CREATE_SUCCESS,
    EDIT_SUCCESS,
    ERROR,
    DISMISS
}

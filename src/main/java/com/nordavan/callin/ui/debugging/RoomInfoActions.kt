/*
 * Declares one action value, COPY_ACTION, with no behavior attached here.
 */
package com.nordavan.callin.ui.debugging

enum class RoomInfoActions {
    COPY_ACTION
}

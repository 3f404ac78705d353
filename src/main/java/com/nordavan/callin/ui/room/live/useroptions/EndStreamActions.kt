/*
 * Single END_STREAM choice that EndStreamBottomSheet returns as its fragment result.
 */
package com.nordavan.callin.ui.room.live.useroptions

enum class EndStreamActions {
    END_STREAM,
}

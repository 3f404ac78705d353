/*
 * Maps a switch state to a visibility setting: true sends LOCALS_ONLY and false sends ALL. With a
 * null callback, the call does nothing.
 */
package com.nordavan.callin.ui.room.create

import com.nordavan.callin.type.StreamVisibilitySetting

class StreamVisibilityToggle(
    private val onUpdateStreamVisibilitySetting: ((StreamVisibilitySetting) -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onUpdateStreamVisibilitySetting?.invoke(if (p1)  StreamVisibilitySetting.LOCALS_ONLY else StreamVisibilitySetting.ALL)
    }
}

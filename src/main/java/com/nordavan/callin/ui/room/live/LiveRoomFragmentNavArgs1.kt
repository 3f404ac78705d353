package com.nordavan.callin.ui.room.live

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's arguments, throwing [IllegalStateException] when they are null.
 */
internal class LiveRoomFragmentNavArgs1(
    private val fragment: Fragment,
) : () -> Bundle {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        // Null arguments are never replaced with an empty bundle, and the message names the
        // fragment instance.
        if (arguments == null) {
            throw IllegalStateException("Fragment $fragment has null arguments")
        }
        return arguments
    }
}

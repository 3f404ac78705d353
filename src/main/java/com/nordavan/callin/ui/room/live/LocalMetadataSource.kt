/*
 * Returns the local participant's metadata, which may be null, read again on every call.
 */
package com.nordavan.callin.ui.room.live

import io.livekit.android.room.participant.LocalParticipant

internal class LocalMetadataSource(private val participant: LocalParticipant) : () -> String? {

    override fun invoke(): String? {
        return participant.metadata
    }
}

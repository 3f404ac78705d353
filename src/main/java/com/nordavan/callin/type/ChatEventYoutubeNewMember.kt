package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Data for The NewMember chat event
 */
class ChatEventYoutubeNewMember {
    /**
     * Descriptor named with the same string the builder writes into __typename.
     */
    companion object {
        val type = ObjectType.Builder("ChatEventYoutubeNewMember").build()
    }
}

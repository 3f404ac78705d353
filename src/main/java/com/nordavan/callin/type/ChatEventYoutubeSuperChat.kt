package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Data for The Youtube Super chat event
 */
class ChatEventYoutubeSuperChat {
    /**
     * Descriptor named with the same string the builder writes into __typename.
     */
    companion object {
        val type = ObjectType.Builder("ChatEventYoutubeSuperChat").build()
    }
}

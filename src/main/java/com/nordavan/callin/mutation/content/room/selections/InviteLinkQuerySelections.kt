/*
 * Describes the response of the inviteLink field, fetched with a slug variable. The selections
 * nest three deep: __root holds inviteLink, __inviteLink holds sessionToken and room, and __room
 * adds __typename plus the RoomItemSelections fields. The lists are declared innermost first so
 * that each one is initialized before the list that refers to it.
 */
package com.nordavan.callin.mutation.content.room.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.RoomItemSelections
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.InviteLink
import com.nordavan.callin.type.Room

object InviteLinkQuerySelections {
    /**
     * possibleTypes lists only Room, so these fragment fields apply when __typename is Room.
     */
    private val __room: List<CompiledSelection> = listOf(
		CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
		CompiledFragment.Builder(
			typeCondition = "Room",
			possibleTypes = listOf(
				"Room"

        	)
        ).selections(
        	selections = RoomItemSelections.__root
        ).build()

    )
    /**
     * Neither field has notNull, so a response may carry null for either one, and a null room has
     * no children to read.
     */
    private val __inviteLink: List<CompiledSelection> = listOf(
		CompiledField.Builder(name = "sessionToken", type = GraphQLString.type).build(),
		CompiledField.Builder(
        	name = "room"
        	,type = Room.type
        ).selections(
        	selections = __room
        ).build()
    )
    val __root: List<CompiledSelection> = listOf(
		CompiledField.Builder(
        	name = "inviteLink"
        	,type = InviteLink.type.notNull()
        ).arguments(listOf(
        		CompiledArgument.Builder(name = "slug", value = CompiledVariable("slug")).build()
        	)
        ).selections(
        	selections = __inviteLink
        ).build()
    )
}

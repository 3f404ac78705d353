/*
 * Describes the room fields returned by the updateRoom mutation, which binds the roomId variable
 * to the id argument and also passes an input variable. __updateRoom lists the room's scalar and
 * enum fields plus three object fields, platforms, rumbleChannel and facebookPage; each of these
 * reads __typename and then merges the fields of its own item fragment. Those child lists and
 * __updateRoom are declared above __root because object properties initialize in order, and a
 * later list would be null when read.
 */
package com.nordavan.callin.mutation.content.room.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.FacebookPageItemSelections
import com.nordavan.callin.fragment.selections.PlatformStreamItemSelections
import com.nordavan.callin.fragment.selections.RumbleChannelItemSelections
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.type.FacebookPage
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.PlatformStream
import com.nordavan.callin.type.Room
import com.nordavan.callin.type.RumbleChannel
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.type.Visibility

/**
 * platforms and participantSortOrder are typed notNull().list().notNull(), so each is a non-null
 * list whose elements are also non-null, for example [PlatformStream!]! in GraphQL terms; an empty
 * list still satisfies both.
 */
object UpdateRoomMutationSelections {
    /**
     * Applied to each element of platforms; the fragment matches when __typename is PlatformStream
     * and pulls in PlatformStreamItemSelections.
     */
    private val __platforms: List<CompiledSelection> = listOf(
		CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
		CompiledFragment.Builder(
			typeCondition = "PlatformStream",
			possibleTypes = listOf(
				"PlatformStream"

        	)
        ).selections(
        	selections = PlatformStreamItemSelections.__root
        ).build()

    )
    /**
     * Used only when rumbleChannel is non-null, since that field lacks notNull; a null value has
     * no children to read.
     */
    private val __rumbleChannel: List<CompiledSelection> = listOf(
		CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
		CompiledFragment.Builder(
			typeCondition = "RumbleChannel",
			possibleTypes = listOf(
				"RumbleChannel"

        	)
        ).selections(
        	selections = RumbleChannelItemSelections.__root
        ).build()

    )
    /**
     * Follows the same pattern as __rumbleChannel for the nullable facebookPage field, with
     * FacebookPageItemSelections as the fragment body.
     */
    private val __facebookPage: List<CompiledSelection> = listOf(
		CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
		CompiledFragment.Builder(
			typeCondition = "FacebookPage",
			possibleTypes = listOf(
				"FacebookPage"

        	)
        ).selections(
        	selections = FacebookPageItemSelections.__root
        ).build()

    )
    /**
     * notNull marks fields the result must carry; thumbnail, placeholderVideo, rumbleChannel and
     * facebookPage omit it and may be null.
     */
    private val __updateRoom: List<CompiledSelection> = listOf(
		CompiledField.Builder(
        	name = "id"
        	,type = GraphQLID.type.notNull()
        ).build(),
		CompiledField.Builder(
        	name = "title"
        	,type = GraphQLString.type.notNull()
        ).build(),
		CompiledField.Builder(
        	name = "description"
        	,type = GraphQLString.type.notNull()
        ).build(),
		CompiledField.Builder(
        	name = "requiresApproval"
        	,type = GraphQLBoolean.type.notNull()
        ).build(),
		CompiledField.Builder(
        	name = "canvasLayout"
        	,type = CanvasLayout.type.notNull()
        ).build(),
		CompiledField.Builder(
        	name = "thumbnail"
        	,type = GraphQLString.type
        ).build(),
		CompiledField.Builder(
        	name = "placeholderVideo"
        	,type = GraphQLString.type
        ).build(),
		CompiledField.Builder(
        	name = "streamVisibilitySetting"
        	,type = StreamVisibilitySetting.type.notNull()
        ).build(),
		CompiledField.Builder(
        	name = "localsOnly"
        	,type = GraphQLBoolean.type.notNull()
        ).build(),
		CompiledField.Builder(
        	name = "rumbleVisibility"
        	,type = Visibility.type.notNull()
        ).build(),
		CompiledField.Builder(
        	name = "platforms"
        	,type = PlatformStream.type.notNull().list().notNull()
        ).selections(
        	selections = __platforms
        ).build(),
		CompiledField.Builder(
        	name = "participantSortOrder"
        	,type = GraphQLString.type.notNull().list().notNull()
        ).build(),
		CompiledField.Builder(
        	name = "rumbleChannel"
        	,type = RumbleChannel.type
        ).selections(
        	selections = __rumbleChannel
        ).build(),
		CompiledField.Builder(
        	name = "facebookPage"
        	,type = FacebookPage.type
        ).selections(
        	selections = __facebookPage
        ).build()
    )
    /**
     * Uses the same updateRoom field and arguments as
     * UpdateCanvasThemeActiveInRoomMutationSelections but with the wider __updateRoom selection,
     * so the two objects differ only in which room fields they read back.
     */
    val __root: List<CompiledSelection> = listOf(
		CompiledField.Builder(
        	name = "updateRoom"
        	,type = Room.type.notNull()
        ).arguments(listOf(
        		CompiledArgument.Builder(
            		name = "id", 
            		value = CompiledVariable("roomId")
            	).build(),
				CompiledArgument.Builder(name = "input", value = CompiledVariable("input")).build()
        	)
        ).selections(
        	selections = __updateRoom
        ).build()
    )
}

/*
 * Compiled selection for the muteParticipant mutation, the same shape as the kick and force-mute
 * files: a non-null Boolean field with participantId and roomId arguments.
 */
package com.nordavan.callin.mutation.content.room.participant.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

object MuteParticipantMutationSelections {
    /**
     * No selections call is made because a Boolean scalar has no fields beneath it.
     */
    val __root: List<CompiledSelection> = listOf(
		CompiledField.Builder(
        	name = "muteParticipant"
        	,type = GraphQLBoolean.type.notNull()
        ).arguments(listOf(
        		CompiledArgument.Builder(
            		name = "participantId", 
            		value = CompiledVariable("participantId")
            	).build(),
				CompiledArgument.Builder(name = "roomId", value = CompiledVariable("roomId")).build()
        	)
        ).build()
    )
}

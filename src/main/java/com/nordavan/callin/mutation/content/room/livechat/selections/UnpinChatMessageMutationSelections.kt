/*
 * Declares the compiled selection for the unpin mutation: one non-null Boolean field,
 * unpinChatMessage, whose only argument, roomId, is bound to the roomId variable, so unpinning
 * needs the room alone and takes no input or ttl.
 */
package com.nordavan.callin.mutation.content.room.livechat.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

object UnpinChatMessageMutationSelections {
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(name = "unpinChatMessage", type = GraphQLBoolean.type.notNull()) 
            .arguments(listOf(
                    CompiledArgument.Builder("roomId", CompiledVariable("roomId")).build(),                    )).build()
        )
}

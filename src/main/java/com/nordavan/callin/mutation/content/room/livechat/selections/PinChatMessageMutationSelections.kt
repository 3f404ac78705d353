/*
 * Declares the compiled selection for the pin mutation: one non-null Boolean field,
 * pinChatMessage, with the arguments input, roomId and ttl.
 */
package com.nordavan.callin.mutation.content.room.livechat.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

object PinChatMessageMutationSelections {
    /**
     * Each argument points to a variable by name through CompiledVariable, so its value comes from
     * the operation's variables rather than being stored here.
     */
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(name = "pinChatMessage", type = GraphQLBoolean.type.notNull()) 
            .arguments(listOf(
                    CompiledArgument.Builder("input", CompiledVariable("input")).build(),                    CompiledArgument.Builder("roomId", CompiledVariable("roomId")).build(),                    CompiledArgument.Builder("ttl", CompiledVariable("ttl")).build(),                    )).build()
        )
}

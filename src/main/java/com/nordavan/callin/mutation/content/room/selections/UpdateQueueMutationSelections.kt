/*
 * Describes the updateQueue mutation, which takes a single input variable and returns a non-null
 * Boolean with no child selections.
 */
package com.nordavan.callin.mutation.content.room.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

object UpdateQueueMutationSelections {
    /**
     * Only one argument is bound, so the operation must declare a variable named input.
     */
    val __root: List<CompiledSelection> = listOf(
		CompiledField.Builder(
        	name = "updateQueue"
        	,type = GraphQLBoolean.type.notNull()
        ).arguments(listOf(
        		CompiledArgument.Builder(name = "input", value = CompiledVariable("input")).build()
        	)
        ).build()
    )
}

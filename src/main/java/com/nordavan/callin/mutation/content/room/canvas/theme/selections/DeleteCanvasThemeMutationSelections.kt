/*
 * Describes the selection for the deleteCanvasTheme mutation: one field bound to the id variable
 * that returns a non-null Boolean. Because the result is a scalar, it has no nested selections,
 * unlike the create and update selections that pull in theme fields.
 */
package com.nordavan.callin.mutation.content.room.canvas.theme.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

object DeleteCanvasThemeMutationSelections {
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "deleteCanvasTheme",
            type = GraphQLBoolean.type.notNull()
        )
            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "id",
                    value = CompiledVariable("id")
                ).build()
            ))
            .build()
    )
}

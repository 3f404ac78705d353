/*
 * Describes, as compiled selections, what the createCanvasTheme mutation requests. The field takes
 * the input operation variable and returns a non-null CanvasTheme, whose fields come from the
 * shared CanvasThemeItemSelections fragment plus __typename. __createCanvasTheme is declared above
 * __root because object properties initialise in order, and __root reads it while it is being
 * built.
 */
package com.nordavan.callin.mutation.content.room.canvas.theme.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.CanvasThemeItemSelections
import com.nordavan.callin.type.CanvasTheme
import com.nordavan.callin.type.GraphQLString

object CreateCanvasThemeMutationSelections {
    /**
     * The fragment lists CanvasTheme as its only possible type, so its type condition matches
     * every result this non-null field can return.
     */
    private val __createCanvasTheme: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "CanvasTheme",
            possibleTypes = listOf("CanvasTheme")
        )
            .selections(
                selections = CanvasThemeItemSelections.__root
            )
            .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "createCanvasTheme",
            type = CanvasTheme.type.notNull()
        )
            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "input",
                    value = CompiledVariable("input")
                ).build()
            ))
            .selections(__createCanvasTheme)
            .build()
    )
}

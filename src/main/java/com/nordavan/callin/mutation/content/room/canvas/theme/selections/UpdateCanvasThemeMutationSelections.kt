/*
 * Describes the selection tree for the updateCanvasTheme mutation. It passes both the id and input
 * operation variables as arguments and returns a non-null CanvasTheme, selected through the shared
 * CanvasThemeItemSelections fragment plus __typename. __updateCanvasTheme is declared above __root
 * because object properties initialise in order, and __root embeds it during its own
 * initialisation.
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

object UpdateCanvasThemeMutationSelections {
    /**
     * Since possibleTypes holds only CanvasTheme, the fragment's fields apply to every result
     * alongside __typename.
     */
    private val __updateCanvasTheme: List<CompiledSelection> = listOf(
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

    /**
     * Each argument reads a variable of the same name, so the operation must supply variables
     * called id and input.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "updateCanvasTheme",
            type = CanvasTheme.type.notNull()
        )
            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "id",
                    value = CompiledVariable("id")
                ).build(),
                CompiledArgument.Builder(
                    name = "input",
                    value = CompiledVariable("input")
                ).build()
            ))
            .selections(__updateCanvasTheme)
            .build()
    )
}

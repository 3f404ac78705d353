/*
 * Describes the field tree the saved canvas text query requests, as compiled selection objects.
 * The root selects savedCanvasText with its cursor and limit arguments bound to query variables of
 * the same names, then hasNextPage, cursor and texts. Each text element asks for __typename plus a
 * fragment on CanvasText that reuses CanvasTextItemSelections.__root. The properties are declared
 * innermost first because object properties initialize top to bottom, and a property referenced
 * before its own initializer runs would still be null.
 */
package com.nordavan.callin.query.content.canvas.text.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.CanvasTextItemSelections
import com.nordavan.callin.type.CanvasText
import com.nordavan.callin.type.CanvasTextPage
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLString

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
object SavedCanvasTextQuerySelections {
    /**
     * The selection for each texts element. The non-null __typename lets the inline CanvasText
     * fragment be matched against the element's actual type.
     */
    private val __texts: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CanvasText",
            possibleTypes = listOf("CanvasText")
        ).selections(
            selections = CanvasTextItemSelections.__root
        ).build()
    )

    /**
     * Field types mirror the adapter's nullability: hasNextPage is Boolean!, cursor is a nullable
     * String, and texts is [CanvasText!]!, built by notNull, then list, then notNull.
     */
    private val __savedCanvasText: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "hasNextPage",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "cursor",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "texts",
            type = CanvasText.type.notNull().list().notNull()
        ).selections(
            selections = __texts
        ).build()
    )

    /**
     * Passing variables rather than literal values lets each request supply its own cursor and
     * limit, for example the cursor returned by the previous page.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "savedCanvasText",
            type = CanvasTextPage.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "cursor",
                    value = CompiledVariable("cursor")
                ).build(),
                CompiledArgument.Builder(
                    name = "limit",
                    value = CompiledVariable("limit")
                ).build()
            )
        ).selections(
            selections = __savedCanvasText
        ).build()
    )
}

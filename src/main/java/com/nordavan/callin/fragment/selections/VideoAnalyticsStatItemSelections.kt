/*
 * Selects the two non-null fields of one analytics stat, a string name and a float value.
 * VideoAnalyticsItemSelections nests this list under its stats field.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.nordavan.callin.type.GraphQLFloat
import com.nordavan.callin.type.GraphQLString

object VideoAnalyticsStatItemSelections {
    /**
     * Both fields are leaves, so neither carries sub-selections.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = CompiledNotNullType(GraphQLFloat.type)
        ).build()
    )
}

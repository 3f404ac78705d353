/*
 * Selects only the non-null url of a video file. VideoItemSelections reuses this list for
 * highestQualityFile through an inline fragment.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.nordavan.callin.type.GraphQLString

object VideoFileBasicItemSelections {
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = CompiledNotNullType(GraphQLString.type)
        ).build()
    )
}

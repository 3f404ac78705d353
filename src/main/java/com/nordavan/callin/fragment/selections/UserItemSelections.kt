/*
 * Lists the fields the user fragment selects, as Apollo compiled selections that describe the
 * response shape for parsing and caching. All ten are scalar leaves with no nested selections.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLInt
import com.nordavan.callin.type.GraphQLString

/**
 * Holds one flat list with no private sub-lists, because none of its fields is an object that
 * needs its own selection set.
 */
object UserItemSelections {
    /**
     * Each type wrapped in CompiledNotNullType is non-null in the schema. Only photo is left
     * unwrapped, so it alone may come back null.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLID.type)
        ).build(),
        CompiledField.Builder(
            name = "displayName",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "username",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "photo",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "onboarded",
            type = CompiledNotNullType(GraphQLBoolean.type)
        ).build(),
        CompiledField.Builder(
            name = "canUseAdCenter",
            type = CompiledNotNullType(GraphQLBoolean.type)
        ).build(),
        CompiledField.Builder(
            name = "rumbleAccountBalanceCents",
            type = CompiledNotNullType(GraphQLInt.type)
        ).build(),
        CompiledField.Builder(
            name = "canUseRss",
            type = CompiledNotNullType(GraphQLBoolean.type)
        ).build(),
        CompiledField.Builder(
            name = "canUsePremiere",
            type = CompiledNotNullType(GraphQLBoolean.type)
        ).build(),
        CompiledField.Builder(
            name = "canUseAsyncCallerQueue",
            type = CompiledNotNullType(GraphQLBoolean.type)
        ).build()
    )
}

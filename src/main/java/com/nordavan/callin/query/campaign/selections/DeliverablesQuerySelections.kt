/*
 * Describes, as Apollo compiled selections, the result shape of the Deliverables field: a non-null
 * list of non-null RACDeliverable objects. Each item is read as __typename plus
 * RACDeliverableItemSelections.__root. The private item list sits above __root because object
 * properties initialize in declaration order, and __root captures the list's value when it is
 * built.
 */
package com.nordavan.callin.query.campaign.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.RACDeliverableItemSelections
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.RACDeliverable

object DeliverablesQuerySelections {
    /**
     * Applies only when an item's __typename is RACDeliverable, the sole entry in possibleTypes.
     */
    private val __Deliverables: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "RACDeliverable",
            possibleTypes = listOf("RACDeliverable")
        ).selections(
            selections = RACDeliverableItemSelections.__root
        ).build()
    )

    /**
     * Both the list and its elements are non-null: empty is allowed, a null item is not.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "Deliverables",
            type = RACDeliverable.type.notNull().list().notNull()
        ).selections(
            selections = __Deliverables
        ).build()
    )
}

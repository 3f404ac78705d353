/*
 * Describes the selection tree for a query that looks up a room by the `roomId` variable and reads
 * its caller queue, paged by the `cursor` and `limit` variables. The queue result carries an open
 * flag, an optional active caller, a list of queued callers and an optional overflow page. Every
 * caller-typed level selects `__typename` plus the `CallerItemSelections` fragment fields. Each
 * private list refers only to lists declared above it, and object properties initialise top-down,
 * so moving a parent above a child would make the parent read an uninitialised value.
 */
package com.nordavan.callin.query.content.room.caller.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.CallerItemSelections
import com.nordavan.callin.type.Caller
import com.nordavan.callin.type.CallerPage
import com.nordavan.callin.type.CallerQueue
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLInt
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Room

object CallersQuerySelections {
    /**
     * Selection for the nullable `activeCaller` field: a required `__typename`, plus an inline
     * fragment whose fields apply only when that typename matches "Caller", its single possible
     * type.
     */
    private val __activeCaller: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Caller",
            possibleTypes = listOf("Caller")
        )
            .selections(CallerItemSelections.__root)
            .build()
    )

    /**
     * Same content as `__activeCaller`, kept as its own list for the `queue` field, so editing one
     * caller selection does not change the others.
     */
    private val __queue: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Caller",
            possibleTypes = listOf("Caller")
        )
            .selections(CallerItemSelections.__root)
            .build()
    )

    /**
     * Caller selection for each entry of the overflow page's `items`.
     */
    private val __items: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Caller",
            possibleTypes = listOf("Caller")
        )
            .selections(CallerItemSelections.__root)
            .build()
    )

    /**
     * `cursor` has no `notNull`, so it may come back null, while `totalCount` and `items` are
     * required. `items` is a non-null list of non-null callers, so an empty page is an empty list
     * rather than null.
     */
    private val __overflow: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "cursor",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "totalCount",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "items",
            type = Caller.type.notNull().list().notNull()
        )
            .selections(__items)
            .build()
    )

    /**
     * Only `isOpen` is required at this level. `activeCaller` and `overflow` may be null, and
     * `queue` is a nullable list whose entries must not be null.
     */
    private val __callerQueue: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "isOpen",
            type = GraphQLBoolean.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "activeCaller",
            type = Caller.type
        )
            .selections(__activeCaller)
            .build(),
        CompiledField.Builder(
            name = "queue",
            type = Caller.type.notNull().list()
        )
            .selections(__queue)
            .build(),
        CompiledField.Builder(
            name = "overflow",
            type = CallerPage.type
        )
            .selections(__overflow)
            .build()
    )

    /**
     * The `cursor` and `limit` arguments are bound to operation variables of the same names, so
     * their values come from the variables at execution time rather than being fixed here.
     */
    private val __room: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "callerQueue",
            type = CallerQueue.type.notNull()
        )
            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "cursor",
                    value = CompiledVariable("cursor")
                ).build(),
                CompiledArgument.Builder(
                    name = "limit",
                    value = CompiledVariable("limit")
                ).build()
            ))
            .selections(__callerQueue)
            .build()
    )

    /**
     * Public entry point for this selection tree. The room's `id` argument reads the variable
     * named `roomId`, not one named `id`.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "room",
            type = Room.type.notNull()
        )
            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "id",
                    value = CompiledVariable("roomId")
                ).build()
            ))
            .selections(__room)
            .build()
    )
}

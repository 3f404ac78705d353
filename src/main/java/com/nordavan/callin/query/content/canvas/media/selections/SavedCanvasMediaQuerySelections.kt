/*
 * Describes, as compiled selection trees, which fields SavedCanvasMediaQuery requests and with
 * which GraphQL types, matching the shapes the response adapter reads. __root holds the
 * savedCanvasMedia field, and its sub-selections come from __savedCanvasMedia, which nests
 * __canvasMedia for each list element. The private lists are declared above __root, so they are
 * already set when __root is built.
 */
package com.nordavan.callin.query.content.canvas.media.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.CanvasMediaItemSelections
import com.nordavan.callin.type.CanvasMedia
import com.nordavan.callin.type.CanvasMediaPage
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLString

object SavedCanvasMediaQuerySelections {
  /**
   * Each element gets the non-null __typename plus the CanvasMediaItem fragment selections, which
   * apply when the concrete type is one of the three listed possible types.
   */
  private val __canvasMedia: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
        .build(),
        CompiledFragment.Builder(
          typeCondition = "CanvasMedia",
          possibleTypes = listOf("CanvasMediaImage","CanvasMediaVideo","CanvasMediaSound")
        )
        .selections(CanvasMediaItemSelections.__root)
        .build()
      )

  /**
   * cursor is the only nullable field here, and canvasMedia is a non-null list of non-null items,
   * which matches the !! checks in the response adapter.
   */
  private val __savedCanvasMedia: List<CompiledSelection> = listOf(
        CompiledField.Builder("hasNextPage", GraphQLBoolean.type.notNull())
        .build(),
        CompiledField.Builder("cursor", GraphQLString.type)
        .build(),
        CompiledField.Builder("canvasMedia", CanvasMedia.type.notNull().list().notNull())
        .selections(__canvasMedia)
        .build()
      )

  /**
   * The cursor and limit arguments are bound to operation variables of the same names, so their
   * values come from the query's variables when it runs.
   */
  val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("savedCanvasMedia", CanvasMediaPage.type.notNull())
        .arguments(listOf(
          CompiledArgument.Builder("cursor", CompiledVariable("cursor")).build(),
          CompiledArgument.Builder("limit", CompiledVariable("limit")).build()
        ))
        .selections(__savedCanvasMedia)
        .build()
      )
}

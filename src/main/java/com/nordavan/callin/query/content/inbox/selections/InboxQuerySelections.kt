/*
 * Describes the field tree that the inbox query requests, as Apollo compiled selections used to
 * read its response. The public root selects a nullable inbox. The inbox selects an optional
 * inboxLink with url and enabled, and a required media page that takes cursor, filter and limit
 * from query variables. That page returns a cursor, hasNextPage and a list of canvas media items,
 * each resolved through the video or sound fragment selections. Properties in a Kotlin object are
 * initialized in declaration order, so each private list is declared before the list that embeds
 * it.
 */
package com.nordavan.callin.query.content.inbox.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.CanvasMediaSoundItemSelections
import com.nordavan.callin.fragment.selections.CanvasMediaVideoItemSelections
import com.nordavan.callin.type.CanvasMedia
import com.nordavan.callin.type.CanvasMediaPage
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Inbox
import com.nordavan.callin.type.InboxLink

object InboxQuerySelections {
  private val __inboxLink: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The __typename field is selected so that each item can be matched against the fragments' type
   * conditions. An item whose __typename is neither CanvasMediaVideo nor CanvasMediaSound matches
   * neither fragment and keeps only __typename.
   */
  private val __canvasMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CanvasMediaVideo",
      possibleTypes = listOf("CanvasMediaVideo")
    ).selections(
      CanvasMediaVideoItemSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CanvasMediaSound",
      possibleTypes = listOf("CanvasMediaSound")
    ).selections(
      CanvasMediaSoundItemSelections.__root
    ).build()
  )

  /**
   * This must stay below __canvasMedia, or it would embed a list that is not yet initialized. The
   * canvasMedia type wraps a non-null element in a list that is itself non-null, so neither the
   * list nor any entry may be null. Only cursor may be null here.
   */
  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "canvasMedia",
      type =
      CanvasMedia.type.notNull().list().notNull()
    ).selections(
      __canvasMedia
    ).build()
  )

  /**
   * Each CompiledVariable refers to a query variable by name, so these strings must match the
   * variables supplied when the query runs.
   */
  private val __inbox: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "inboxLink",
      type = InboxLink.type
    ).selections(
      __inboxLink
    ).build(),
    CompiledField.Builder(
      name = "media",
      type = CanvasMediaPage.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "cursor",
        value = CompiledVariable("cursor")
      ).build(),
      CompiledArgument.Builder(
        name = "filter",
        value = CompiledVariable("filter")
      ).build(),
      CompiledArgument.Builder(
        name = "limit",
        value = CompiledVariable("limit")
      ).build()
    )).selections(
      __media
    ).build()
  )

  /**
   * This is the only public entry point, and it embeds __inbox. The inbox field is nullable, so a
   * response may carry no inbox at all.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "inbox",
      type = Inbox.type
    ).selections(
      __inbox
    ).build()
  )
}

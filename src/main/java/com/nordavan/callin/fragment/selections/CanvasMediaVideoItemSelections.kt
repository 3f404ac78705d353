/*
 * Describes, as Apollo compiled selections, the nine fields that a canvas video item fragment
 * reads: string id, name, media id and URL, an optional float duration, two Timestamp values and
 * two boolean flags. Each entry pairs a response field name with its schema type. Wrapping a type
 * in notNull() makes the field required, so durationSec is the only field here that may come back
 * null.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLFloat
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Timestamp

object CanvasMediaVideoItemSelections {
  /**
   * Every entry is a leaf field built without selections(), so nothing beneath these fields is
   * read.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "mediaId",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "mediaUrl",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "durationSec",
      type = GraphQLFloat.type
    ).build(), 
    CompiledField.Builder(
      name = "createdAt",
      type = Timestamp.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "updatedAt",
      type = Timestamp.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "isSaved",
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "shouldLoop",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}

/*
 * Describes the fields that a clip fragment reads: a required id and title, a creation Timestamp,
 * two optional URLs, the clip bounds in seconds and a ClipStatus enum value. All of these are leaf
 * fields with no nested selections.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.ClipStatus
import com.nordavan.callin.type.GraphQLFloat
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Timestamp

object ClipItemSelections {
  /**
   * startSec and stopSec are both required floats, while url and publishedUrl are nullable. A
   * response with both URLs null still matches this shape, but the start and stop seconds must be
   * present.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "createdAt",
      type = Timestamp.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "publishedUrl",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "startSec",
      type = GraphQLFloat.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "stopSec",
      type = GraphQLFloat.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "status",
      type = ClipStatus.type.notNull()
    ).build()
  )
}

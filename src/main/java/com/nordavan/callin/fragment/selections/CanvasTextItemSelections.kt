/*
 * Lists the fields that a canvas text overlay fragment reads, in the form Apollo uses at runtime
 * to describe a selection set. Unlike the video item, the id here is typed as GraphQLID, and
 * verticalAlignment uses the CanvasOverlayAlignment enum type. durationSec is again the only
 * nullable field, so a text item with no duration still matches, but a missing content value or
 * flag does not.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.CanvasOverlayAlignment
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLFloat
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Timestamp

object CanvasTextItemSelections {
  /**
   * All nine entries are leaf fields, and the three booleans hasBackground, isMarquee and isSaved
   * are all required.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "content",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "verticalAlignment",
      type = CanvasOverlayAlignment.type.notNull()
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
      name = "hasBackground",
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "isMarquee",
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "isSaved",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}

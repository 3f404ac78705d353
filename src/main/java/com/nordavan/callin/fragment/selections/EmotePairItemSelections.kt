/*
 * Two required string fields, name and file, form the emote pair selection. The live chat basic
 * and payment selections reuse it through their EmotePair fragments.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLString

object EmotePairItemSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "file",
      type = GraphQLString.type.notNull()
    ).build()
  )
}

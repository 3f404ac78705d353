/*
 * Compiled selection set for a custom RTMP destination fragment, made up of four required strings
 * (id, name, icon and url) and a nullable streamKey.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLString

object CustomRtmpItemSelections {
  /**
   * Only streamKey lacks notNull(), so a destination with a URL but no key still matches, while
   * one without a url does not.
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
      name = "icon",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "streamKey",
      type = GraphQLString.type
    ).build()
  )
}

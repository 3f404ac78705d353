/*
 * Declares the field selection of the platform auth item fragment: five scalar fields, all marked
 * notNull, held in __root for Apollo's runtime to read.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLString

object PlatformAuthItemSelections {
  /**
   * connected is the only Boolean; id, name, icon and authUrl are non-null Strings, so every one
   * of the five fields is expected in each item.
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
      name = "authUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "connected",
      type = GraphQLBoolean.type.notNull()
    ).build(),
  )
}

/*
 * Declares the field selection for a platform stream item fragment, mixing plain scalars with the
 * custom Timestamp scalar and the PlatformStreamStatus enum type, each referenced through its type
 * object's type property. Apollo's runtime walks the list in __root for this fragment.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLInt
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.PlatformStreamStatus
import com.nordavan.callin.type.Timestamp

object PlatformStreamItemSelections {
  /**
   * Only id, name, icon, viewerCount and status are notNull, while publicUrl, the Timestamp fields
   * and errorCode may be null, so a stream with viewerCount 0, a status value and a null endedAt
   * fits the declared types.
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
      name = "publicUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "startedAt",
      type = Timestamp.type
    ).build(),
    CompiledField.Builder(
      name = "viewerCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = PlatformStreamStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startedAt",
      type = Timestamp.type
    ).build(),
    CompiledField.Builder(
      name = "endedAt",
      type = Timestamp.type
    ).build(),
    CompiledField.Builder(
      name = "errorCode",
      type = GraphQLString.type
    ).build(),
  )
}

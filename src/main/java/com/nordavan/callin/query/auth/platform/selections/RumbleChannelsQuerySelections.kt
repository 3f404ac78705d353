/*
 * Describes the rumbleChannels field for the Apollo runtime: a non-null list of non-null
 * RumbleChannel objects. Each object carries __typename and the fields of the RumbleChannelItem
 * fragment.
 */
package com.nordavan.callin.query.auth.platform.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.RumbleChannelItemSelections
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.RumbleChannel

public object RumbleChannelsQuerySelections {
  private val __rumbleChannels: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RumbleChannel",
      possibleTypes = listOf(
        "RumbleChannel"
      )
    ).selections(RumbleChannelItemSelections.__root).build()
  )

  /**
   * The field takes no arguments, so only the nested selections are attached. __rumbleChannels is
   * declared above so that it is initialized before this list is built.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rumbleChannels",
      type = 
        RumbleChannel.type.notNull().list().notNull()
      
    ).selections(__rumbleChannels).build()
  )
}

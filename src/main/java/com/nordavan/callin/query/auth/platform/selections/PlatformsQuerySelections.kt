/*
 * Describes the platforms field for the Apollo runtime: a non-null list of non-null PlatformUnion
 * members. Each element is matched by its __typename against the PlatformAuth and CustomRtmp
 * fragments, and takes the fields of whichever one applies. The field's only argument is filled
 * from a query variable.
 */
package com.nordavan.callin.query.auth.platform.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.CustomRtmpItemSelections
import com.nordavan.callin.fragment.selections.PlatformAuthItemSelections
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.PlatformUnion

public object PlatformsQuerySelections {
  /**
   * __typename is selected next to the two type-conditioned fragments so that each union element
   * can be matched to its type. An element of any other type matches neither condition and gets
   * only __typename.
   */
  private val __platforms: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PlatformAuth",
      possibleTypes = listOf(
        "PlatformAuth"
      )
    ).selections(PlatformAuthItemSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "CustomRtmp",
      possibleTypes = listOf(
        "CustomRtmp"
      )
    ).selections(CustomRtmpItemSelections.__root).build()
  )

  /**
   * The redirectUri argument is bound to the operation variable of the same name, so its value
   * comes from the variables the query serializes at request time, not from a literal here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "platforms",
      type = 
        PlatformUnion.type.notNull().list().notNull()
      
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "redirectUri",
        value = CompiledVariable(
          name = "redirectUri"
        )
      ).build()
    )).selections(__platforms).build()
  )
}

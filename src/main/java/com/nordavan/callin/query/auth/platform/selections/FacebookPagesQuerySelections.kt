/*
 * Describes to the Apollo runtime what the facebookPages field returns, so responses can be parsed
 * and cached. Each page element carries __typename plus the fields of the FacebookPageItem
 * fragment. __root is the entry point and nests the private __facebookPages list.
 */
package com.nordavan.callin.query.auth.platform.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.FacebookPageItemSelections
import com.nordavan.callin.type.FacebookPage
import com.nordavan.callin.type.GraphQLString

public object FacebookPagesQuerySelections {
  private val __facebookPages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FacebookPage",
      possibleTypes = listOf(
        "FacebookPage"
      )
    ).selections(FacebookPageItemSelections.__root).build()
  )

  /**
   * The list itself may be null and only its elements are non-null. __facebookPages is declared
   * above this so it is already initialized when this list is built.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "facebookPages",
      type = FacebookPage.type.notNull().list()
    ).selections(__facebookPages).build()
  )
}

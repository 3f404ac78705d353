/*
 * Describes the field tree the user query selects: a non-null user whose object carries a non-null
 * __typename and, when the type is User, every field in UserItemSelections.
 */
package com.nordavan.callin.query.user.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.UserItemSelections
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.User

internal object UserQuerySelections {
  /**
   * This is declared before __root because object properties are initialised in order; if it came
   * after, __root would capture a null list.
   */
  private val __user = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
        typeCondition = "User",
        possibleTypes = listOf("User")
      )
      .selections(UserItemSelections.__root)
      .build()
  )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "user",
        type = User.type.notNull()
      )
      .selections(__user)
      .build()
  )
}

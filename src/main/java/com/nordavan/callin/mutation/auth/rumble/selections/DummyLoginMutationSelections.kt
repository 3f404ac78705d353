/*
 * Describes dummyLogin, which takes userId and returns a CreateSessionResult holding a token and a
 * user. Unlike createSession, the user fields come through a User fragment that reuses
 * UserBasicItemSelections, with __typename selected beside it.
 */
package com.nordavan.callin.mutation.auth.rumble.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.UserBasicItemSelections
import com.nordavan.callin.type.CreateSessionResult
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.User

object DummyLoginMutationSelections {
  /**
   * The fragment's typeCondition and possibleTypes both name only User. The __typename in this
   * same list gives the concrete type that they are compared against.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "User", possibleTypes = listOf("User"))
      .selections(UserBasicItemSelections.__root).build()
  )

  /**
   * Both fields are non-null, and user nests __user, which is declared above it so that it is
   * initialized first.
   */
  private val __dummyLogin: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "token", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "user", type = User.type.notNull()).selections(__user).build()
  )

  /**
   * The userId argument is bound to the variable of the same name, which
   * DummyLoginMutation_VariablesAdapter writes.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dummyLogin",
      type = CreateSessionResult.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(name = "userId", value = CompiledVariable("userId")).build()
    )).selections(__dummyLogin).build()
  )
}

/*
 * Builds the selection tree for createSession from the inside out: first the user fields, then the
 * session result holding token and user, and last the root field that takes the input argument.
 */
package com.nordavan.callin.mutation.auth.rumble.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.CreateSessionResult
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.User

object CreateSessionMutationSelections {
  /**
   * Holds the same four fields as UserBasicItemSelections plus the non-null onboarded flag. They
   * are listed inline here rather than through a fragment.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
    CompiledField.Builder(name = "displayName", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "username", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "photo", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "onboarded", type = GraphQLBoolean.type.notNull()).build()
  )

  /**
   * Both token and user are non-null. user nests __user, so __user must already be built when this
   * list is created.
   */
  private val __createSession: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "token", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "user", type = User.type.notNull()).selections(__user).build()
  )

  /**
   * Object properties initialize from top to bottom, so __user and __createSession are complete
   * when this list reads them. Moving them below would leave nulls in the tree.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createSession",
      type = CreateSessionResult.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(name = "input", value = CompiledVariable("input")).build()
    )).selections(__createSession).build()
  )
}

/*
 * Describes, as a tree of compiled selections, what the user-update mutation requests. At the root
 * is the non-null updateUser field, whose updateUserInput argument is bound to the operation
 * variable "input". Inside it come __typename and, for objects of type User, the selections of the
 * UserItem fragment.
 */
package com.nordavan.callin.mutation.user.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.UserItemSelections
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.User

// @formatter:off
// AUTO-GENERATED FILE. DO NOT MODIFY.
@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "IncorrectFormatting",
  "DEPRECATION_ERROR",
  "ArrayInDataClass",
  "UnnecessaryVariable",
  "SimpleRedundantLet",
  "PrivatePropertyName")
object UpdateUserMutationSelections {
  /**
   * __typename is requested here so that the response adapter can read it before rewinding into
   * the fragment's fields.
   */
  private val __updateUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User", 
      possibleTypes = listOf("User")
    ).selections(
      selections = UserItemSelections.__root
    ).build()
  )

  /**
   * The root selection set that the mutation and its fake-data builder walk, holding updateUser
   * and its child selections.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUser", 
      type = User.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "updateUserInput", 
        value = CompiledVariable("input")
      ).build()
    )).selections(__updateUser).build()
  )
}

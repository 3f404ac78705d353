/*
 * Describes the UserItem fragment to the Apollo runtime. It sends parsing to
 * UserItemImpl_ResponseAdapter.UserItem and the field selections to UserItemSelections.__root,
 * rooted on the User type. It carries no variables, so every instance is interchangeable. The
 * companion's Data builds test values through a fake resolver.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.buildFragmentData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.selections.UserItemSelections
import com.nordavan.callin.type.User
import com.nordavan.callin.type.UserMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class UserItemImpl : Fragment<UserItem> {
  override fun equals(other: Any?): Boolean {
    // With no fields to compare, equality comes down to having the same runtime class.
    if (other == null || other::class != this::class) return false

    return true
  }

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<UserItem> = UserItemImpl_ResponseAdapter.UserItem.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = User.type
  ).selections(UserItemSelections.__root).build()

  /**
   * Left empty because the fragment declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  companion object {
    /**
     * Builds a UserItem from fake data: the optional block supplies a UserMap of values, the
     * resolver fills in the rest, and the response adapter reads the result.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: (BuilderScope.() -> UserMap)? = null,
    ): UserItem = buildFragmentData(UserItemImpl_ResponseAdapter.UserItem, UserItemSelections.__root,
        "User", block, resolver, User.type,
        __CustomScalarAdapters)
  }
}

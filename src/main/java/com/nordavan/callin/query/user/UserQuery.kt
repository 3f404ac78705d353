/*
 * Defines the `User` operation, which takes no variables and asks for the user's `__typename` and
 * its `UserItem` fragment. The companion holds the id, document text and name that `id()`,
 * `document()` and `name()` return. `adapter()` and `rootField()` connect response parsing to
 * `UserQuery_ResponseAdapter` and `UserQuerySelections`. The companion's `Data()` builds test data
 * by running the same adapter over values from a fake resolver. `Data` wraps a `User`, which
 * carries the fragment inside `Fragments`.
 */
package com.nordavan.callin.query.user

import com.apollographql.apollo3.annotations.ApolloExperimental
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.UserItem
import com.nordavan.callin.query.user.adapter.UserQuery_ResponseAdapter
import com.nordavan.callin.query.user.selections.UserQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

@OptIn(ApolloExperimental::class)
class UserQuery() : Query<UserQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "e5eb97572d776fb962a090b29684592957c09725d560d7311dcb2d5096e634d3"

    val OPERATION_DOCUMENT: String
      get() =
        "query User { user { __typename ...UserItem } }  fragment UserItem on User { id displayName username photo onboarded canUseAdCenter rumbleAccountBalanceCents canUseRss canUsePremiere canUseAsyncCallerQueue }"

    const val OPERATION_NAME: String = "User"
    
    /**
     * Builds a `Data` by resolving the selection tree from the "Query" type. Values set through
     * `block` on a `QueryBuilder` are used where given, and `resolver`, by default built from
     * every schema type, supplies the others.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = 
      buildData(
      UserQuery_ResponseAdapter.Data,
      UserQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block), 
      resolver,
      __CustomScalarAdapters)
    }

  /**
   * The query has no fields, so any two instances of this class are equal. `hashCode` uses the
   * class alone so that equal instances hash alike.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = UserQuery_ResponseAdapter.Data.obj()

  /**
   * The fully qualified `Query` is the schema type, not the imported Apollo `Query` interface. Its
   * selections sit under a field named "data".
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.nordavan.callin.type.Query.type
  )
  .selections(UserQuerySelections.__root)
  .build()

  /**
   * Writes nothing, because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  data class Data(
    val user: User
  ) : Query.Data

  /**
   * Mirrors the document, where `user` selects `__typename` and spreads `...UserItem`. The
   * fragment's fields are reached through `fragments.userItem`.
   */
  data class User(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val userItem: UserItem
    ) 
  }
}

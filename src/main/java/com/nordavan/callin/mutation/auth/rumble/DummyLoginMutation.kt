/*
 * Defines a GraphQL mutation for Apollo Kotlin that sends a user ID and gets back a token and a
 * user described by the UserBasicItem fragment. An instance returns its id, document and name from
 * the companion constants, writes userId through the variables adapter, and reads the response
 * through the response adapter into the nested Data, DummyLogin and User classes. The companion's
 * Data function builds that same shape with fake values.
 */
package com.nordavan.callin.mutation.auth.rumble

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.UserBasicItem
import com.nordavan.callin.mutation.auth.rumble.adapter.DummyLoginMutation_ResponseAdapter
import com.nordavan.callin.mutation.auth.rumble.adapter.DummyLoginMutation_VariablesAdapter
import com.nordavan.callin.mutation.auth.rumble.selections.DummyLoginMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

data class DummyLoginMutation(
  val userId: String,
) : Mutation<DummyLoginMutation.Data> {
  companion object {
    const val OPERATION_ID: String =
        "bfa5ef106a1cacb1b060b1624a101e5f0d0d72119bb752c3e8956761c2b90adb"

    const val OPERATION_NAME: String = "DummyLogin"
    /**
     * The fragment definition follows the operation so the server can resolve the spread; the
     * escaped dollar signs keep $userId literal instead of Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation DummyLogin(\$userId: ID!) { dummyLogin(userId: \$userId) { token user { __typename ...UserBasicItem } } }  fragment UserBasicItem on User { id displayName username photo }"

    /**
     * Runs block on a MutationBuilder, lets resolver fill every field block leaves unset, then
     * reads the result through the same response adapter and selections.
     */
    @JvmName("Data")
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: MutationBuilder.() -> Unit = {}): Data =
        buildData(DummyLoginMutation_ResponseAdapter.Data, DummyLoginMutationSelections.__root,
            "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = DummyLoginMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = DummyLoginMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.nordavan.callin.type.Mutation.type).selections(DummyLoginMutationSelections.__root).build()

  data class Data(
    val dummyLogin: DummyLogin,
  ) : Mutation.Data

  data class DummyLogin(
    val token: String,
    val user: User,
  )

  data class User(
    val __typename: String,
    val fragments: Fragments,
  ) {
    /**
     * Holds the UserBasicItem fields read from this same user object, next to its __typename.
     */
    data class Fragments(
      val userBasicItem: UserBasicItem,
    )
  }
}

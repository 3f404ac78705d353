/*
 * Defines the update-user mutation as an Apollo operation that holds the required UpdateUserInput
 * and supplies the query text, name and id. It also links the generated variables adapter,
 * response adapter and selection tree. The client writes variables through serializeVariables and
 * parses the reply with adapter(), which yields Data whose updateUser carries the UserItem
 * fragment. The companion builds fake Data from the same selections and schema.
 */
package com.nordavan.callin.mutation.user

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.UserItem
import com.nordavan.callin.mutation.user.adapter.UpdateUserMutation_ResponseAdapter
import com.nordavan.callin.mutation.user.adapter.UpdateUserMutation_VariablesAdapter
import com.nordavan.callin.mutation.user.selections.UpdateUserMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.UpdateUserInput
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

@Suppress("NAME_SHADOWING")
public data class UpdateUserMutation(
  public val input: UpdateUserInput,
) : Mutation<UpdateUserMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * The root field is named data and typed as the schema's Mutation type, and its children are the
   * compiled selections that buildData below also uses.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type
  ).selections(UpdateUserMutationSelections.__root).build()

  /**
   * obj() wraps the field adapter so that the surrounding JSON object is opened and closed around
   * the fields.
   */
  override fun adapter(): Adapter<Data> = UpdateUserMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public data class Data(
    public val updateUser: UpdateUser,
  ) : Mutation.Data

  /**
   * The returned user keeps its __typename next to the UserItem fragment fields, which the
   * document selects through ...UserItem.
   */
  public data class UpdateUser(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public data class Fragments(
      public val userItem: UserItem,
    )
  }

  public companion object {
    public const val OPERATION_ID: String =
        "acc6f4b0c19bdce682d2172ceef379d251559f55c82e4e28a080d73875479ecc"

    public const val OPERATION_NAME: String = "UpdateUser"

    /**
     * ${'$'} gives a literal dollar sign so that $input is not read as a Kotlin template, and the
     * UserItem fragment text follows the operation in the same string.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation UpdateUser(${'$'}input: UpdateUserInput!) { updateUser(updateUserInput: ${'$'}input) { __typename ...UserItem } }  fragment UserItem on User { id displayName username photo onboarded canUseAdCenter rumbleAccountBalanceCents canUseRss canUsePremiere canUseAsyncCallerQueue }"

    // Builds fake response data from the selections, for tests.
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(
      UpdateUserMutation_ResponseAdapter.Data,
      UpdateUserMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}

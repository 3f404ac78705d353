/*
 * Describes the CreateRtmp mutation, which sends one CreateRtmpInput and reads the created item
 * through the CustomRtmpItem fragment. serializeVariables hands the whole mutation to
 * CreateRtmpMutation_VariablesAdapter, which writes input. adapter() parses the reply into Data,
 * then CreateRtmp, then Fragments. rootField() supplies the matching selection tree.
 */
package com.nordavan.callin.mutation.auth.platform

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
import com.nordavan.callin.fragment.CustomRtmpItem
import com.nordavan.callin.mutation.auth.platform.adapter.CreateRtmpMutation_ResponseAdapter
import com.nordavan.callin.mutation.auth.platform.adapter.CreateRtmpMutation_VariablesAdapter
import com.nordavan.callin.mutation.auth.platform.selections.CreateRtmpMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.CreateRtmpInput
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * input is the only property, so the data-class equals and hashCode depend on it alone. Two
 * requests with equal inputs compare equal.
 */
public data class CreateRtmpMutation(
  public val input: CreateRtmpInput,
) : Mutation<CreateRtmpMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter emits a name and then a value, so the caller must already have opened
   * the variables object.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateRtmpMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() lets the Data adapter read the braces of the data object as well.
   */
  public override fun adapter(): Adapter<Data> = CreateRtmpMutation_ResponseAdapter.Data.obj()

  /**
   * Nests CreateRtmpMutationSelections under a field named data whose type is the schema's
   * Mutation type. buildData in the companion uses the same selections.
   */
  public override fun rootField(): CompiledField {
    return CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type).selections(CreateRtmpMutationSelections.__root)
  .build()

  }

  /**
   * createRtmp is non-null, so a Data can exist only when the server returned the created item.
   */
  public data class Data(
    public val createRtmp: CreateRtmp,
  ) : Mutation.Data

  /**
   * The fragment fields are read from this same object, so __typename and fragments describe one
   * response value.
   */
  public data class CreateRtmp(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    /**
     * Keeps the fragment value apart from __typename. Because customRtmpItem is non-null, the
     * CustomRtmpItem fields must be readable for a CreateRtmp to be built.
     */
    public data class Fragments(
      public val customRtmpItem: CustomRtmpItem,
    )
  }

  public companion object {
    /**
     * Apollo can send this id instead of the full document for persisted queries, so it must stay
     * paired with the exact text of OPERATION_DOCUMENT.
     */
    public const val OPERATION_ID: String =
        "8487f2f4e946eaae57aaa999bd041d2648e38129dd504d182aa44747b035ebe0"

    /**
     * The backslash keeps Kotlin from reading $input as a string template. The
     * CustomRtmpItem fragment is sent with the operation because the selection spreads it.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation CreateRtmp(\$input: CreateRtmpInput!) { createRtmp(input: \$input) { __typename ...CustomRtmpItem } }  fragment CustomRtmpItem on CustomRtmp { id name icon url streamKey }"

    /**
     * This is the same text as the name after mutation in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "CreateRtmp"

    /**
     * Builds a Data for tests without a server. The resolver fills any field that block leaves
     * unset from the schema.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(CreateRtmpMutation_ResponseAdapter.Data, CreateRtmpMutationSelections.__root,
        "Mutation", GlobalBuilder.buildMutation(block), resolver,
        __CustomScalarAdapters)
  }
}

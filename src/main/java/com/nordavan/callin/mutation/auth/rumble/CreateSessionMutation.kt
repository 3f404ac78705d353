/*
 * Defines a GraphQL mutation that sends one CreateSessionInput variable and reads back a session
 * token together with the user's id, names, photo and onboarded flag. The client gets the
 * operation text, name and id from the three accessors, and writes the variable through
 * serializeVariables. It then parses the response JSON into Data with adapter(), while rootField()
 * supplies the same selection tree as a compiled field. The companion Data function builds a Data
 * without a server, filling it from a MutationBuilder block and a FakeResolver.
 */
package com.nordavan.callin.mutation.auth.rumble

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
import com.nordavan.callin.mutation.auth.rumble.adapter.CreateSessionMutation_ResponseAdapter
import com.nordavan.callin.mutation.auth.rumble.adapter.CreateSessionMutation_VariablesAdapter
import com.nordavan.callin.mutation.auth.rumble.selections.CreateSessionMutationSelections
import com.nordavan.callin.type.CreateSessionInput
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * input is the only state, so as a data class two mutations with equal input compare and hash
 * equal.
 */
data class CreateSessionMutation(val input: CreateSessionInput) : Mutation<CreateSessionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Hands this instance to the variables adapter, which writes input for the non-null $input
   * declared in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateSessionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateSessionMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Mutation type; its selections have to list
   * the same fields as the document string.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.nordavan.callin.type.Mutation.type
  )
      .selections(CreateSessionMutationSelections.__root)
      .build()

  data class Data(
    val createSession: CreateSession,
  ) : Mutation.Data

  data class CreateSession(
    val token: String,
    val user: User,
  )

  /**
   * photo is the only nullable property; every other field is typed non-null.
   */
  data class User(
    val id: String,
    val displayName: String,
    val username: String,
    val photo: String?,
    val onboarded: Boolean,
  )

  companion object {
    const val OPERATION_ID: String = "ae02dbc9c855b6a9df1f686a87385fac075937c720812f4862f88cd73dcfc9e1"

    /**
     * The escaped dollar signs keep $input as literal GraphQL text instead of a Kotlin string
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateSession(\$input: CreateSessionInput!) { createSession(input: \$input) { token user { id displayName username photo onboarded } } }"

    const val OPERATION_NAME: String = "CreateSession"

    /**
     * Shares the class name, so callers write CreateSessionMutation.Data { ... }; fields the block
     * does not set are filled by the resolver, which by default covers every schema type.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data {
      return buildData(
       CreateSessionMutation_ResponseAdapter.Data,
       CreateSessionMutationSelections.__root,
       "Mutation",
       GlobalBuilder.buildMutation(block),
       resolver,
       __CustomScalarAdapters
      )
    }
  }
}

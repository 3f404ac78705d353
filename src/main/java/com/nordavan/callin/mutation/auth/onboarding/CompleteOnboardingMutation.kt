/*
 * Defines a mutation that takes no variables and whose only result is a Boolean. Apollo gets the
 * request text and identity from id(), document() and name(), then parses the reply through
 * adapter(). rootField() places CompleteOnboardingMutationSelections under a field named data. The
 * companion's Data() builds the same shape for tests.
 */
package com.nordavan.callin.mutation.auth.onboarding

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
import com.nordavan.callin.mutation.auth.onboarding.adapter.CompleteOnboardingMutation_ResponseAdapter
import com.nordavan.callin.mutation.auth.onboarding.selections.CompleteOnboardingMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

class CompleteOnboardingMutation : Mutation<CompleteOnboardingMutation.Data> {
  /**
   * With no state, every instance equals every other, and hashCode agrees by hashing only the
   * class.
   */
  override fun equals(other: Any?): Boolean = other!=null && other::class==this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps the Data adapter so that the braces of the data object are consumed around it. The
   * inner adapter then sees only field names.
   */
  override fun adapter(): Adapter<Data> = CompleteOnboardingMutation_ResponseAdapter.Data.obj()

  /**
   * The root is a field named data of the schema's Mutation type. The full package name keeps that
   * type apart from Apollo's Mutation interface. Its only selection is the non-null
   * completeOnboarding Boolean.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.nordavan.callin.type.Mutation.type
  )
      .selections(CompleteOnboardingMutationSelections.__root)
      .build()

  /**
   * `completeOnboarding` is a non-null Boolean, so a null in the response does not fit this shape.
   */
  data class Data(
    val completeOnboarding: Boolean,
  ) : Mutation.Data

  companion object {
    /**
     * Returned by id(). It pairs with OPERATION_DOCUMENT, so one must not change without the
     * other.
     */
    const val OPERATION_ID: String = "8921ea34794446fdb2ab26872ac629404f05012fd35c23ff578e9d6ed61d5d86"

    /**
     * This is a getter, so each call returns the literal. The name after mutation is the same text
     * as OPERATION_NAME.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CompleteOnboarding { completeOnboarding }"

    const val OPERATION_NAME: String = "CompleteOnboarding"

    /**
     * Returns Data built from `block`, with fields it leaves unset supplied by `resolver`.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data {
      // Passing both the response adapter and the root selections lets buildData walk the same
      // fields a real response would have, with Mutation as the root type name.
      return buildData(
       CompleteOnboardingMutation_ResponseAdapter.Data,
       CompleteOnboardingMutationSelections.__root,
       "Mutation",
       GlobalBuilder.buildMutation(block),
       resolver,
       __CustomScalarAdapters
      )
    }
  }
}

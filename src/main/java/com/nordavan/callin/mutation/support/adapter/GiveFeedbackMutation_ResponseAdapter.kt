/*
 * Converts the mutation's response object to and from JSON; the object holds one required boolean,
 * giveFeedback. Reading collects the field in a loop and builds the object at the end, and writing
 * emits the same name and value.
 */
package com.nordavan.callin.mutation.support.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.nordavan.callin.mutation.support.GiveFeedbackMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER",
    "UnusedImport", "unused")
object GiveFeedbackMutation_ResponseAdapter {
  object Data : com.apollographql.apollo3.api.Adapter<GiveFeedbackMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "giveFeedback"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: CustomScalarAdapters): GiveFeedbackMutation.Data {
      var giveFeedback: Boolean? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // selectName returns 0 only for giveFeedback, and any other result ends the loop.
          0 -> giveFeedback = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! throws if giveFeedback never appeared, so a response without that field fails to
      // parse.
      return GiveFeedbackMutation.Data(
        giveFeedback = giveFeedback!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: CustomScalarAdapters, `value`: GiveFeedbackMutation.Data) {
      writer.name("giveFeedback")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.giveFeedback)
    }
  }
}

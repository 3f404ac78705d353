/*
 * Writes the give-feedback mutation's variables as JSON fields and never reads them. The required
 * feedback string is always written. Rating, device and version are written only when their
 * Optional is Present, so an Absent value leaves its key out entirely.
 */
package com.nordavan.callin.mutation.support.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.nordavan.callin.mutation.support.GiveFeedbackMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER",
    "UnusedImport", "unused")
object GiveFeedbackMutation_VariablesAdapter : com.apollographql.apollo3.api.Adapter<GiveFeedbackMutation> {
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: CustomScalarAdapters): GiveFeedbackMutation {
    // Variables only go out to the server, so reading them back is rejected: error() throws an
    // IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: CustomScalarAdapters, `value`: GiveFeedbackMutation) {
    writer.name("feedback")
    StringAdapter.toJson(writer, customScalarAdapters, value.feedback)

    if (value.rating is Optional.Present) {
      writer.name("rating")
      // present() unwraps the Present wrapper: Present(null) writes a JSON null, and Present(4)
      // writes "rating": 4.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.rating)
    }

    if (value.device is Optional.Present) {
      writer.name("device")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.device)
    }

    if (value.version is Optional.Present) {
      writer.name("version")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.version)
    }
  }
}

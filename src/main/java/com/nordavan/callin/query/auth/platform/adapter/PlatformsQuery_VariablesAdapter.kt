/*
 * Serializes PlatformsQuery's optional redirectUri variable and leaves it out of the JSON entirely
 * when it is Optional.Absent.
 */
package com.nordavan.callin.query.auth.platform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.nordavan.callin.query.auth.platform.PlatformsQuery

object PlatformsQuery_VariablesAdapter : Adapter<PlatformsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlatformsQuery {
    // Throws on every call; query variables are only written.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlatformsQuery) {
    // Present(null) still writes "redirectUri":null while Absent writes nothing, so the server can
    // tell an explicit null from an omitted value; present() unwraps the Present before the string
    // is written.
    if (value.redirectUri is Optional.Present) {
      writer.name("redirectUri")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.redirectUri)
    }
  }
}

/*
 * Writes an UpdateUserInput as a GraphQL input object whose only field, displayName, is optional.
 * Reading is rejected because input types are only sent.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.nordavan.callin.type.UpdateUserInput

object UpdateUserInput_InputAdapter : Adapter<UpdateUserInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateUserInput) {
    // An Absent displayName writes nothing and leaves an empty object, so the key is missing from
    // the output rather than set to null.
    if (value.displayName is Optional.Present) {
      writer.name("displayName")
      // present() lets the non-null StringAdapter accept the Optional wrapper and write the string
      // inside it.
      StringAdapter.present().toJson(writer, customScalarAdapters, value.displayName)
    }
  }
}

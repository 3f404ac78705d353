/*
 * Turns the JSON result of the updateTemplate mutation into UpdateTemplateMutation.Data and writes
 * it back out. The Data adapter scans names against RESPONSE_NAMES, reads the one Boolean, and on
 * output writes it under updateTemplate.
 */
package com.nordavan.callin.mutation.content.template.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.template.UpdateTemplateMutation

object UpdateTemplateMutation_ResponseAdapter {

  object Data : Adapter<UpdateTemplateMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "updateTemplate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTemplateMutation.Data {
      var _updateTemplate: Boolean? = null
      while (true) {
        // A result of 0 selects updateTemplate and reads its Boolean; anything else exits the
        // while loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateTemplate = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If no updateTemplate value was read, the !! throws a NullPointerException and no Data is
      // returned.
      return UpdateTemplateMutation.Data(
        updateTemplate = _updateTemplate!!
      )
    }

    /**
     * Only the name and value are written, so this relies on the caller having opened the
     * enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateTemplateMutation.Data) {
      writer.name("updateTemplate")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updateTemplate)
    }
  }
}

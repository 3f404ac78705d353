/*
 * Converts the JSON result of the createTemplate mutation into CreateTemplateMutation.Data and
 * back. The nested Data adapter reads by matching field names against RESPONSE_NAMES, collects the
 * single Boolean, and writes that Boolean back under the same name.
 */
package com.nordavan.callin.mutation.content.template.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.template.CreateTemplateMutation

object CreateTemplateMutation_ResponseAdapter {

  object Data : Adapter<CreateTemplateMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "createTemplate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTemplateMutation.Data {
      var _createTemplate: Boolean? = null
      while (true) {
        // An index of 0 means the next name is createTemplate and its Boolean is read; any other
        // result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createTemplate = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If createTemplate never appeared, _createTemplate is still null and the !! throws a
      // NullPointerException instead of returning Data.
      return CreateTemplateMutation.Data(
        createTemplate = _createTemplate!!
      )
    }

    /**
     * Writes only the name and value, so an enclosing JSON object must already be open when this
     * is called.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateTemplateMutation.Data) {
      writer.name("createTemplate")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.createTemplate)
    }
  }
}

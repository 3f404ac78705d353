/*
 * Maps the JSON result of the deleteTemplate mutation to DeleteTemplateMutation.Data and back.
 * Reading loops over names until none matches RESPONSE_NAMES, keeping the one Boolean found;
 * writing emits that Boolean under deleteTemplate.
 */
package com.nordavan.callin.mutation.content.template.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.template.DeleteTemplateMutation

object DeleteTemplateMutation_ResponseAdapter {

  object Data : Adapter<DeleteTemplateMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "deleteTemplate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteTemplateMutation.Data {
      var _deleteTemplate: Boolean? = null
      while (true) {
        // Only a result of 0, meaning the name is deleteTemplate, reads a value; every other
        // result leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteTemplate = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // When the response held no deleteTemplate field, the !! throws a NullPointerException
      // rather than building Data.
      return DeleteTemplateMutation.Data(
        deleteTemplate = _deleteTemplate!!
      )
    }

    /**
     * Emits just the field name and value; the caller must have begun the surrounding JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteTemplateMutation.Data) {
      writer.name("deleteTemplate")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteTemplate)
    }
  }
}

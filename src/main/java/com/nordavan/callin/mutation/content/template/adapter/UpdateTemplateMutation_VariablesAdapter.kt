/*
 * Serializes UpdateTemplateMutation's variables: the template id as a string, then the update
 * input as a nested object through its input adapter.
 */
package com.nordavan.callin.mutation.content.template.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.template.UpdateTemplateMutation
import com.nordavan.callin.type.adapter.UpdateTemplateInput_InputAdapter

object UpdateTemplateMutation_VariablesAdapter : Adapter<UpdateTemplateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTemplateMutation {
    // Always throws, because input variables are never read from JSON.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateTemplateMutation) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("input")
    // obj() lets UpdateTemplateInput_InputAdapter open and close its own object, so the result has
    // the form "id":"t1","input":{ ... }.
    UpdateTemplateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

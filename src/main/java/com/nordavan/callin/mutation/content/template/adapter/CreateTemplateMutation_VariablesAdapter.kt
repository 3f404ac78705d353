/*
 * Serializes CreateTemplateMutation's single input variable by handing the CreateTemplateInput
 * value to its own input adapter.
 */
package com.nordavan.callin.mutation.content.template.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.template.CreateTemplateMutation
import com.nordavan.callin.type.adapter.CreateTemplateInput_InputAdapter

object CreateTemplateMutation_VariablesAdapter : Adapter<CreateTemplateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTemplateMutation {
    // Throws on every call, as variables are only ever written.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateTemplateMutation) {
    writer.name("input")
    // obj() makes the input adapter emit its own opening and closing braces, so input appears as a
    // nested JSON object under the "input" key.
    CreateTemplateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

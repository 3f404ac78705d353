/*
 * Writes UpdateRtmpMutation's two variables, input and id, into a variables object that the caller
 * has opened.
 */
package com.nordavan.callin.mutation.auth.platform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.auth.platform.UpdateRtmpMutation
import com.nordavan.callin.type.adapter.UpdateRtmpInput_InputAdapter

object UpdateRtmpMutation_VariablesAdapter : Adapter<UpdateRtmpMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateRtmpMutation {
    // Any attempt to read variables throws, since this adapter works in one direction only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateRtmpMutation) {
    // input goes first, as an object built by UpdateRtmpInput_InputAdapter inside the obj()
    // braces, and id follows as a plain string. Each name() call must come before its value so the
    // writer has a key to attach the value to.
    writer.name("input")
    UpdateRtmpInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}

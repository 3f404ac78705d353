/*
 * Serializes the variables of UpdateCanvasThemeActiveInRoomMutation into JSON as a "roomId" string
 * and an "input" object, reusing the UpdateRoomInput_InputAdapter that UpdateRoomMutation's
 * variables adapter also uses.
 */
package com.nordavan.callin.mutation.content.room.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.UpdateCanvasThemeActiveInRoomMutation
import com.nordavan.callin.type.adapter.UpdateRoomInput_InputAdapter

object UpdateCanvasThemeActiveInRoomMutation_VariablesAdapter : Adapter<UpdateCanvasThemeActiveInRoomMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCanvasThemeActiveInRoomMutation {
    // Variables only travel outward in a request, so reading them back is rejected outright
    // instead of being parsed.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCanvasThemeActiveInRoomMutation) {
    // Writes keys into an object the caller has already opened; this method never begins or ends
    // one.
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
    writer.name("input")
    UpdateRoomInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

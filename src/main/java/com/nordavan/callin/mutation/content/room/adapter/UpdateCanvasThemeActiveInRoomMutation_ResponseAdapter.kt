/*
 * Converts the room canvas theme mutation's JSON response to and from nested Kotlin values, one
 * adapter per level: Data holds updateRoom, UpdateRoom holds id and canvas, Canvas holds
 * themeActive, and ThemeActive holds __typename plus a fragment. Each fromJson matches names
 * against its RESPONSE_NAMES and passes nested objects down through obj(). Each toJson writes the
 * same names in the same order. For example,
 * {"updateRoom":{"id":"r1","canvas":{"themeActive":{"__typename":"T",…}}}} becomes
 * Data(UpdateRoom("r1", Canvas(ThemeActive("T", fragments)))).
 */
package com.nordavan.callin.mutation.content.room.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.fragment.RoomCanvasThemeItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.content.room.UpdateCanvasThemeActiveInRoomMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object UpdateCanvasThemeActiveInRoomMutation_ResponseAdapter {

  object Data : Adapter<UpdateCanvasThemeActiveInRoomMutation.Data> {
    /**
     * A name's position in this list is the number selectName returns for it, so position 0 maps
     * to the 0 branch of the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateRoom")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): UpdateCanvasThemeActiveInRoomMutation.Data {
      var _updateRoom: UpdateCanvasThemeActiveInRoomMutation.UpdateRoom? = null
      // The loop keeps reading while selectName reports a listed name and stops on any other
      // result.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateRoom = UpdateRoom.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response had no updateRoom, the variable stays null and the !! throws a
      // NullPointerException instead of building a partial Data.
      return UpdateCanvasThemeActiveInRoomMutation.Data(
        updateRoom = _updateRoom!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateCanvasThemeActiveInRoomMutation.Data
    ) {
      // obj() wraps each nested value in its own JSON object, so these adapters write only
      // the names and values.
      writer.name("updateRoom")
      UpdateRoom.obj().toJson(writer, customScalarAdapters, value.updateRoom)
    }
  }

  object UpdateRoom : Adapter<UpdateCanvasThemeActiveInRoomMutation.UpdateRoom> {
    val RESPONSE_NAMES: List<String> = listOf("id", "canvas")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): UpdateCanvasThemeActiveInRoomMutation.UpdateRoom {
      var _id: String? = null
      var _canvas: UpdateCanvasThemeActiveInRoomMutation.Canvas? = null
      // Fields may arrive in any order, and each match sets only its own variable; a repeated name
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _canvas = Canvas.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and canvas are required: if either never appeared, its !! throws.
      return UpdateCanvasThemeActiveInRoomMutation.UpdateRoom(
        id = _id!!,
        canvas = _canvas!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateCanvasThemeActiveInRoomMutation.UpdateRoom
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("canvas")
      Canvas.obj().toJson(writer, customScalarAdapters, value.canvas)
    }
  }

  object Canvas : Adapter<UpdateCanvasThemeActiveInRoomMutation.Canvas> {
    val RESPONSE_NAMES: List<String> = listOf("themeActive")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): UpdateCanvasThemeActiveInRoomMutation.Canvas {
      var _themeActive: UpdateCanvasThemeActiveInRoomMutation.ThemeActive? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the other nested calls, this one passes true to obj because
          // ThemeActive.fromJson rewinds the reader, and rewinding needs the object held so it can
          // be read a second time.
          0 -> _themeActive = ThemeActive.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateCanvasThemeActiveInRoomMutation.Canvas(
        themeActive = _themeActive!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateCanvasThemeActiveInRoomMutation.Canvas
    ) {
      writer.name("themeActive")
      ThemeActive.obj(true).toJson(writer, customScalarAdapters, value.themeActive)
    }
  }

  object ThemeActive : Adapter<UpdateCanvasThemeActiveInRoomMutation.ThemeActive> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): UpdateCanvasThemeActiveInRoomMutation.ThemeActive {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Once __typename is taken, the reader goes back to the start of the same object so the
      // fragment adapter sees every field, including ones this loop passed over.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      return UpdateCanvasThemeActiveInRoomMutation.ThemeActive(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateCanvasThemeActiveInRoomMutation.ThemeActive
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call: the fragment adapter writes its fields straight into
      // the object that already holds __typename, so both parts share one JSON object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Maps the whole ThemeActive object onto the room canvas theme item fragment and has no
     * RESPONSE_NAMES of its own.
     */
    private object Fragments : Adapter<UpdateCanvasThemeActiveInRoomMutation.ThemeActive.Fragments> {
      override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
      ): UpdateCanvasThemeActiveInRoomMutation.ThemeActive.Fragments {
        // The fragment reads the same object again from its start
        reader.rewind()
        val roomCanvasThemeItem = RoomCanvasThemeItemImpl_ResponseAdapter.RoomCanvasThemeItem.fromJson(reader, customScalarAdapters)

        return UpdateCanvasThemeActiveInRoomMutation.ThemeActive.Fragments(
          roomCanvasThemeItem = roomCanvasThemeItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateCanvasThemeActiveInRoomMutation.ThemeActive.Fragments
      ) {
        RoomCanvasThemeItemImpl_ResponseAdapter.RoomCanvasThemeItem.toJson(writer, customScalarAdapters, value.roomCanvasThemeItem)
      }
    }
  }
}

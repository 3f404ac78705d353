/*
 * Converts the JSON response of the host platforms query into HostPlatformsQuery model objects and
 * writes those objects back as JSON. Parsing descends from Data to Room to a list of HostPlatform.
 * Each level reads its listed field names into local variables and then builds its model.
 * Serialization walks the same chain, and each nested level is wrapped with obj() so it sits
 * inside its own JSON object.
 */
package com.nordavan.callin.query.content.room.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.query.content.room.HostPlatformsQuery

public object HostPlatformsQuery_ResponseAdapter {
  /**
   * "The `Data` selections represent the fields that Apollo returns for the query `HostPlatformsQuery`."
   */
  public object Data : Adapter<HostPlatformsQuery.Data> {
    /**
     * The position of each name here is the index that selectName reports, so "room" maps to
     * branch 0 of fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "room",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HostPlatformsQuery.Data {
      var room_0: HostPlatformsQuery.Room? = null

      // The loop keeps reading fields until selectName yields something other than a listed index.
      // A repeated "room" key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> room_0 = Room.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If "room" never appeared, the !! throws, so a response without a room fails the whole
      // parse instead of yielding a partial Data.
      return HostPlatformsQuery.Data(
        room = room_0!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HostPlatformsQuery.Data,
    ) {
      // Only the field name and value are written here; the surrounding object braces are not.
      writer.name("room")
      Room.obj().toJson(writer, customScalarAdapters,
          value.room)
    }
  }

  public object HostPlatform : Adapter<HostPlatformsQuery.HostPlatform> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "icon",
      "name",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HostPlatformsQuery.HostPlatform {
      var id_0: String? = null
      var icon_1: String? = null
      var name_2: String? = null

      // Fields may arrive in any order because each branch fills one slot by its index in
      // RESPONSE_NAMES. For example, a key "name" selects index 2 and sets name_2.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> icon_1 = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name_2 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three strings are required, and any one left null throws at its !!.
      return HostPlatformsQuery.HostPlatform(
        id = id_0!!,
        icon = icon_1!!,
        name = name_2!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HostPlatformsQuery.HostPlatform,
    ) {
      // Fields are written in the fixed order id, icon, name, whatever order they were read in.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("icon")
      StringAdapter.toJson(writer, customScalarAdapters, value.icon)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  public object Room : Adapter<HostPlatformsQuery.Room> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "hostPlatforms",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HostPlatformsQuery.Room {
      var hostPlatforms_0: List<HostPlatformsQuery.HostPlatform>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and parses every element with HostPlatform inside its own
          // object. An empty array gives an empty list.
          0 -> hostPlatforms_0 =
              HostPlatform.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing hostPlatforms key throws here, though an empty list passes.
      return HostPlatformsQuery.Room(
        hostPlatforms = hostPlatforms_0!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HostPlatformsQuery.Room,
    ) {
      writer.name("hostPlatforms")
      HostPlatform.obj().list().toJson(writer, customScalarAdapters,
          value.hostPlatforms)
    }
  }
}

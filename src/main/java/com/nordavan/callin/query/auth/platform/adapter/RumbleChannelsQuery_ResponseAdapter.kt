/*
 * Converts the Rumble channels query response to and from its Kotlin model. Data reads the
 * required rumbleChannels array. RumbleChannel buffers each element, reads __typename, rewinds,
 * and lets Fragments parse the whole object as a RumbleChannelItem. Writing follows the same
 * order: the field name, then __typename, then the fragment's fields inside the same object.
 */
package com.nordavan.callin.query.auth.platform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.RumbleChannelItemImpl_ResponseAdapter
import com.nordavan.callin.query.auth.platform.RumbleChannelsQuery
import kotlin.collections.listOf

public object RumbleChannelsQuery_ResponseAdapter {
  public object Data : Adapter<RumbleChannelsQuery.Data> {
    /**
     * Index 0 from selectName refers to this single name, rumbleChannels.
     */
    public val RESPONSE_NAMES: List<String> = listOf("rumbleChannels")


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RumbleChannelsQuery.Data {
      var _rumbleChannels: List<RumbleChannelsQuery.RumbleChannel>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list is not nullable, so the field must be an array. obj(true) buffers each
          // channel object so that RumbleChannel can rewind over it.
          0 -> _rumbleChannels = RumbleChannel.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException when the response had no rumbleChannels key.
      return RumbleChannelsQuery.Data(
        rumbleChannels = _rumbleChannels!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RumbleChannelsQuery.Data,
    ) {
      writer.name("rumbleChannels")
      RumbleChannel.obj(true).list().toJson(writer, customScalarAdapters, value.rumbleChannels)
    }
  }

  public object RumbleChannel : Adapter<RumbleChannelsQuery.RumbleChannel> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RumbleChannelsQuery.RumbleChannel {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the buffered channel object, because the fragment adapter must read every field,
      // including __typename and anything after it.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // The non-null assertion throws NullPointerException if the channel object lacked
      // __typename.
      return RumbleChannelsQuery.RumbleChannel(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RumbleChannelsQuery.RumbleChannel,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are appended to the object that obj opened for this channel,
      // directly after __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<RumbleChannelsQuery.RumbleChannel.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RumbleChannelsQuery.RumbleChannel.Fragments {
        // Rewinds so that the fragment adapter always starts at the first field of the channel
        // object.
        reader.rewind()
        val rumbleChannelItem = RumbleChannelItemImpl_ResponseAdapter.RumbleChannelItem.fromJson(
            reader, customScalarAdapters)
        return RumbleChannelsQuery.RumbleChannel.Fragments(
          rumbleChannelItem = rumbleChannelItem
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RumbleChannelsQuery.RumbleChannel.Fragments,
      ) {
        RumbleChannelItemImpl_ResponseAdapter.RumbleChannelItem.toJson(writer, customScalarAdapters,
            value.rumbleChannelItem)
      }
    }
  }
}

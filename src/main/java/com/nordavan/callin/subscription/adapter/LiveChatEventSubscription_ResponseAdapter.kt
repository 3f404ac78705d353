/*
 * Converts the JSON payload of the liveChatEvent subscription to and from its Kotlin model. Data
 * reads the single top-level field and hands its object to LiveChatEvent through obj(true), which
 * buffers it. LiveChatEvent reads __typename, rewinds, and has its private Fragments adapter parse
 * the same object again with the LiveChatEventItem fragment adapter. Writing follows that same
 * chain.
 */
package com.nordavan.callin.subscription.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.LiveChatEventItemImpl_ResponseAdapter
import com.nordavan.callin.subscription.LiveChatEventSubscription

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "PropertyName",
  "RedundantNullableReturnType",
  "LiftReturnOrAssignment",
  "ObjectPropertyName"
)
public object LiveChatEventSubscription_ResponseAdapter {
  public object Data : Adapter<LiveChatEventSubscription.Data> {
    /**
     * "liveChatEvent" is index 0 and is matched by the when branch below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("liveChatEvent")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveChatEventSubscription.Data {
      var _liveChatEvent: LiveChatEventSubscription.LiveChatEvent? = null

      // Keeps reading until selectName gives no listed index, which means the object has no more
      // matching keys.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _liveChatEvent = LiveChatEvent.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without liveChatEvent throws at the !!.
      return LiveChatEventSubscription.Data(
        liveChatEvent = _liveChatEvent!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveChatEventSubscription.Data,
    ) {
      writer.name("liveChatEvent")
      // obj(true) writes the nested object's braces, so only the name is written first.
      LiveChatEvent.obj(true).toJson(writer, customScalarAdapters, value.liveChatEvent)
    }
  }

  public object LiveChatEvent : Adapter<LiveChatEventSubscription.LiveChatEvent> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveChatEventSubscription.LiveChatEvent {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The loop has consumed the object, so rewinding is needed for the fragment to see its
      // fields. It relies on the buffered reader that obj(true) provided.
      reader.rewind()
      val _fragments =
          Fragments.fromJson(reader, customScalarAdapters)

      return LiveChatEventSubscription.LiveChatEvent(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveChatEventSubscription.LiveChatEvent,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // With no field name, the fragment's fields are merged into this object after __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<LiveChatEventSubscription.LiveChatEvent.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          LiveChatEventSubscription.LiveChatEvent.Fragments {
        // Starts the fragment parse from the object's first key, wherever the caller left the
        // reader.
        reader.rewind()
        val liveChatEventItem =
            LiveChatEventItemImpl_ResponseAdapter.LiveChatEventItem.fromJson(reader,
            customScalarAdapters)

        return LiveChatEventSubscription.LiveChatEvent.Fragments(
          liveChatEventItem = liveChatEventItem
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: LiveChatEventSubscription.LiveChatEvent.Fragments,
      ) {
        LiveChatEventItemImpl_ResponseAdapter.LiveChatEventItem.toJson(writer, customScalarAdapters,
            value.liveChatEventItem)
      }
    }
  }
}

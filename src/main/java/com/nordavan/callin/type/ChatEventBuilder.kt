package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.ObjectBuilder

class ChatEventBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * The map-backed delegates share __fields, so reading any of them before it is assigned throws.
   */
  private val idDelegate = __fields

  private val platformDelegate = __fields

  private val payloadDelegate = __fields

  /**
   * Unlike the other fields, timestamp goes through a BuilderProperty with Apollo's LongAdapter
   * rather than being written into __fields by name.
   */
  private val timestampDelegate = BuilderProperty<Long>(LongAdapter)

  private val platformIconDelegate = __fields

  var timestamp: Long
    get() = timestampDelegate.getValue(this, this::timestamp)
    set(value) {
      timestampDelegate.setValue(this, this::timestamp, value)
    }

  var id: String
    get() = idDelegate.getValue("id") as String
    set(value) {
      idDelegate["id"] = value
    }

  /**
   * The platform that the chat event originated from
   */
  var platform: String
    get() = platformDelegate.getValue("platform") as String
    set(value) {
      platformDelegate["platform"] = value
    }

  /**
   * The payload contains different types of payloads based on what kind of chat event is being
   * sent (follow, subscription, basic chat message, etc)
   */
  var payload: ChatEventPayloadMap
    get() = payloadDelegate.getValue("payload") as ChatEventPayloadMap
    set(value) {
      // Any ChatEventPayloadMap fits here, for example the result of buildChatEventBasic or
      // buildChatEventFollow.
      payloadDelegate["payload"] = value
    }

  /**
   * The platform's icon or symbol that is used to identify the platform the event originated from
   */
  var platformIcon: String
    get() = platformIconDelegate.getValue("platformIcon") as String
    set(value) {
      platformIconDelegate["platformIcon"] = value
    }

  fun build(): ChatEventMap =
      ChatEventMap(
    __fields = __fields
  )
}

package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class ChatEventBasicBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * All four delegates are the same __fields map, so each property is an entry keyed by its own
   * name.
   */
  private val senderIdDelegate = __fields

  private val senderUrlDelegate = __fields

  private val contentDelegate = __fields

  private val emotesDelegate = __fields

  /**
   * The unique id of the sender of the message
   */
  var senderId: String
    get() = senderIdDelegate.getValue("senderId") as String
    set(value) {
      // Reading a property that was never set throws, because Map.getValue requires the key to be
      // present.
      senderIdDelegate["senderId"] = value
    }

  /**
   * The sender's profile picture url
   */
  var senderUrl: String?
    get() = senderUrlDelegate.getValue("senderUrl") as String?
    set(value) {
      // Assigning null stores an explicit entry, so a later read returns null instead of throwing.
      senderUrlDelegate["senderUrl"] = value
    }

  /**
   * The text content of the message. Emote placeholders in it are resolved back to emotes
   * using the `emotes` array.
   */
  var content: String
    get() = contentDelegate.getValue("content") as String
    set(value) {
      contentDelegate["content"] = value
    }

  /**
   * An array of emote pairs used to resolve placeholders in the `content` string. Can be null
   * if no emotes are needed
   */
  var emotes: List<EmotePairMap>?
    get() = emotesDelegate.getValue("emotes") as List<EmotePairMap>?
    set(value) {
      emotesDelegate["emotes"] = value
    }

  /**
   * The map passed on holds every field set so far, including __typename.
   */
  fun build(): ChatEventBasicMap =
      ChatEventBasicMap(
    __fields = __fields
  )
}

/*
 * Gathers the fields of a CanvasPinnedChatMessage object into the __fields map inherited from
 * ObjectBuilder and wraps it as a CanvasPinnedChatMessageMap on build. Most properties use
 * __fields directly under their own name, while timestamp and expireAt go through BuilderProperty
 * objects backed by LongAdapter. Set fields in the block before build; any property read before it
 * is assigned fails.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.nullable

class CanvasPinnedChatMessageBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * All map delegates share the one map from __fields; getValue throws if a key was never
   * assigned, so set before reading.
   */
  private val idDelegate: MutableMap<String, Any?> = __fields

  private val platformDelegate: MutableMap<String, Any?> = __fields

  private val platformIconDelegate: MutableMap<String, Any?> = __fields

  private val senderIdDelegate: MutableMap<String, Any?> = __fields

  private val senderUrlDelegate: MutableMap<String, Any?> = __fields

  private val contentDelegate: MutableMap<String, Any?> = __fields

  private val timestampDelegate: BuilderProperty<kotlin.Long> =
      BuilderProperty(LongAdapter)

  private val emotesDelegate: MutableMap<String, Any?> = __fields

  /**
   * nullable() wraps LongAdapter so this property can hold null, unlike timestamp, whose getter
   * casts to a non-null Long.
   */
  private val expireAtDelegate: BuilderProperty<kotlin.Long?> =
      BuilderProperty(LongAdapter.nullable())

  var expireAt: Long?
    get() = expireAtDelegate.getValue(this, ::expireAt) as kotlin.Long?

    set(`value`) {
      expireAtDelegate.setValue(this, ::expireAt, value)
    }

  var timestamp: Long
    get() = timestampDelegate.getValue(this, ::timestamp) as kotlin.Long

    set(`value`) {
      timestampDelegate.setValue(this, ::timestamp, value)
    }

  var id: String
    get() = idDelegate.getValue("id") as kotlin.String

    set(`value`) {
      idDelegate["id"] = value
    }

  var platform: String
    get() = platformDelegate.getValue("platform") as kotlin.String

    set(`value`) {
      platformDelegate["platform"] = value
    }

  var platformIcon: String
    get() = platformIconDelegate.getValue("platformIcon") as kotlin.String

    set(`value`) {
      platformIconDelegate["platformIcon"] = value
    }

  var senderId: String
    get() = senderIdDelegate.getValue("senderId") as kotlin.String

    set(`value`) {
      senderIdDelegate["senderId"] = value
    }

  /**
   * Storing null keeps the key, so after senderUrl = null the getter returns null instead of
   * throwing.
   */
  var senderUrl: String?
    get() = senderUrlDelegate.getValue("senderUrl") as kotlin.String?

    set(`value`) {
      senderUrlDelegate["senderUrl"] = value
    }

  var content: String
    get() = contentDelegate.getValue("content") as kotlin.String

    set(`value`) {
      contentDelegate["content"] = value
    }

  /**
   * Generic element types are erased at runtime, so this cast checks only that the stored value is
   * a List or null.
   */
  var emotes: List<EmotePairMap>?
    get() = emotesDelegate.getValue("emotes") as List<EmotePairMap>?

    set(`value`) {
      emotesDelegate["emotes"] = value
    }

  /**
   * Passes __fields itself, so the returned map shares its contents with this builder.
   */
  fun build(): CanvasPinnedChatMessageMap = CanvasPinnedChatMessageMap(__fields = __fields)
}

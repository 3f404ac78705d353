/*
 * Gathers the fields of a CanvasMediaVideo object into the __fields map inherited from
 * ObjectBuilder and wraps that map as a CanvasMediaVideoMap. Seven properties read and write
 * __fields under their own name as key, while createdAt and updatedAt go through BuilderProperty
 * objects backed by LongAdapter. Assign properties in the build block, then call build; reading a
 * property that was never assigned fails.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.ObjectBuilder

class CanvasMediaVideoBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Every map delegate below is the same map from __fields; the names only pick a key.
   * Map.getValue throws NoSuchElementException for a key never set, so assign a property before
   * reading it.
   */
  private val idDelegate: MutableMap<String, Any?> = __fields

  private val nameDelegate: MutableMap<String, Any?> = __fields

  private val mediaIdDelegate: MutableMap<String, Any?> = __fields

  private val durationSecDelegate: MutableMap<String, Any?> = __fields

  private val isSavedDelegate: MutableMap<String, Any?> = __fields

  /**
   * The getter and setter hand this BuilderProperty the builder and the property reference instead
   * of writing a key into __fields themselves.
   */
  private val createdAtDelegate: BuilderProperty<kotlin.Long> =
      BuilderProperty(LongAdapter)

  private val updatedAtDelegate: BuilderProperty<kotlin.Long> =
      BuilderProperty(LongAdapter)

  private val mediaUrlDelegate: MutableMap<String, Any?> = __fields

  private val shouldLoopDelegate: MutableMap<String, Any?> = __fields

  var createdAt: Long
    get() = createdAtDelegate.getValue(this, ::createdAt) as kotlin.Long

    set(`value`) {
      createdAtDelegate.setValue(this, ::createdAt, value)
    }

  var updatedAt: Long
    get() = updatedAtDelegate.getValue(this, ::updatedAt) as kotlin.Long

    set(`value`) {
      updatedAtDelegate.setValue(this, ::updatedAt, value)
    }

  var id: String
    get() = idDelegate.getValue("id") as kotlin.String

    set(`value`) {
      idDelegate["id"] = value
    }

  var name: String
    get() = nameDelegate.getValue("name") as kotlin.String

    set(`value`) {
      nameDelegate["name"] = value
    }

  var mediaId: String
    get() = mediaIdDelegate.getValue("mediaId") as kotlin.String

    set(`value`) {
      mediaIdDelegate["mediaId"] = value
    }

  /**
   * Nullable: assigning null still stores the key, so the getter then returns null; only a key
   * never assigned throws.
   */
  var durationSec: Double?
    get() = durationSecDelegate.getValue("durationSec") as kotlin.Double?

    set(`value`) {
      durationSecDelegate["durationSec"] = value
    }

  var isSaved: Boolean
    get() = isSavedDelegate.getValue("isSaved") as kotlin.Boolean

    set(`value`) {
      isSavedDelegate["isSaved"] = value
    }

  var mediaUrl: String
    get() = mediaUrlDelegate.getValue("mediaUrl") as kotlin.String

    set(`value`) {
      mediaUrlDelegate["mediaUrl"] = value
    }

  var shouldLoop: Boolean
    get() = shouldLoopDelegate.getValue("shouldLoop") as kotlin.Boolean

    set(`value`) {
      shouldLoopDelegate["shouldLoop"] = value
    }

  /**
   * Hands the builder's own map to the result, so the returned map is the same object the setters
   * filled.
   */
  fun build(): CanvasMediaVideoMap = CanvasMediaVideoMap(__fields = __fields)
}

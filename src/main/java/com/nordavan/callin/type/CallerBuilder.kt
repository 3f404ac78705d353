/*
 * Collects a Caller's fields into a map and turns that map into a CallerMap. Every delegate field
 * refers to the same inherited __fields map, so each property reads and writes one key of that
 * map. Getters use getValue, so reading a field before it is set throws instead of returning null.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class CallerBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  private val idDelegate: MutableMap<String, Any?> = __fields

  private val nameDelegate: MutableMap<String, Any?> = __fields

  private val photoDelegate: MutableMap<String, Any?> = __fields

  private val urlDelegate: MutableMap<String, Any?> = __fields

  private val topicDelegate: MutableMap<String, Any?> = __fields

  var id: kotlin.String
    get() = idDelegate.getValue("id") as kotlin.String
    set(`value`) {
      idDelegate["id"] = value
    }

  var name: kotlin.String
    get() = nameDelegate.getValue("name") as kotlin.String
    set(`value`) {
      nameDelegate["name"] = value
    }

  /**
   * photo and url accept null. A null stored under the key still counts as present, so getValue
   * returns it without throwing.
   */
  var photo: kotlin.String?
    get() = photoDelegate.getValue("photo") as kotlin.String?
    set(`value`) {
      photoDelegate["photo"] = value
    }

  var url: kotlin.String?
    get() = urlDelegate.getValue("url") as kotlin.String?
    set(`value`) {
      urlDelegate["url"] = value
    }

  var topic: kotlin.String
    get() = topicDelegate.getValue("topic") as kotlin.String
    set(`value`) {
      topicDelegate["topic"] = value
    }

  fun build(): CallerMap = CallerMap(__fields)
}

/*
 * Collects one page of callers, made up of cursor, total count and item list, into a shared field
 * map and wraps it as a CallerPageMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class CallerPageBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  private val cursorDelegate: MutableMap<String, Any?> = __fields

  private val totalCountDelegate: MutableMap<String, Any?> = __fields

  private val itemsDelegate: MutableMap<String, Any?> = __fields

  var cursor: kotlin.String?
    get() = cursorDelegate.getValue("cursor") as kotlin.String?
    set(`value`) {
      cursorDelegate["cursor"] = value
    }

  var totalCount: kotlin.Int
    get() = (totalCountDelegate.getValue("totalCount") as Number).toInt()
    set(`value`) {
      totalCountDelegate["totalCount"] = value
    }

  var items: List<CallerMap>
    get() = itemsDelegate.getValue("items") as List<CallerMap>
    set(`value`) {
      itemsDelegate["items"] = value
    }

  fun build(): CallerPageMap = CallerPageMap(__fields)
}

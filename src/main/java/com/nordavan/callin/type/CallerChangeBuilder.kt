/*
 * Collects a caller change's action and caller into one field map and wraps that map as a
 * CallerChangeMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.nordavan.callin.type.adapter.CallerChangeAction_ResponseAdapter

class CallerChangeBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * action goes through BuilderProperty with the CallerChangeAction response adapter rather than a
   * plain map write.
   */
  var action: CallerChangeAction by BuilderProperty(CallerChangeAction_ResponseAdapter)

  private val callerDelegate: MutableMap<String, Any?> = __fields

  /**
   * caller holds an already built CallerMap, for example one from buildCaller. Reading it before
   * it is set throws.
   */
  var caller: CallerMap
    get() = callerDelegate.getValue("caller") as CallerMap
    set(`value`) {
      callerDelegate["caller"] = value
    }

  fun build(): CallerChangeMap = CallerChangeMap(__fields)
}

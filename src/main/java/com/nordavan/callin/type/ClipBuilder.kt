package com.nordavan.callin.type

import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.nordavan.callin.type.adapter.ClipStatus_ResponseAdapter

class ClipBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * The field delegates read map keys, so reading a property before it is set throws.
   */
  var id: String by get__fields()

  var title: String by get__fields()

  var startSec: Double by get__fields()

  var stopSec: Double by get__fields()

  var url: String? by get__fields()

  /**
   * createdAt and status go through adapters that convert the value on set and get.
   */
  var createdAt: Long by BuilderProperty(Adapters.LongAdapter)

  var publishedUrl: String? by get__fields()

  var status: ClipStatus by BuilderProperty(ClipStatus_ResponseAdapter)

  fun build(): ClipMap = ClipMap(get__fields())
}

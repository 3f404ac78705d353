/*
 * Collects CanvasMediaImage fields in the inherited __fields map and wraps them as a
 * CanvasMediaImageMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.ObjectBuilder
import com.nordavan.callin.type.adapter.CanvasOverlayAlignment_ResponseAdapter

class CanvasMediaImageBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Map-delegated, so reading before any assignment throws because the key is absent.
   */
  var id: String by __fields

  var name: String by __fields

  var mediaId: String by __fields

  var durationSec: Double? by __fields

  var isSaved: Boolean by __fields

  /**
   * Goes through LongAdapter instead of storing the Long directly in __fields.
   */
  var createdAt: Long by BuilderProperty(LongAdapter)

  var updatedAt: Long by BuilderProperty(LongAdapter)

  var mediaUrl: String by __fields

  /**
   * Enum values go through the response adapter before they are stored.
   */
  var verticalAlignment: CanvasOverlayAlignment by
      BuilderProperty(CanvasOverlayAlignment_ResponseAdapter)

  var horizontalAlignment: CanvasOverlayAlignment by
      BuilderProperty(CanvasOverlayAlignment_ResponseAdapter)

  /**
   * Wraps the current __fields, where unset fields are simply absent keys.
   */
  fun build(): CanvasMediaImageMap = CanvasMediaImageMap(__fields)
}

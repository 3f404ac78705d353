/*
 * Collects CanvasText field values into the inherited __fields map and wraps that map in a
 * CanvasTextMap. Plain properties delegate straight to __fields, keyed by property name, while
 * verticalAlignment, createdAt and updatedAt go through BuilderProperty with an adapter. Callers
 * set properties, then call build.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.ObjectBuilder
import com.nordavan.callin.type.adapter.CanvasOverlayAlignment_ResponseAdapter

public class CanvasTextBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Each plain delegate is the same __fields map, so all of these fields share one store.
   */
  private val idDelegate: MutableMap<String, Any?> = __fields

  private val contentDelegate: MutableMap<String, Any?> = __fields

  /**
   * Backed by CanvasOverlayAlignment_ResponseAdapter rather than stored in __fields as given.
   */
  private val verticalAlignmentDelegate: BuilderProperty<CanvasOverlayAlignment> =
      BuilderProperty(CanvasOverlayAlignment_ResponseAdapter)

  private val isMarqueeDelegate: MutableMap<String, Any?> = __fields

  private val hasBackgroundDelegate: MutableMap<String, Any?> = __fields

  private val isSavedDelegate: MutableMap<String, Any?> = __fields

  private val durationSecDelegate: MutableMap<String, Any?> = __fields

  private val createdAtDelegate: BuilderProperty<Long> = BuilderProperty(LongAdapter)

  private val updatedAtDelegate: BuilderProperty<Long> = BuilderProperty(LongAdapter)

  public var id: String by idDelegate

  public var content: String by contentDelegate

  public var verticalAlignment: CanvasOverlayAlignment by verticalAlignmentDelegate

  public var isMarquee: Boolean by isMarqueeDelegate

  public var hasBackground: Boolean by hasBackgroundDelegate

  public var isSaved: Boolean by isSavedDelegate

  /**
   * With Kotlin map delegation, reading a property whose key is absent throws, even for this
   * nullable one.
   */
  public var durationSec: Double? by durationSecDelegate

  public var createdAt: Long by createdAtDelegate

  public var updatedAt: Long by updatedAtDelegate

  /**
   * Passes __fields itself, so the result reads the builder's own map.
   */
  public fun build(): CanvasTextMap = CanvasTextMap(__fields)
}

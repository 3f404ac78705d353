/*
 * Declares the fragment covering any CanvasMedia, whose result holds the type name plus optional
 * image, video and sound fragments. rootField selects from CanvasMedia, and adapter reads JSON
 * through CanvasMediaItemImpl_ResponseAdapter. Data builds fake results from the same adapter and
 * selections.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.buildFragmentData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.selections.CanvasMediaItemSelections
import com.nordavan.callin.type.CanvasMedia
import com.nordavan.callin.type.CanvasMediaMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class CanvasMediaItemImpl : Fragment<com.nordavan.callin.fragment.CanvasMediaItem> {
  /**
   * obj(true) buffers the JSON object before reading it, unlike the image fragment's obj(), so the
   * wrapped adapter can read the same object more than once.
   */
  override fun adapter(): Adapter<com.nordavan.callin.fragment.CanvasMediaItem> =
      CanvasMediaItemImpl_ResponseAdapter.CanvasMediaItem.obj(true)

  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = CanvasMedia.type
      )
      .selections(CanvasMediaItemSelections.__root)
      .build()

  /**
   * The fragment has no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * The class is stateless, so all instances compare equal and share the class's hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    /**
     * Builds fake data for this fragment, using [resolver] for field values and the optional [block].
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: (BuilderScope.() -> CanvasMediaMap)? = null,
    ): com.nordavan.callin.fragment.CanvasMediaItem = buildFragmentData(
        CanvasMediaItemImpl_ResponseAdapter.CanvasMediaItem,
        CanvasMediaItemSelections.__root,
        "CanvasMedia",
        block,
        resolver,
        CanvasMedia.type,
        __CustomScalarAdapters,
    )
  }
}

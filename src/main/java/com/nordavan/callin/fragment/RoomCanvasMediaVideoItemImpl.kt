/*
 * Describes the RoomCanvasMediaVideoItem fragment to Apollo. rootField ties the fragment's
 * selections to the RoomCanvasMediaVideo schema type. adapter() returns the response adapter that
 * reads and writes the fragment's JSON. The companion builds fragment data from a fake resolver,
 * without a server response.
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
import com.nordavan.callin.fragment.selections.RoomCanvasMediaVideoItemSelections
import com.nordavan.callin.type.RoomCanvasMediaVideo
import com.nordavan.callin.type.RoomCanvasMediaVideoMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class RoomCanvasMediaVideoItemImpl : Fragment<RoomCanvasMediaVideoItem> {
  /**
   * Instances hold no state, so any two instances of this class are equal, and hashCode agrees by
   * hashing the class alone.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * obj() wraps the field adapter so it also handles the enclosing JSON object, not just the
   * fields inside it.
   */
  override fun adapter(): Adapter<RoomCanvasMediaVideoItem> =
      RoomCanvasMediaVideoItemImpl_ResponseAdapter.RoomCanvasMediaVideoItem.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", RoomCanvasMediaVideo.type)
      .selections(RoomCanvasMediaVideoItemSelections.__root)
      .build()

  /**
   * The fragment declares no variables, so nothing is written here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
  }

  companion object {
    /**
     * Values returned by block are used where given, and the resolver fills every other selected
     * field for the RoomCanvasMediaVideo typename.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: (BuilderScope.() -> RoomCanvasMediaVideoMap)? = null): RoomCanvasMediaVideoItem =
        buildFragmentData(RoomCanvasMediaVideoItemImpl_ResponseAdapter.RoomCanvasMediaVideoItem,
        RoomCanvasMediaVideoItemSelections.__root, "RoomCanvasMediaVideo", block, resolver, RoomCanvasMediaVideo.type,
        __CustomScalarAdapters)
  }
}

/*
 * Describes the RoomCanvasMediaImageItem fragment to Apollo. rootField gives its selection tree on
 * the RoomCanvasMediaImage type, and adapter parses and writes results through the response
 * adapter. The fragment takes no variables, so serializeVariables writes nothing. Data builds fake
 * instances from the same selections.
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
import com.nordavan.callin.fragment.selections.RoomCanvasMediaImageItemSelections
import com.nordavan.callin.type.RoomCanvasMediaImage
import com.nordavan.callin.type.RoomCanvasMediaImageMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class RoomCanvasMediaImageItemImpl : Fragment<RoomCanvasMediaImageItem> {
  /**
   * Instances hold no fields, so any two are equal; hashCode keeps this consistent by using only
   * the class hash.
   */
  override fun equals(other: Any?): Boolean {
    return other != null && other::class == this::class
  }

  override fun hashCode(): Int = this::class.hashCode()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = RoomCanvasMediaImage.type
  ).selections(RoomCanvasMediaImageItemSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<RoomCanvasMediaImageItem> =
      RoomCanvasMediaImageItemImpl_ResponseAdapter.RoomCanvasMediaImageItem.obj()

  companion object {
    // Fills the root selections with values from the map returned by block; resolver supplies any
    // field the map leaves out and by default resolves against the whole schema.
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: (BuilderScope.() -> RoomCanvasMediaImageMap)? = null
    ): RoomCanvasMediaImageItem = buildFragmentData(
        adapter = RoomCanvasMediaImageItemImpl_ResponseAdapter.RoomCanvasMediaImageItem,
        selections = RoomCanvasMediaImageItemSelections.__root,
        typename = "RoomCanvasMediaImage",
        block = block,
        resolver = resolver,
        type = RoomCanvasMediaImage.type,
        customScalarAdapters = __CustomScalarAdapters,
    )
  }
}

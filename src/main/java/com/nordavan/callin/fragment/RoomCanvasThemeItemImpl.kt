/*
 * Declares a fragment on the RoomCanvasTheme type that takes no variables. It supplies the adapter
 * that parses its data, the compiled root field with its selections, and a builder for fake data.
 * All of these read through the same response adapter.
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
import com.nordavan.callin.fragment.selections.RoomCanvasThemeItemSelections
import com.nordavan.callin.type.RoomCanvasTheme
import com.nordavan.callin.type.RoomCanvasThemeMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class RoomCanvasThemeItemImpl : Fragment<RoomCanvasThemeItem> {
  /**
   * Equality and hash depend only on the class, so any two instances are equal, which fits a
   * fragment with no state.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun adapter(): Adapter<RoomCanvasThemeItem> =
      RoomCanvasThemeItemImpl_ResponseAdapter.RoomCanvasThemeItem.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = RoomCanvasTheme.type
  ).selections(RoomCanvasThemeItemSelections.__root).build()

  /**
   * Writes nothing, since the fragment declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Unit

  companion object {
    /**
     * Builds fake data through the same response adapter and root selections as real data. The
     * optional block returns field values as a RoomCanvasThemeMap and is passed along with the
     * resolver.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: (BuilderScope.() -> RoomCanvasThemeMap)? = null,
    ): RoomCanvasThemeItem = buildFragmentData(
      RoomCanvasThemeItemImpl_ResponseAdapter.RoomCanvasThemeItem,
      RoomCanvasThemeItemSelections.__root,
      "RoomCanvasTheme",
      block,
      resolver,
      RoomCanvasTheme.type,
      __CustomScalarAdapters
    )
  }
}

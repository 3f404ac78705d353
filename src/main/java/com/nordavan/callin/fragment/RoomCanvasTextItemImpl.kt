/*
 * Describes the RoomCanvasTextItem fragment to Apollo. rootField binds the fragment's selections
 * to the RoomCanvasText schema type. adapter() returns the object-wrapped response adapter. The
 * companion builds fragment data from a fake resolver rather than a server response.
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
import com.nordavan.callin.fragment.selections.RoomCanvasTextItemSelections
import com.nordavan.callin.type.RoomCanvasText
import com.nordavan.callin.type.RoomCanvasTextMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class RoomCanvasTextItemImpl : Fragment<RoomCanvasTextItem> {
  /**
   * Instances hold no state, so equality and hashCode depend only on the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<RoomCanvasTextItem> =
      RoomCanvasTextItemImpl_ResponseAdapter.RoomCanvasTextItem.obj()

  /**
   * The root field is named data and typed RoomCanvasText, with the fragment's selections as its
   * children.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", RoomCanvasText.type)
      .selections(RoomCanvasTextItemSelections.__root)
      .build()

  /**
   * There are no variables to serialize.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
  }

  companion object {
    /**
     * block may set some fields, and the resolver fills the remaining selections for the
     * RoomCanvasText typename.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: (BuilderScope.() -> RoomCanvasTextMap)? = null): RoomCanvasTextItem =
        buildFragmentData(RoomCanvasTextItemImpl_ResponseAdapter.RoomCanvasTextItem,
        RoomCanvasTextItemSelections.__root, "RoomCanvasText", block, resolver,
        RoomCanvasText.type, __CustomScalarAdapters)
  }
}

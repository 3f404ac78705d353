/*
 * Describes the CanvasTextItem fragment to the Apollo runtime. adapter() returns the response
 * adapter wrapped as a JSON object, and rootField() supplies the field tree rooted on the
 * CanvasText type. The companion builds sample data by running that adapter and the same
 * selections over a fake resolver. The fragment takes no variables and holds no state.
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
import com.nordavan.callin.fragment.selections.CanvasTextItemSelections
import com.nordavan.callin.type.CanvasText
import com.nordavan.callin.type.CanvasTextMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class CanvasTextItemImpl : Fragment<CanvasTextItem> {
  override fun adapter(): Adapter<CanvasTextItem> = CanvasTextItemImpl_ResponseAdapter.CanvasTextItem.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", CanvasText.type).selections(
      selections = CanvasTextItemSelections.__root
  ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Every instance equals any other instance of this class, and hashCode follows the class, since
   * the object carries no fields that could tell two apart.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: (BuilderScope.() -> CanvasTextMap)? = null): CanvasTextItem =
        buildFragmentData(CanvasTextItemImpl_ResponseAdapter.CanvasTextItem,
            CanvasTextItemSelections.__root, "CanvasText", block,
            resolver, CanvasText.type, __CustomScalarAdapters)
  }
}

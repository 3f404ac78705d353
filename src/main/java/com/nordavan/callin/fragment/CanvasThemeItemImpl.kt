/*
 * Describes the CanvasThemeItem fragment to the Apollo runtime in the same shape as
 * CanvasTextItemImpl. It provides the wrapped response adapter, a root field typed CanvasTheme
 * that carries the fragment's selections, and no variables. A companion builds CanvasThemeItem
 * sample data from a fake resolver.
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
import com.nordavan.callin.fragment.selections.CanvasThemeItemSelections
import com.nordavan.callin.type.CanvasTheme
import com.nordavan.callin.type.CanvasThemeMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class CanvasThemeItemImpl : Fragment<CanvasThemeItem> {
  override fun adapter(): Adapter<CanvasThemeItem> = CanvasThemeItemImpl_ResponseAdapter.CanvasThemeItem.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", CanvasTheme.type).selections(
      selections = CanvasThemeItemSelections.__root
  ).build()

  /**
   * Writes nothing, as the fragment takes no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    // block, when given, returns a CanvasThemeMap built inside BuilderScope. The string
    // "CanvasTheme" is passed as the typename alongside CanvasTheme.type.
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: (BuilderScope.() -> CanvasThemeMap)? = null): CanvasThemeItem =
        buildFragmentData(CanvasThemeItemImpl_ResponseAdapter.CanvasThemeItem,
            CanvasThemeItemSelections.__root, "CanvasTheme", block, resolver,
            CanvasTheme.type, __CustomScalarAdapters)
  }
}

/*
 * Declares the image media fragment for the generated GraphQL client. rootField describes the
 * selection on CanvasMediaImage, and adapter reads and writes its JSON through
 * CanvasMediaImageItemImpl_ResponseAdapter. Data builds fake instances for tests from the same
 * adapter and selections.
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
import com.nordavan.callin.fragment.selections.CanvasMediaImageItemSelections
import com.nordavan.callin.type.CanvasMediaImage
import com.nordavan.callin.type.CanvasMediaImageMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class CanvasMediaImageItemImpl : Fragment<com.nordavan.callin.fragment.CanvasMediaImageItem> {
  /**
   * obj() wraps the field-by-field adapter so that it also reads and writes the surrounding JSON
   * object.
   */
  override fun adapter(): Adapter<com.nordavan.callin.fragment.CanvasMediaImageItem> =
      CanvasMediaImageItemImpl_ResponseAdapter.CanvasMediaImageItem.obj()

  /**
   * A new field is built on each call, and the selections in CanvasMediaImageItemSelections.__root
   * decide which fields are read.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = CanvasMediaImage.type
      )
      .selections(CanvasMediaImageItemSelections.__root)
      .build()

  /**
   * Nothing is written because the fragment takes no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * The class has no state and no variables, so any two instances are equal, and hashCode follows
   * the class to match.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    /**
     * Builds fake data for this fragment, using [resolver] for field values and the optional [block].
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: (BuilderScope.() -> CanvasMediaImageMap)? = null,
    ): com.nordavan.callin.fragment.CanvasMediaImageItem = buildFragmentData(
        CanvasMediaImageItemImpl_ResponseAdapter.CanvasMediaImageItem,
        CanvasMediaImageItemSelections.__root,
        "CanvasMediaImage",
        block,
        resolver,
        CanvasMediaImage.type,
        __CustomScalarAdapters,
    )
  }
}

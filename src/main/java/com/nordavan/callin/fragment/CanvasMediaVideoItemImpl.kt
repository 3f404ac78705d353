/*
 * Describes the CanvasMediaVideo GraphQL fragment for the Apollo runtime: how to parse its data,
 * which fields it selects and how to build fake data for it. adapter() and the Data builder both
 * use the same response adapter object. rootField() and Data both take their field list from
 * CanvasMediaVideoItemSelections.__root. So a parsed result and a built test object share one
 * shape.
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
import com.nordavan.callin.fragment.selections.CanvasMediaVideoItemSelections
import com.nordavan.callin.type.CanvasMediaVideo
import com.nordavan.callin.type.CanvasMediaVideoMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class CanvasMediaVideoItemImpl : Fragment<CanvasMediaVideoItem> {
  /**
   * obj() wraps the field-level adapter so that reading and writing also open and close the
   * enclosing JSON object.
   */
  override fun adapter(): Adapter<CanvasMediaVideoItem> = CanvasMediaVideoItemImpl_ResponseAdapter.CanvasMediaVideoItem.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", CanvasMediaVideo.type).selections(CanvasMediaVideoItemSelections.__root).build()

  /**
   * The fragment declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * The instance holds no state, so hash and equality depend only on the class: any two instances
   * are equal.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  companion object {
    /**
     * Builds a CanvasMediaVideoItem without a server. The block's map supplies chosen fields, and
     * the resolver fakes the rest from the schema. The result is cast because buildFragmentData
     * returns an untyped value.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: (BuilderScope.() -> CanvasMediaVideoMap)? = null,
    ): CanvasMediaVideoItem = buildFragmentData(CanvasMediaVideoItemImpl_ResponseAdapter.CanvasMediaVideoItem, CanvasMediaVideoItemSelections.__root, "CanvasMediaVideo", block, resolver, CanvasMediaVideo.type, __CustomScalarAdapters) as CanvasMediaVideoItem
  }
}

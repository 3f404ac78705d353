/*
 * Binds the StreamItem fragment to the Apollo runtime. Parsing and writing go through
 * StreamItemImpl_ResponseAdapter. rootField() gives the runtime the Stream selection tree under
 * "data". Data() uses both to create fake StreamItem instances.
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
import com.nordavan.callin.fragment.selections.StreamItemSelections
import com.nordavan.callin.type.Stream
import com.nordavan.callin.type.StreamMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class StreamItemImpl : Fragment<StreamItem> {
  /**
   * Every instance is equal to every other, since the class holds no fields. hashCode below
   * matches this.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * obj() adds the outer object handling that the field-level adapter leaves out.
   */
  override fun adapter(): Adapter<StreamItem> = StreamItemImpl_ResponseAdapter.StreamItem.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name =
      "data", type = Stream.type).selections(selections = StreamItemSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // no variables
  }

  companion object {
    /**
     * Resolves each selected field of Stream through resolver unless block's map supplies it, then
     * reads the result back through the same adapter. An unset required field such as id or status
     * therefore comes from the resolver, not from null.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: ((BuilderScope) -> StreamMap)? = null,
    ): StreamItem = buildFragmentData(
      StreamItemImpl_ResponseAdapter.StreamItem,
      StreamItemSelections.__root,
      "Stream",
      block,
      resolver,
      Stream.type,
      __CustomScalarAdapters,
    )
  }
}

/*
 * Describes the PlatformStreamItem fragment to Apollo: which adapter turns its JSON into a
 * PlatformStreamItem, which selections it covers on the PlatformStream type, and that it takes no
 * variables. The companion's Data builds test objects by running a fake resolver over the same
 * selections and adapter, so fake data has the shape a real response would have.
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
import com.nordavan.callin.fragment.selections.PlatformStreamItemSelections
import com.nordavan.callin.type.PlatformStream
import com.nordavan.callin.type.PlatformStreamMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class PlatformStreamItemImpl : Fragment<PlatformStreamItem> {
  /**
   * Instances hold no state, so any two instances of this class are equal and share one hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * obj() wraps the field adapter so that reading and writing also consume and emit the enclosing
   * JSON object braces.
   */
  override fun adapter(): Adapter<PlatformStreamItem> =
      PlatformStreamItemImpl_ResponseAdapter.PlatformStreamItem.obj()

  /**
   * The root is a synthetic field named "data" of type PlatformStream that carries the fragment's
   * selection tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = PlatformStream.type
  )
  .selections(selections = PlatformStreamItemSelections.__root)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // no variables to serialize
  }

  companion object {
    /**
     * Values set in block through the PlatformStreamMap are used as given, and the resolver fills
     * every other selected field; the default resolver draws on the whole schema. The typename is
     * fixed to "PlatformStream".
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: (BuilderScope.() -> PlatformStreamMap)? = null
    ): PlatformStreamItem = buildFragmentData(
          adapter = PlatformStreamItemImpl_ResponseAdapter.PlatformStreamItem,
          selections = PlatformStreamItemSelections.__root,
          typename = "PlatformStream",
          block = block,
          resolver = resolver,
          type = PlatformStream.type,
          customScalarAdapters = __CustomScalarAdapters
        )
  }
}

/*
 * Describes the RACDeliverableItem fragment to the Apollo Kotlin runtime by pairing the response
 * adapter in RACDeliverableItemImpl_ResponseAdapter with the compiled selections rooted at a
 * RACDeliverable-typed field. The runtime calls adapter() to parse or write fragment data and
 * rootField() to get the selection tree. The companion Data builds fake instances from that same
 * adapter and those same selections, so all three paths agree on the field set.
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
import com.nordavan.callin.fragment.selections.RACDeliverableItemSelections
import com.nordavan.callin.type.RACDeliverable
import com.nordavan.callin.type.RACDeliverableMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class RACDeliverableItemImpl : Fragment<RACDeliverableItem> {
  /**
   * Equality compares the class alone because the object holds no state, so any two instances are
   * equal, and hashCode agrees by hashing the class.
   */
  override fun equals(other: Any?): Boolean {
    return other != null && other::class == this::class
  }

  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  /**
   * obj wraps the field-level adapter so that the surrounding JSON object braces are handled
   * around the fields it reads and writes.
   */
  override fun adapter(): Adapter<RACDeliverableItem> =
      RACDeliverableItemImpl_ResponseAdapter.RACDeliverableItem.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = RACDeliverable.type
      )
      .selections(RACDeliverableItemSelections.__root)
      .build()

  /**
   * Writes nothing, so no variables are serialized for this fragment.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Unit

  companion object {
    /**
     * Build a fake object. The required properties are resolved using [resolver]. If [block] is
     * passed, the optional properties can be set too.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: (BuilderScope.()
        -> RACDeliverableMap)? = null): RACDeliverableItem =
        buildFragmentData(
          RACDeliverableItemImpl_ResponseAdapter.RACDeliverableItem,
          RACDeliverableItemSelections.__root,
          "RACDeliverable",
          block,
          resolver,
          RACDeliverable.type,
          __CustomScalarAdapters
        )
  }
}

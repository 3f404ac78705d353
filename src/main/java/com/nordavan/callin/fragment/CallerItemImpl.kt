/*
 * Describes the Caller fragment to the Apollo runtime. It supplies the adapter that parses JSON
 * into CallerItem and a compiled field tree, rooted at a Caller-typed field named data, that
 * drives that parsing. The companion builds fake CallerItem values for tests from the same adapter
 * and selections, so fakes have the same shape as parsed data.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.buildFragmentData
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.selections.CallerItemSelections
import com.nordavan.callin.type.Caller
import com.nordavan.callin.type.CallerMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

import java.io.IOException

class CallerItemImpl : com.apollographql.apollo3.api.Fragment<CallerItem> {
  /**
   * Instances hold no state, so any two objects of this class compare equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * obj() reads the fragment's fields as one JSON object.
   */
  override fun adapter(): com.apollographql.apollo3.api.Adapter<CallerItem> =
      CallerItemImpl_ResponseAdapter.CallerItem.obj()

  override fun rootField(): com.apollographql.apollo3.api.CompiledField =
      com.apollographql.apollo3.api.CompiledField.Builder(name="data", type=Caller.type)
        .selections(selections=CallerItemSelections.__root).build()

  /**
   * The fragment has no variables, so nothing is written.
   */
  override fun serializeVariables(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters) {
  }

  /**
   * Fields that block leaves unset come from resolver. By default that resolver is built over the
   * whole schema.
   */
  companion object {
    /**
     * Builds a fake [CallerItem] object, using [block] to fill in its fields.
     */
    @Throws(IOException::class)
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: (BuilderScope.() -> CallerMap)? = null): CallerItem = buildFragmentData(
        CallerItemImpl_ResponseAdapter.CallerItem,
        CallerItemSelections.__root,
        "Caller",
        block,
        resolver,
        Caller.type,
        __CustomScalarAdapters
    )
  }
}

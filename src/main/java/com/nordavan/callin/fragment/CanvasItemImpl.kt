/*
 * Describes the Canvas fragment to the Apollo runtime. It supplies the adapter that turns a
 * response object into CanvasItem and a compiled field tree, rooted at a Canvas-typed field named
 * data, that guides that parsing. Its companion makes fake CanvasItem values for tests from the
 * same adapter and selections, so fakes match the shape of parsed data.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.buildFragmentData
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.selections.CanvasItemSelections
import com.nordavan.callin.type.Canvas
import com.nordavan.callin.type.CanvasMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

import java.io.IOException

class CanvasItemImpl : com.apollographql.apollo3.api.Fragment<CanvasItem> {
  /**
   * The class has no state, so equality depends only on the runtime class, and hashCode follows
   * from that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): com.apollographql.apollo3.api.Adapter<CanvasItem> =
      CanvasItemImpl_ResponseAdapter.CanvasItem.obj()

  /**
   * The selections tell the runtime which Canvas fields to read.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField =
      com.apollographql.apollo3.api.CompiledField.Builder(name="data", type=Canvas.type)
        .selections(selections=CanvasItemSelections.__root).build()

  /**
   * The fragment takes no variables, so this method writes nothing.
   */
  override fun serializeVariables(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters) {
  }

  /**
   * The resolver fills any field that block does not set.
   */
  companion object {
    /**
     * Builds a fake [CanvasItem] object, using [block] to fill in its fields.
     */
    @Throws(IOException::class)
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: (BuilderScope.() -> CanvasMap)? = null): CanvasItem = buildFragmentData(
        CanvasItemImpl_ResponseAdapter.CanvasItem,
        CanvasItemSelections.__root,
        "Canvas",
        block,
        resolver,
        Canvas.type,
        __CustomScalarAdapters
    )
  }
}

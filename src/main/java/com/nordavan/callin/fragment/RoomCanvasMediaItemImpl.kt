/*
 * Describes this fragment to the Apollo runtime: which adapter converts JSON to and from
 * RoomCanvasMediaItem, which compiled selection tree it reads, and how to build sample data for
 * it. Instances hold no state, so equality depends only on the class. The companion's Data builder
 * passes the same response adapter and selection tree to buildFragmentData that real parsing uses,
 * together with a resolver for values.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.annotations.ApolloExperimental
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
import com.nordavan.callin.fragment.selections.RoomCanvasMediaItemSelections
import com.nordavan.callin.type.RoomCanvasMedia
import com.nordavan.callin.type.RoomCanvasMediaMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

@OptIn(ApolloExperimental::class)
class RoomCanvasMediaItemImpl : Fragment<RoomCanvasMediaItem> {
  /**
   * With no fields, any two instances are interchangeable, so comparing classes is the whole test;
   * hashCode matches it.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Parsing and writing are done by the object adapter, wrapped by obj() so it works on a JSON
   * object.
   */
  override fun adapter(): Adapter<RoomCanvasMediaItem> =
      RoomCanvasMediaItemImpl_ResponseAdapter.RoomCanvasMediaItem.obj()

  /**
   * The root field is named data and typed RoomCanvasMedia, so the fragment's selections are read
   * against that type.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
              name = "data",
              type = RoomCanvasMedia.type
          )
          .selections(RoomCanvasMediaItemSelections.__root)
          .build()

  /**
   * The fragment takes no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  companion object {
    /**
     * The block, when given, returns a RoomCanvasMediaMap of chosen values; the resolver, by
     * default built over the whole schema, is also handed in for values the block leaves out.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),

      block: (BuilderScope.() -> RoomCanvasMediaMap)? = null
    ): RoomCanvasMediaItem = buildFragmentData(
      RoomCanvasMediaItemImpl_ResponseAdapter.RoomCanvasMediaItem,
      RoomCanvasMediaItemSelections.__root,
      "RoomCanvasMedia",
      block,
      resolver,
      RoomCanvasMedia.type,
      __CustomScalarAdapters
    )
  }
}

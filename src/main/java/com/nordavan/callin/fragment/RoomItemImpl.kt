/*
 * Describes the Room fragment to the Apollo runtime: adapter() gives the JSON reader and writer
 * for RoomItem, rootField() gives the selection tree under a field named "data" of type Room, and
 * the companion Data() builds fake RoomItem values from that same adapter and selection tree.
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
import com.nordavan.callin.fragment.selections.RoomItemSelections
import com.nordavan.callin.type.Room
import com.nordavan.callin.type.RoomMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class RoomItemImpl : Fragment<RoomItem> {
  /**
   * Equality depends only on the class, so any two instances are equal, and hashCode below hashes
   * the class to match.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * obj() wraps the field-level adapter so the enclosing JSON object is opened before its fields
   * and closed after them.
   */
  override fun adapter(): Adapter<RoomItem> = RoomItemImpl_ResponseAdapter.RoomItem.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name =
      "data", type = Room.type).selections(selections = RoomItemSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // no variables
  }

  companion object {
    /**
     * Builds a RoomItem without a server: values returned by block win, and every other field is
     * filled by resolver under the "Room" typename.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: ((BuilderScope) -> RoomMap)? = null,
    ): RoomItem = buildFragmentData(
      RoomItemImpl_ResponseAdapter.RoomItem,
      RoomItemSelections.__root,
      "Room",
      block,
      resolver,
      Room.type,
      __CustomScalarAdapters,
    )
  }
}

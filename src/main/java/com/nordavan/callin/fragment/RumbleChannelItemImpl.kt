/*
 * Ties the RumbleChannelItem result type to the Apollo runtime. adapter() parses and writes it,
 * rootField() gives its selections under a "data" field typed RumbleChannel, and Data() reuses
 * both to build fake values.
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
import com.nordavan.callin.fragment.selections.RumbleChannelItemSelections
import com.nordavan.callin.type.RumbleChannel
import com.nordavan.callin.type.RumbleChannelMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class RumbleChannelItemImpl : Fragment<RumbleChannelItem> {
  /**
   * Instances carry no state, so equality and the hash depend on the class alone.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * obj() makes the adapter open and close the JSON object around the fields that
   * RumbleChannelItem itself reads and writes.
   */
  override fun adapter(): Adapter<RumbleChannelItem> =
      RumbleChannelItemImpl_ResponseAdapter.RumbleChannelItem.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name =
      "data", type = RumbleChannel.type).selections(selections =
      RumbleChannelItemSelections.__root).build()

  /**
   * The fragment declares no arguments, so nothing is written here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // no variables
  }

  companion object {
    /**
     * Makes a RumbleChannelItem for tests or previews. Fields that block sets in the map are used
     * as given. The resolver, which by default draws on every schema type, supplies the rest,
     * using the "RumbleChannel" typename and the schema's scalar adapters.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: ((BuilderScope) -> RumbleChannelMap)? = null,
    ): RumbleChannelItem = buildFragmentData(
      RumbleChannelItemImpl_ResponseAdapter.RumbleChannelItem,
      RumbleChannelItemSelections.__root,
      "RumbleChannel",
      block,
      resolver,
      RumbleChannel.type,
      __CustomScalarAdapters,
    )
  }
}

/*
 * Describes the RoomCanvasMediaSoundItem fragment to the Apollo runtime: it supplies the response
 * adapter, the compiled root field with its selections, and a builder for fake data. The class
 * holds no state and takes no variables.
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
import com.nordavan.callin.fragment.selections.RoomCanvasMediaSoundItemSelections
import com.nordavan.callin.type.RoomCanvasMediaSound
import com.nordavan.callin.type.RoomCanvasMediaSoundMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

public class RoomCanvasMediaSoundItemImpl : Fragment<RoomCanvasMediaSoundItem> {
  /**
   * With no fields, any two instances are interchangeable, so equality and hash depend on the
   * class alone.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * obj(false) wraps the adapter without buffering; the nested Media adapter asks for a buffered
   * reader on its own.
   */
  override fun adapter(): Adapter<RoomCanvasMediaSoundItem> =
      RoomCanvasMediaSoundItemImpl_ResponseAdapter.RoomCanvasMediaSoundItem.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      "data", RoomCanvasMediaSound.type
    )
    // The root field is named data and typed RoomCanvasMediaSound, so the selections are read
    // against that type.
    return builder.selections(RoomCanvasMediaSoundItemSelections.__root).build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  public companion object {
    /**
     * Builds fragment data without a server: the block sets fields as a map, and the resolver
     * fills the remaining fields from the schema.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: (BuilderScope.() -> RoomCanvasMediaSoundMap)? = null,
    ): RoomCanvasMediaSoundItem = buildFragmentData(
        RoomCanvasMediaSoundItemImpl_ResponseAdapter.RoomCanvasMediaSoundItem, RoomCanvasMediaSoundItemSelections.__root,
      "RoomCanvasMediaSound", block, resolver, RoomCanvasMediaSound.type,
      __CustomScalarAdapters
    )
  }
}

/*
 * Describes the clip fragment to Apollo: which adapter parses it, which selections apply to the
 * Clip type, and how to build sample ClipItem data from a fake resolver.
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
import com.nordavan.callin.fragment.selections.ClipItemSelections
import com.nordavan.callin.type.Clip
import com.nordavan.callin.type.ClipMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

public class ClipItemImpl : Fragment<ClipItem> {
  /**
   * The fragment carries no state, so any two instances of this class compare equal and share one
   * hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == this.javaClass

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * obj() wraps the field adapter so that it also reads and writes the enclosing JSON object
   * around the clip fields.
   */
  override fun adapter(): Adapter<ClipItem> = ClipItemImpl_ResponseAdapter.ClipItem.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Clip.type)
      .selections(ClipItemSelections.__root)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  public companion object {
    /**
     * Runs the optional block against a ClipMap and lets the resolver supply any field the block
     * leaves unset. The result is then parsed through the same adapter and selections as real
     * responses.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: (BuilderScope.() -> ClipMap)? = null,
    ): ClipItem {
      return buildFragmentData(ClipItemImpl_ResponseAdapter.ClipItem, ClipItemSelections.__root,
          "Clip", block, resolver, Clip.type, __CustomScalarAdapters)
    }
  }
}

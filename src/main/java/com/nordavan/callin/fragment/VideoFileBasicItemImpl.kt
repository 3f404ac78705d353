/*
 * Exposes the VideoFileBasicItem fragment on the VideoFile type to the Apollo runtime. adapter()
 * returns its response adapter wrapped by obj(), rootField() returns the compiled selections under
 * a data field, and Data() builds instances from a fake resolver.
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
import com.nordavan.callin.fragment.selections.VideoFileBasicItemSelections
import com.nordavan.callin.type.VideoFile
import com.nordavan.callin.type.VideoFileMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class VideoFileBasicItemImpl : Fragment<VideoFileBasicItem> {
  /**
   * An instance has no fields, so any two VideoFileBasicItemImpl objects compare equal and share
   * the class-based hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<VideoFileBasicItem> =
      VideoFileBasicItemImpl_ResponseAdapter.VideoFileBasicItem.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      VideoFile.type).selections(VideoFileBasicItemSelections.__root).build()

  /**
   * Writes nothing because the fragment takes no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
  }

  companion object {
    /**
     * Builds a VideoFileBasicItem from block's VideoFileMap and the resolver, which defaults to
     * one built from every schema type, and reads the result back through
     * VideoFileBasicItemImpl_ResponseAdapter with typename VideoFile.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: (BuilderScope.() ->
        VideoFileMap)? = null): VideoFileBasicItem = buildFragmentData(
        VideoFileBasicItemImpl_ResponseAdapter.VideoFileBasicItem,
        VideoFileBasicItemSelections.__root, "VideoFile", block, resolver, VideoFile.type,
        __CustomScalarAdapters)
  }
}

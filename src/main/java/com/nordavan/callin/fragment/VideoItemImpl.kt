/*
 * Describes the VideoItem fragment on the Video type to the Apollo runtime. adapter supplies the
 * JSON reader and writer, rootField pairs the Video type with the fragment's selection set, and
 * the companion Data function builds sample data through a fake resolver. The fragment takes no
 * variables.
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
import com.nordavan.callin.fragment.selections.VideoItemSelections
import com.nordavan.callin.type.Video
import com.nordavan.callin.type.VideoMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

public class VideoItemImpl : Fragment<VideoItem> {
  /**
   * Instances hold no state, so any two objects of this class are equal and share one hash code.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  /**
   * obj() wraps the field-level adapter in one that handles the surrounding JSON object.
   */
  public override fun adapter(): Adapter<VideoItem> = VideoItemImpl_ResponseAdapter.VideoItem.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data", Video.type)
      .selections(VideoItemSelections.__root)
      .build()

  /**
   * Writes nothing, since the fragment declares no variables.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  public companion object {
    /**
     * Builds a VideoItem from the values set in block, and the resolver fills every field left
     * unset, using the schema's types and custom scalar adapters.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: (BuilderScope.() -> VideoMap)? = null,
    ): VideoItem {
      return buildFragmentData(
        VideoItemImpl_ResponseAdapter.VideoItem,
        VideoItemSelections.__root,
        "Video",
        block,
        resolver,
        Video.type,
        __CustomScalarAdapters,
      )
    }
  }
}

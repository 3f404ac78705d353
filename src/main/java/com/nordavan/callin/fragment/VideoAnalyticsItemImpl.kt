/*
 * Describes a fragment over the VideoAnalytics schema type for the Apollo runtime. It supplies the
 * response adapter that turns JSON into VideoAnalyticsItem, the compiled selections rooted at a
 * field named data, and a builder for made-up data. The fragment takes no variables, so the class
 * holds no state.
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
import com.nordavan.callin.fragment.selections.VideoAnalyticsItemSelections
import com.nordavan.callin.type.VideoAnalytics
import com.nordavan.callin.type.VideoAnalyticsMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class VideoAnalyticsItemImpl : Fragment<VideoAnalyticsItem> {
  /**
   * With no fields, any two instances of this class are equal, and hashCode uses the class so that
   * it agrees with equals.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<VideoAnalyticsItem> =
      VideoAnalyticsItemImpl_ResponseAdapter.VideoAnalyticsItem.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      VideoAnalytics.type).selections(VideoAnalyticsItemSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
  }

  companion object {
    /**
     * Builds a VideoAnalyticsItem without a server: block's map and the resolver, which defaults
     * to one over every schema type, go to buildFragmentData along with this adapter and typename
     * VideoAnalytics.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: (BuilderScope.() ->
        VideoAnalyticsMap)? = null): VideoAnalyticsItem = buildFragmentData(
        VideoAnalyticsItemImpl_ResponseAdapter.VideoAnalyticsItem,
        VideoAnalyticsItemSelections.__root, "VideoAnalytics", block, resolver, VideoAnalytics.type,
        __CustomScalarAdapters)
  }
}

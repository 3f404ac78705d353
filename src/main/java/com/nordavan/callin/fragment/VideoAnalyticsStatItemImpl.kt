/*
 * Registers the VideoAnalyticsStat fragment with the Apollo runtime, pairing
 * VideoAnalyticsStatItemImpl_ResponseAdapter with the compiled selections under a data root field.
 * VideoAnalyticsItem's Stat adapter calls the same response adapter directly, so both paths parse
 * a stat the same way.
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
import com.nordavan.callin.fragment.selections.VideoAnalyticsStatItemSelections
import com.nordavan.callin.type.VideoAnalyticsStat
import com.nordavan.callin.type.VideoAnalyticsStatMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class VideoAnalyticsStatItemImpl : Fragment<VideoAnalyticsStatItem> {
  /**
   * Equality depends on the class only, because an instance holds nothing; every instance is
   * interchangeable.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<VideoAnalyticsStatItem> =
      VideoAnalyticsStatItemImpl_ResponseAdapter.VideoAnalyticsStatItem.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      VideoAnalyticsStat.type).selections(VideoAnalyticsStatItemSelections.__root).build()

  /**
   * The fragment declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
  }

  companion object {
    /**
     * Produces a VideoAnalyticsStatItem without a server: block's VideoAnalyticsStatMap and the
     * resolver are passed to buildFragmentData, which uses this fragment's adapter and selections
     * under typename VideoAnalyticsStat.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: (BuilderScope.() ->
        VideoAnalyticsStatMap)? = null): VideoAnalyticsStatItem = buildFragmentData(
        VideoAnalyticsStatItemImpl_ResponseAdapter.VideoAnalyticsStatItem,
        VideoAnalyticsStatItemSelections.__root, "VideoAnalyticsStat", block, resolver,
        VideoAnalyticsStat.type, __CustomScalarAdapters)
  }
}

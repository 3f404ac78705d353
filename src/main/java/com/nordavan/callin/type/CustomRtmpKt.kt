/*
 * Presets __typename to CustomRtmp, then applies the caller's block, which may overwrite it,
 * before it builds the map.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildCustomRtmp(block: CustomRtmpBuilder.() -> Unit):
    CustomRtmpMap = CustomRtmpBuilder(customScalarAdapters).apply {
  __typename = "CustomRtmp"
}.apply(block).build()

/*
 * Presets __typename before it runs the caller's block, so the block can still overwrite it, then
 * builds the map.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildCreateSessionResult(block: CreateSessionResultBuilder.() -> Unit):
    CreateSessionResultMap =
    CreateSessionResultBuilder(customScalarAdapters).apply {
      __typename = "CreateSessionResult"
    }.apply(block).build()

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

/**
 * Sets __typename before running block, so block can still overwrite it.
 */
public fun BuilderScope.buildPlatformBase(block: PlatformBaseBuilder.() -> Unit): PlatformBaseMap =
    PlatformBaseBuilder(this.customScalarAdapters).apply {
        set__typename("PlatformBase")
        block()
    }.build()

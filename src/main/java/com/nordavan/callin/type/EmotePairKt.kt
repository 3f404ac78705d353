/*
 * Creates, fills and finishes an EmotePairBuilder inside an Apollo BuilderScope, using that
 * scope's adapters.
 */
@file:JvmName("EmotePairKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildEmotePair(block: EmotePairBuilder.() -> kotlin.Unit): EmotePairMap {
    val builder = EmotePairBuilder(customScalarAdapters)
    // This is set before block runs, so the block can still override it.
    builder.__typename = "EmotePair"
    block(builder)
    return builder.build()
}

/*
 * Creates, fills and finishes a FacebookPageBuilder inside an Apollo BuilderScope, using that
 * scope's adapters.
 */
@file:JvmName("FacebookPageKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildFacebookPage(block: FacebookPageBuilder.() -> kotlin.Unit): FacebookPageMap
    {
    val builder = FacebookPageBuilder(customScalarAdapters)
    // This is set before block runs, so the block can still override it.
    builder.__typename = "FacebookPage"
    block(builder)
    return builder.build()
}

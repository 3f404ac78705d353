/*
 * Presets __typename to JoinRequest, runs the caller's block, which may overwrite it, then returns
 * the built map.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildJoinRequest(block: JoinRequestBuilder.() -> Unit): JoinRequestMap {
	val builder = JoinRequestBuilder(customScalarAdapters)
	builder.__typename = "JoinRequest"
	builder.block()
	return builder.build()
}

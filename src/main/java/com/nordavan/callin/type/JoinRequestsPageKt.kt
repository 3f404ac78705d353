/*
 * Creates a JoinRequestsPageBuilder, presets __typename to JoinRequestsPage, applies the caller's
 * block and returns its built map.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildJoinRequestsPage(block: JoinRequestsPageBuilder.() -> Unit): JoinRequestsPageMap {
	val builder = JoinRequestsPageBuilder(customScalarAdapters)
	builder.__typename = "JoinRequestsPage"
	builder.block()
	return builder.build()
}

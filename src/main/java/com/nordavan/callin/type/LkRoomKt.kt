/*
 * Unlike the fixed-name builders, takes __typename from the caller, then applies the block and
 * returns an OtherLkRoomMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildOtherLkRoom(__typename: String, block: OtherLkRoomBuilder.() -> Unit): OtherLkRoomMap {
	val builder = OtherLkRoomBuilder(customScalarAdapters)
	builder.__typename = __typename
	builder.block()
	return builder.build()
}

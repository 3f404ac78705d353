/*
 * Builds an OtherChatEventPayloadMap whose __typename comes from the caller and is set before the
 * block runs.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildOtherChatEventPayload(__typename: String,
    block: OtherChatEventPayloadBuilder.() -> Unit): OtherChatEventPayloadMap =
    OtherChatEventPayloadBuilder(customScalarAdapters).apply {
  this.__typename = __typename
  block()
}.build()

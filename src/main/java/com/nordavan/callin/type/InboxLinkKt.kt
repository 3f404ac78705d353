/*
 * Builds an InboxLinkMap. The typename is set to "InboxLink" before the caller's block runs, so
 * the block can still overwrite it.
 */
@file:JvmName("InboxLinkKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public fun BuilderScope.buildInboxLink(block: InboxLinkBuilder.() -> Unit): InboxLinkMap {
  val builder = InboxLinkBuilder(customScalarAdapters)
  builder.__typename = "InboxLink"
  builder.block()
  return builder.build()
}

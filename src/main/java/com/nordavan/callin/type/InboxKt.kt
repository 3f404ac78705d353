/*
 * Creates an Inbox builder and sets its typename to "Inbox" before the caller's block runs. It
 * then returns the built InboxMap.
 */
@file:JvmName("InboxKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public fun BuilderScope.buildInbox(block: InboxBuilder.() -> Unit): InboxMap {
  val builder = InboxBuilder(customScalarAdapters)
  builder.__typename = "Inbox"
  builder.block()
  return builder.build()
}

/*
 * Builds an InviteLinkMap in four steps: it creates the builder, sets the typename to
 * "InviteLink", applies the caller's block, then calls build.
 */
@file:JvmName("InviteLinkKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public fun BuilderScope.buildInviteLink(block: InviteLinkBuilder.() -> Unit): InviteLinkMap {
  val builder = InviteLinkBuilder(customScalarAdapters)
  builder.__typename = "InviteLink"
  builder.block()
  return builder.build()
}

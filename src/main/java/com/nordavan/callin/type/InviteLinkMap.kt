/*
 * Wraps a field map and exposes it as a Map by delegating every member to it.
 */
package com.nordavan.callin.type

@Suppress("UNUSED_PARAMETER", "unused", "UNCHECKED_CAST")
class InviteLinkMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields

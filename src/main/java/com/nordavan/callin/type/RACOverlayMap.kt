/*
 * Read-only view of an overlay's fields that passes every Map call through.
 */
package com.nordavan.callin.type

@Suppress("USELESS_CAST")
class RACOverlayMap internal constructor(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields

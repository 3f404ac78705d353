/*
 * Exposes a built clip's fields as a Map by delegating to the given map.
 */
package com.nordavan.callin.type

@Suppress("UNCHECKED_CAST")
class ClipMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields

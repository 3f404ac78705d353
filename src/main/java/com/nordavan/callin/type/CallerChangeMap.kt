/*
 * A read-only map view of a built caller change that delegates every lookup to the given field
 * map.
 */
package com.nordavan.callin.type

class CallerChangeMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields

/*
 * Read-only Stream result that forwards all Map calls to the given fields.
 */
package com.nordavan.callin.type

class StreamMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields

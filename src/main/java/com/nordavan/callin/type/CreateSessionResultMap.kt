/*
 * Read-only map view over the built fields, which only this module can construct.
 */
package com.nordavan.callin.type

class CreateSessionResultMap internal constructor(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields

/*
 * Read-only map view of built Query fields, delegating every lookup to them.
 */
package com.nordavan.callin.type

class QueryMap(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields

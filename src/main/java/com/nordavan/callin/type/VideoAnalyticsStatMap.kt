/*
 * Read-only view of a built stat's fields, delegating every lookup.
 */
package com.nordavan.callin.type

class VideoAnalyticsStatMap(
  fields: Map<String, Any?>
) : Map<String, Any?> by fields

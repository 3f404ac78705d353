/*
 * Exposes a field map as an analytics entry, delegating every lookup to it.
 */
package com.nordavan.callin.type

class VideoAnalyticsMap(
  fields: Map<String, Any?>
) : Map<String, Any?> by fields

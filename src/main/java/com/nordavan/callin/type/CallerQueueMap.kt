/*
 * Read-only map of CallerQueue field values, delegating every lookup to the given map.
 */
package com.nordavan.callin.type

public class CallerQueueMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields

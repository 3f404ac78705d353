/*
 * Wraps a field map so each entry reads through Map delegation.
 */
package com.nordavan.callin.type

class RumbleChannelMap(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields

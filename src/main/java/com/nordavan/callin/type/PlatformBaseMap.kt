/*
 * Read-only map that forwards every Map call to the given field map.
 */
package com.nordavan.callin.type

public class PlatformBaseMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields

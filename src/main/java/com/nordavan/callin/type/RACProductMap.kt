/*
 * Read-only Map view that forwards every Map member to the field map it is given.
 */
package com.nordavan.callin.type

public class RACProductMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields

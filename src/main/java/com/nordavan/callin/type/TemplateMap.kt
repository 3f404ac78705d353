/*
 * Exposes a field map as a Map by delegating every lookup to it.
 */
package com.nordavan.callin.type

public class TemplateMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields

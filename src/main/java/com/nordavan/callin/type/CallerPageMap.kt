/*
 * Wraps a field map as a PageMap; every Map call delegates to that map.
 */
package com.nordavan.callin.type

public class CallerPageMap(
  __fields: Map<String, Any?>,
) : PageMap, Map<String, Any?> by __fields

/*
 * Read-only page view that exposes the builder's fields through the PageInfoMap interface.
 */
package com.nordavan.callin.type

public class CanvasMediaPageMap(
  __fields: Map<String, Any?>,
) : PageInfoMap,
    Map<String, Any?> by __fields

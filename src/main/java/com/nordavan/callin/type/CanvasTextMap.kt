/*
 * Read-only CanvasText field map; every Map call goes to the wrapped map.
 */
package com.nordavan.callin.type

class CanvasTextMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields

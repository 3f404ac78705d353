/*
 * CanvasMediaBaseMap whose Map operations all delegate to the given __fields.
 */
package com.nordavan.callin.type

class OtherCanvasMediaBaseMap(
  __fields: Map<String, Any?>
) : CanvasMediaBaseMap, Map<String, Any?> by __fields

/*
 * Read-only field map; every Map call is answered by the wrapped map.
 */
package com.nordavan.callin.type

class CanvasPinnedChatMessageMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields

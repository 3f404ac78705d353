/*
 * Exposes a built CanvasTheme field map as a read-only Map by delegation.
 */
package com.nordavan.callin.type

class CanvasThemeMap(
  private val __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields

/*
 * Read-only map of canvas theme page fields, accepted wherever PageInfoMap is expected.
 */
package com.nordavan.callin.type

class CanvasThemePageMap(
  __fields: Map<String, Any?>,
) : PageInfoMap,
    Map<String, Any?> by __fields

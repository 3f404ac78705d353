package com.nordavan.callin.type

/**
 * Read-only map of page fields, delegating to [__fields]
 */
class ClipPageMap(
    __fields: Map<String, Any?>
) : PageInfoMap, Map<String, Any?> by __fields

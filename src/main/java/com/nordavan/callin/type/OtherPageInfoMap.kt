/*
 * PageInfoMap implementation whose entries come straight from __fields.
 */
package com.nordavan.callin.type

class OtherPageInfoMap(
  __fields: Map<String, Any?>
) : PageInfoMap, Map<String, Any?> by __fields

/*
 * Holds a Caller's built fields as a read-only map that also counts as a UserBaseMap.
 */
package com.nordavan.callin.type

class CallerMap(
  __fields: Map<String, Any?>,
) : UserBaseMap,
    Map<String, Any?> by __fields

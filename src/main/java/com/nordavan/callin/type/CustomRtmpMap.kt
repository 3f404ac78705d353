/*
 * Delegates every Map read to __fields, and is accepted as both PlatformInterfaceMap and
 * PlatformUnionMap.
 */
package com.nordavan.callin.type

class CustomRtmpMap(
  __fields: Map<String, Any?>,
) : PlatformInterfaceMap,
    PlatformUnionMap,
    Map<String, Any?> by __fields

/*
 * A field map usable wherever a PlatformInterfaceMap or PlatformUnionMap is expected.
 */
package com.nordavan.callin.type

class PlatformAuthMap(
  __fields: Map<String, Any?>
) : PlatformInterfaceMap, PlatformUnionMap, Map<String, Any?> by __fields

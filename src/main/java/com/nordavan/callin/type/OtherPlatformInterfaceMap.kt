/*
 * PlatformInterfaceMap backed by the supplied __fields through Map delegation.
 */
package com.nordavan.callin.type

class OtherPlatformInterfaceMap(
  __fields: Map<String, Any?>
) : PlatformInterfaceMap, Map<String, Any?> by __fields

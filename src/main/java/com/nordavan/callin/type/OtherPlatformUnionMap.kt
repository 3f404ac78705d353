/*
 * PlatformUnionMap that delegates every Map operation to __fields.
 */
package com.nordavan.callin.type

class OtherPlatformUnionMap(
  __fields: Map<String, Any?>
) : PlatformUnionMap, Map<String, Any?> by __fields

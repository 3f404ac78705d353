/*
 * Built PlatformStream data: a read-only field map tagged as PlatformInterfaceMap.
 */
package com.nordavan.callin.type

public class PlatformStreamMap(
  __fields: Map<String, Any?>,
) : PlatformInterfaceMap, Map<String, Any?> by __fields

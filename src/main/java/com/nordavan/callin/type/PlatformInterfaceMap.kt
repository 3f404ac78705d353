/*
 * Marker interface with no members, implemented by built PlatformStream maps.
 */
package com.nordavan.callin.type

public interface PlatformInterfaceMap

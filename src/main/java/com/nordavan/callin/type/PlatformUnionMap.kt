/*
 * Marker type that lets a query's platforms list hold entries of differing kinds.
 */
package com.nordavan.callin.type

interface PlatformUnionMap

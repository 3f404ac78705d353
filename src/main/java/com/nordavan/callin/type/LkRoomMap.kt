/*
 * Declares a sealed interface with no members, whose direct implementers must share this module
 * and package.
 */
package com.nordavan.callin.type

@Suppress("UNUSED_PARAMETER", "unused", "UNCHECKED_CAST")
sealed interface LkRoomMap

/*
 * Map view over Room fields, the result type of buildRoom.
 */
package com.nordavan.callin.type

class RoomMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields

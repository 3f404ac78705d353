/*
 * Read-only map view over the field map for room canvas text objects.
 */
package com.nordavan.callin.type

class RoomCanvasTextMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields

/*
 * Map view over RoomCanvasTheme fields, returned by RoomCanvasThemeBuilder.build.
 */
package com.nordavan.callin.type

class RoomCanvasThemeMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields

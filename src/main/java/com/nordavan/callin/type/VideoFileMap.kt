/*
 * Wraps a field map as a read-only Map by delegating every lookup to it.
 */
package com.nordavan.callin.type

class VideoFileMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields

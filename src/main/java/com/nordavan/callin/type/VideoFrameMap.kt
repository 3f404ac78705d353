/*
 * Wraps a VideoFrame field map as a read-only Map that delegates every lookup.
 */
package com.nordavan.callin.type

class VideoFrameMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields

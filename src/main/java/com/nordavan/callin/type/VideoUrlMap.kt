/*
 * Read-only map view of a video URL's fields from VideoUrlBuilder.
 */
package com.nordavan.callin.type

public class VideoUrlMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields

/*
 * Read-only map view of a video page, also typed as PageInfoMap.
 */
package com.nordavan.callin.type

public class VideoPageMap(__fields: Map<String, Any?>) : PageInfoMap, Map<String, Any?> by __fields

/*
 * Marker type that payload maps, such as the follow and payment maps, implement.
 */
package com.nordavan.callin.type

public interface ChatEventPayloadMap

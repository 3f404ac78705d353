/*
 * Wraps a follow event's fields as a read-only Map that also counts as a chat event payload.
 */
package com.nordavan.callin.type

public class ChatEventFollowMap(
  __fields: Map<String, Any?>,
) : ChatEventPayloadMap, Map<String, Any?> by __fields

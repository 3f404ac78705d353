package com.nordavan.callin.type

/**
 * Data for The Youtube Super chat event
 */
class ChatEventYoutubeSuperChatMap(
  __fields: Map<String, Any?>
) : ChatEventPayloadMap,
    Map<String, Any?> by __fields

package com.nordavan.callin.type

/**
 * Data for The NewMember chat event
 */
class ChatEventYoutubeNewMemberMap(
  __fields: Map<String, Any?>
) : ChatEventPayloadMap,
    Map<String, Any?> by __fields

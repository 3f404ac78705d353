/*
 * ChatEventPayloadMap implementation backed entirely by the delegated __fields map.
 */
package com.nordavan.callin.type

class OtherChatEventPayloadMap(
  __fields: Map<String, Any?>
) : ChatEventPayloadMap, Map<String, Any?> by __fields

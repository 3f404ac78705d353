/*
 * Exposes payment fields as a Map and marks them as a chat event payload.
 */
package com.nordavan.callin.type

public class ChatEventPaymentMap(
  __fields: Map<String, Any?>,
) : ChatEventPayloadMap, Map<String, Any?> by __fields

/*
 * Exposes a chat event's field map through the Map interface by delegating to it.
 */
package com.nordavan.callin.type

public class ChatEventMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields

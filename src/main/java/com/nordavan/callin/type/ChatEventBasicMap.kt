/*
 * Map view of basic chat fields, accepted wherever ChatEventPayloadMap is expected.
 */
package com.nordavan.callin.type

class ChatEventBasicMap(
  __fields: Map<String, Any?>,
) : ChatEventPayloadMap,
    Map<String, Any?> by __fields

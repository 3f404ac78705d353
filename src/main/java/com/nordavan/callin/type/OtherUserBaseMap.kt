/*
 * Presents a raw field map as a UserBaseMap through Map delegation.
 */
package com.nordavan.callin.type

class OtherUserBaseMap(
  __fields: Map<String, Any?>
) : UserBaseMap, Map<String, Any?> by __fields

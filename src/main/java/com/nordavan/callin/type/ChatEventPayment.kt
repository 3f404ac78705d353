/*
 * Holds the ChatEventPayment object type descriptor, built with no extra settings.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

public class ChatEventPayment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ChatEventPayment").build()
  }
}

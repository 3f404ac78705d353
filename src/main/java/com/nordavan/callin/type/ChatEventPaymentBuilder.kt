/*
 * Collects payment fields into the inherited __fields map through delegated properties, then wraps
 * that same map as a ChatEventPaymentMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class ChatEventPaymentBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Each property is stored in __fields under its own name, so the keys of the built map match
   * these property names.
   */
  public var paymentSenderId: String by __fields

  public var paymentSenderUrl: String? by __fields

  public var paymentContent: String? by __fields

  public var paymentAmount: Double by __fields

  public var paymentEmotes: List<EmotePairMap>? by __fields

  public fun build(): ChatEventPaymentMap = ChatEventPaymentMap(__fields)
}

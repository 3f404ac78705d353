/*
 * Builds a ChatEventPayment map, setting __typename before the caller's block fills in the payment
 * fields.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildChatEventPayment(block: ChatEventPaymentBuilder.() -> Unit):
    ChatEventPaymentMap = ChatEventPaymentBuilder(customScalarAdapters).apply {
  this.__typename = "ChatEventPayment"
  block()
}.build()

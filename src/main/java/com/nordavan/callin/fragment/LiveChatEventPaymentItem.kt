/*
 * Holds the fields selected for a payment chat event; the sender id and amount are required, while
 * the sender URL, content and emotes may be null.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

public data class LiveChatEventPaymentItem(
  public val paymentSenderId: String,
  public val paymentSenderUrl: String?,
  public val paymentContent: String?,
  public val paymentAmount: Double,
  public val paymentEmotes: List<PaymentEmote>?,
) : Fragment.Data {
  public data class PaymentEmote(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public data class Fragments(
      public val emotePairItem: EmotePairItem,
    )
  }
}

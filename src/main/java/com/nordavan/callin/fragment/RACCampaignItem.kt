/*
 * Holds the typed result of a GraphQL fragment on a campaign: its script, billing, product details
 * and overlay, as immutable data classes.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class RACCampaignItem(
  val id: String,
  val script: String,
  val billing: Billing,
  val product: Product,
  val overlay: Overlay
) : Fragment.Data {
  data class Billing(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Both fragment fields are nullable, so either, both or neither may be filled; __typename
     * keeps the concrete type that came back.
     */
    data class Fragments(
      val rACAvailableCampaignBillingItem: RACAvailableCampaignBillingItem?,
      val rACEligibleCampaignBillingItem: RACEligibleCampaignBillingItem?
    )
  }

  data class Overlay(
    val script: String
  )

  data class Product(
    val brand: String,
    val name: String,
    val link: String
  )
}

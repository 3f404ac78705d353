/*
 * Holds campaign billing values: a required cplv and a nullable offer.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class RACEligibleCampaignBillingItem(
  val cplv: Double,
  val offer: Double?
) : Fragment.Data

/*
 * Holds the fragment's three billing numbers; only max_payable_viewers may be null.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class RACAvailableCampaignBillingItem(
  val cplv: Double,
  val min_viewers: Double,
  val max_payable_viewers: Double?,
) : Fragment.Data

/*
 * Holds a deliverable fragment's parsed fields: start and optional end seconds, numeric status and
 * verification, a URL, an optional campaign with its product, and billing figures.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class RACDeliverableItem(
  val id: String,
  val start_seconds: Double,
  val status: Double,
  val end_seconds: Double?,
  val verified: Double,
  val url: String,
  val campaign: Campaign?,
  val billing: Billing
) : Fragment.Data {
  data class Campaign(
    val product: Product
  )

  data class Product(
    val brand: String,
    val name: String
  )

  data class Billing(
    val earnings: Double,
    val viewers: Int,
    val cplv: Double
  )
}

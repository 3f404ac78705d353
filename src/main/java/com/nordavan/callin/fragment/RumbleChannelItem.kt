/*
 * Result of the RumbleChannelItem fragment: nullable id, required name.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class RumbleChannelItem(
  val id: String?,
  val name: String,
) : Fragment.Data

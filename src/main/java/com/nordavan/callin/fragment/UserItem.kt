/*
 * Immutable result of the UserItem fragment: a user's identity, an optional photo, a balance held
 * as integer cents and several Boolean permission flags.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class UserItem(
  val id: String,
  val displayName: String,
  val username: String,
  val photo: String?,
  val onboarded: Boolean,
  val canUseAdCenter: Boolean,
  val rumbleAccountBalanceCents: Int,
  val canUseRss: Boolean,
  val canUsePremiere: Boolean,
  val canUseAsyncCallerQueue: Boolean
) : Fragment.Data

/*
 * Holds one platform's name, icon, auth URL and whether it is connected.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class PlatformAuthItem(
  val id: String,
  val name: String,
  val icon: String,
  val authUrl: String,
  val connected: Boolean,
) : Fragment.Data

/*
 * Holds a user's basic fields; only photo may be null.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class UserBasicItem(
  val id: String,
  val displayName: String,
  val username: String,
  val photo: String?
) : Fragment.Data

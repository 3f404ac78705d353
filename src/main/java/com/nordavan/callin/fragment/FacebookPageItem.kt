/*
 * Fragment result holding a nullable id and a required name.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class FacebookPageItem(
  val id: String?,
  val name: String,
) : Fragment.Data

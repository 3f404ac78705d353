/*
 * Fragment result holding a required name and file, both strings.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class EmotePairItem(
  val name: String,
  val file: String,
) : Fragment.Data

/*
 * Immutable Caller fragment result, where only photo and url can be null.
 */
package com.nordavan.callin.fragment

data class CallerItem(
  val id: String,
  val name: String,
  val topic: String,
  val photo: String?,
  val url: String?
) : com.apollographql.apollo3.api.Fragment.Data

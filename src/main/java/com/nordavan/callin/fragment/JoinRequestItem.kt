/*
 * Declares the Kotlin data shape of the JoinRequestItem fragment: a join request with a status,
 * optional handle and photo, and its room's id.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment
import com.nordavan.callin.type.JoinRequestStatus

data class JoinRequestItem(
  val id: String,
  val status: JoinRequestStatus,
  val name: String,
  val rumbleHandle: String?,
  val photo: String?,
  val room: Room
) : Fragment.Data {
  data class Room(
    val id: String
  )
}

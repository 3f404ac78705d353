/*
 * Collects User fields in the inherited __fields map through delegated properties, then wraps that
 * map in a UserMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class UserBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * Map delegation stores each property under its own name, so id is kept under the key "id".
   */
  var id: String by __fields

  var photo: String? by __fields

  var username: String by __fields

  var onboarded: Boolean by __fields

  var canUseAdCenter: Boolean by __fields

  var canUseAsyncCallerQueue: Boolean by __fields

  var canUsePremiere: Boolean by __fields

  var canUseRss: Boolean by __fields

  var displayName: String by __fields

  var rumbleAccountBalanceCents: Int by __fields

  fun build(): UserMap = UserMap(__fields)
}

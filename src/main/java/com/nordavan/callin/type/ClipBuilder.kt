/*
 * Collects Clip field values in the inherited __fields map and wraps that map in a ClipMap on
 * build.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.ObjectBuilder
import com.nordavan.callin.type.adapter.ClipStatus_ResponseAdapter

class ClipBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  var id: String by __fields

  var title: String by __fields

  var startSec: Double by __fields

  var stopSec: Double by __fields

  var url: String? by __fields

  /**
   * createdAt and status pass through their adapters when set and read, rather than being stored
   * as given like the other fields.
   */
  var createdAt: Long by BuilderProperty(LongAdapter)

  var publishedUrl: String? by __fields

  var status: ClipStatus by BuilderProperty(ClipStatus_ResponseAdapter)

  fun build(): ClipMap = ClipMap(__fields)
}

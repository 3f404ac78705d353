/*
 * Collects Template field values in the inherited __fields map through delegated properties and
 * wraps that map in a TemplateMap on build.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class TemplateBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  var id: String by __fields

  var title: String by __fields

  var description: String by __fields

  var thumbnail: String by __fields

  /**
   * The only nullable property, so null can be stored here.
   */
  var channelId: String? by __fields

  var videoUrl: VideoUrlMap by __fields

  fun build(): TemplateMap = TemplateMap(__fields = __fields)
}

/*
 * Records a file's url in the inherited field map, and build wraps those fields as a file map.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class VideoFileBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  var url: String by __fields
  fun build(): VideoFileMap = VideoFileMap(__fields)
}

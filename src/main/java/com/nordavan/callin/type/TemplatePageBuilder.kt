/*
 * Collects TemplatePage fields into the inherited field map through delegated properties, and
 * build wraps that same map in a TemplatePageMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class TemplatePageBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var hasNextPage: Boolean by __fields

  public var cursor: String? by __fields

  public var templates: List<TemplateMap> by __fields

  public fun build(): TemplatePageMap = TemplatePageMap(
      __fields = __fields
    )
}

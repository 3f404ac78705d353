/*
 * Sets __typename before running the caller's block, so the block can still override it, then
 * builds the map.
 */
@file:JvmName("TemplatePageKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public fun BuilderScope.buildTemplatePage(block: TemplatePageBuilder.() -> Unit): TemplatePageMap {
  return TemplatePageBuilder(customScalarAdapters).apply{
    __typename = "TemplatePage"
  }.apply(block).build()
}

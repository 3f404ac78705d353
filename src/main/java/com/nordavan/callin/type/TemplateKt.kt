/*
 * Builds a TemplateMap by setting __typename before running the caller's block, which may override
 * it, then building.
 */
@file:JvmName("TemplateKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildTemplate(block: TemplateBuilder.() -> Unit): TemplateMap {
  val __builder = TemplateBuilder(customScalarAdapters)
  __builder.__typename = "Template"
  block.invoke(__builder)
  return __builder.build()
}

/*
 * Provides a builder-scope helper that fills CanvasTheme fields, plus the type's schema
 * descriptor.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

inline fun BuilderScope.buildCanvasTheme(block: CanvasThemeBuilder.() -> Unit) =
    CanvasThemeBuilder(this.customScalarAdapters).apply {
  // The type name is set before block runs.
  __typename = "CanvasTheme"
  block()
}.build()

class CanvasTheme {
  companion object {
    val type: ObjectType = ObjectType.Builder("CanvasTheme").build()
  }
}

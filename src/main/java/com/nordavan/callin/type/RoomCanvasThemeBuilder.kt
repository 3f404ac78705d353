/*
 * Stores RoomCanvasTheme fields in the inherited __fields map, keyed by property name, and wraps
 * that map as a RoomCanvasThemeMap; reading theme or isActive before setting them throws.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class RoomCanvasThemeBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  var id: String? by __fields

  var theme: CanvasThemeMap by __fields

  var isActive: Boolean by __fields

  fun build(): RoomCanvasThemeMap = RoomCanvasThemeMap(__fields)
}

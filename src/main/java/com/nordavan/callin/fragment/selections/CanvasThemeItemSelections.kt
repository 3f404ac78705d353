/*
 * Gives the compiled selection set for a canvas theme fragment. It covers identity, styling (a
 * color string and a CanvasFont enum value), switches for on-screen elements, an optional
 * background image URL and two Timestamp values. Apollo reads each entry as a field name plus a
 * schema type, and notNull() makes that field required.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.CanvasFont
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Timestamp

object CanvasThemeItemSelections {
  /**
   * Here id is built without notNull(), so a theme may arrive with no id, unlike the other canvas
   * items. backgroundImgUrl is the other nullable field. The four shouldShow flags are required
   * booleans, so a response that omits any one of them does not fit this shape.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(), 
    CompiledField.Builder(
      name = "color",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "font",
      type = CanvasFont.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "isSaved",
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "shouldShowLiveChat",
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "shouldShowDonationBanners",
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "shouldShowNames",
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "shouldShowMuteIndicators",
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "backgroundImgUrl",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "createdAt",
      type = Timestamp.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "updatedAt",
      type = Timestamp.type.notNull()
    ).build()
  )
}

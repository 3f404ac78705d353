/*
 * Lists the fields selected for a template: id, title, description and thumbnail are required,
 * while channelId may be null. videoUrl is a required object with one nested field.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.VideoUrl

object TemplateItemSelections {
  /**
   * Only s720 is selected from VideoUrl, and it is nullable, so a template may carry a videoUrl
   * object with no usable address.
   */
  private val __videoUrl: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "s720",
      type = GraphQLString.type
    ).build(),
  )

  /**
   * This list reads __videoUrl, which is why that list is declared above it, while the object
   * initialises top to bottom.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "channelId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "videoUrl",
      type = VideoUrl.type.notNull()
    ).selections(
      selections = __videoUrl
    ).build(),
  )
}

/*
 * Declares, as nested CompiledSelection lists, the fields the templates query asks for and their
 * GraphQL types. __root holds the templates field with its three variable arguments; its
 * selections are __templates (cursor, hasNextPage and the list), and each list item uses
 * __templates1, which selects __typename and spreads the TemplateItem fragment's selections on
 * type Template. The lists are declared innermost first because each property is read while the
 * next one is initialized.
 */
package com.nordavan.callin.query.content.template.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.TemplateItemSelections
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Template
import com.nordavan.callin.type.TemplatePage

public object TemplatesQuerySelections {
  /**
   * The fragment applies only when the item's type is Template, the sole possible type listed.
   */
  private val __templates1: List<CompiledSelection> = listOf(

    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Template",
      possibleTypes = listOf("Template")
    ).selections(
      selections = TemplateItemSelections.__root
    ).build()
  )

  private val __templates: List<CompiledSelection> = listOf(

    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "templates",
      type = Template.type.notNull().list().notNull()
    ).selections(
      selections = __templates1
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(

    CompiledField.Builder(
      name = "templates",
      type = TemplatePage.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "cursor",
            CompiledVariable("cursor")
        ).build(),
      CompiledArgument.Builder(
          name = "filter",
            CompiledVariable("filter")
        ).build(),
      CompiledArgument.Builder(
          name = "limit",
            CompiledVariable("limit")
        ).build()
    )).selections(
      selections = __templates
    ).build()
  )
}

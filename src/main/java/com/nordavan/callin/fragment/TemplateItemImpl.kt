/*
 * Describes the TemplateItem fragment to Apollo. adapter() returns the JSON adapter that parses
 * and writes TemplateItem, and rootField() builds a field named "data" of type Template that
 * carries the fragment's selections. The fragment takes no variables. Instances hold no state. The
 * companion Data function builds a TemplateItem from resolver-supplied values, passing the same
 * adapter and selections so the result has the same shape as parsed data.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.buildFragmentData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.selections.TemplateItemSelections
import com.nordavan.callin.type.Template
import com.nordavan.callin.type.TemplateMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class TemplateItemImpl : Fragment<TemplateItem> {
  /**
   * Any TemplateItemImpl equals any other, since there are no fields to compare; hashCode matches
   * this by hashing the class alone.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<TemplateItem> =
      TemplateItemImpl_ResponseAdapter.TemplateItem.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
    	"data",
    	Template.type as CompiledType
    )
    .selections(TemplateItemSelections.__root)
    .build()
  }

  /**
   * Writes nothing, because the fragment declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {}

  companion object {
    /**
     * With the defaults, values come from a DefaultFakeResolver over the whole schema; block, when
     * given, supplies the TemplateMap to build from, typed as "Template".
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: (BuilderScope.() -> TemplateMap)? = null
    ): TemplateItem = buildFragmentData(
      		TemplateItemImpl_ResponseAdapter.TemplateItem,
      		TemplateItemSelections.__root,
      		"Template",
      		block,
      		resolver,
      		Template.type as CompiledType,
      		__CustomScalarAdapters
      )
  }
}

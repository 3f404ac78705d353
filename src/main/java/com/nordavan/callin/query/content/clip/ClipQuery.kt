/*
 * Defines the Clip query, keyed by one clipId variable. The class supplies the operation document,
 * name and id, writes clipId through ClipQuery_VariablesAdapter, and parses the response with
 * ClipQuery_ResponseAdapter into Data. Data holds a Clip whose ClipItem fields sit under
 * fragments. rootField exposes the same selections from ClipQuerySelections, and the companion
 * Data builder reuses that adapter and those selections to fill a response from a resolver.
 */
package com.nordavan.callin.query.content.clip

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.ClipItem
import com.nordavan.callin.query.content.clip.adapter.ClipQuery_ResponseAdapter
import com.nordavan.callin.query.content.clip.adapter.ClipQuery_VariablesAdapter
import com.nordavan.callin.query.content.clip.selections.ClipQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

public data class ClipQuery(
  public val clipId: String,
) : Query<ClipQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      ClipQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() makes the root of the response be read as a JSON object.
   */
  public override fun adapter(): Adapter<Data> = ClipQuery_ResponseAdapter.Data.obj()

  /**
   * Gives the structured form of the selections written in OPERATION_DOCUMENT, rooted at a field
   * named data of the schema's Query type.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Query.type
  )
  .selections(ClipQuerySelections.__root)
  .build()

  /**
   * __typename is kept beside the fragment data. The clip's own fields (id, title, url and the
   * rest) are reached through fragments.clipItem.
   */
  public data class Clip(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public data class Fragments(
      public val clipItem: ClipItem,
    )
  }

  public data class Data(
    public val clip: Clip,
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "291a1c6466aad4c6d76ebb9a279ad709984804953bb952728958d12979c86f58"

    /**
     * The dollar signs are escaped so $clipId reaches the server as text instead of being a Kotlin
     * string template.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query Clip(\$clipId: String!) { clip(id: \$clipId) { __typename ...ClipItem } }  fragment ClipItem on Clip { id title createdAt url publishedUrl startSec stopSec status }"

    public const val OPERATION_NAME: String = "Clip"

    /**
     * Values set in block go into the result. Every other field comes from the resolver, which by
     * default is a DefaultFakeResolver built over all schema types.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(ClipQuery_ResponseAdapter.Data, ClipQuerySelections.__root, "Query",
        GlobalBuilder.buildQuery(block), resolver, __CustomScalarAdapters)
  }
}

/*
 * Describes the RumbleChannels GraphQL query, which takes no variables. Its response adapter
 * parses a reply into Data, a list of RumbleChannel entries, each holding its __typename and the
 * RumbleChannelItem fragment. Because no variables exist, serializing writes nothing, and every
 * instance stands for the same request, which equals and hashCode reflect. The companion holds the
 * id, text and name that the overrides return, plus a Data builder for fabricated responses.
 */
package com.nordavan.callin.query.auth.platform

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.RumbleChannelItem
import com.nordavan.callin.query.auth.platform.adapter.RumbleChannelsQuery_ResponseAdapter
import com.nordavan.callin.query.auth.platform.selections.RumbleChannelsQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

import kotlin.Unit

class RumbleChannelsQuery : Query<RumbleChannelsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Equality rests only on the runtime class, since there are no fields to compare; hashCode
   * hashes that same class, so equal instances always share a hash code.
   */
  override fun equals(other: Any?): Boolean = other != null &&
      other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Left empty because the operation declares no variables, so nothing is written to writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = RumbleChannelsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
          CompiledField.Builder(name = "data", type = com.nordavan.callin.type.Query.type)
      .selections(RumbleChannelsQuerySelections.__root)
      .build()

  data class Data(
    val rumbleChannels: List<RumbleChannel>
  ) : Query.Data

  data class RumbleChannel(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The fragment is non-null here, unlike the nullable pair in PlatformsQuery, so each parsed
     * channel exposes its id and name through rumbleChannelItem.
     */
    data class Fragments(
      val rumbleChannelItem: RumbleChannelItem
    )
  }

  companion object {
    const val OPERATION_ID: String =
            "8bdbbeb97686b76d539cb06f32f850cb3a01e05f1db50a8e0b10e0e836791521"

    /**
     * The operation selects __typename and spreads RumbleChannelItem, whose definition (id and
     * name on RumbleChannel) is appended in the same string.
     */
    val OPERATION_DOCUMENT: String = "query RumbleChannels { rumbleChannels { __typename ...RumbleChannelItem } }  fragment RumbleChannelItem on RumbleChannel { id name }"

    const val OPERATION_NAME: String = "RumbleChannels"

    /**
     * Fabricates Data from the schema: block sets chosen fields through QueryBuilder, the resolver
     * fills the rest, and buildData parses the result along RumbleChannelsQuerySelections.__root.
     */
    fun Data(
        resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: QueryBuilder.() -> Unit = {}
    ): RumbleChannelsQuery.Data = buildData(
                RumbleChannelsQuery_ResponseAdapter.Data,
                RumbleChannelsQuerySelections.__root,
                "Query",
                GlobalBuilder.buildQuery(block),
                resolver,
                __CustomScalarAdapters
            )
  }
}

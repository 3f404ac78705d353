/*
 * Describes the Platforms GraphQL query for the Apollo client. The query carries an optional
 * redirectUri variable, which is written out through the variables adapter, and the response
 * adapter turns a reply into Data, a list of Platform entries. Each entry keeps its __typename and
 * a Fragments holder. Both fragments in that holder are nullable, because the query text spreads
 * PlatformAuthItem and CustomRtmpItem on different type conditions. The companion supplies the id,
 * text and name that the overrides return, plus a Data builder that fabricates a response from the
 * schema.
 */
package com.nordavan.callin.query.auth.platform

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CustomRtmpItem
import com.nordavan.callin.fragment.PlatformAuthItem
import com.nordavan.callin.query.auth.platform.adapter.PlatformsQuery_ResponseAdapter
import com.nordavan.callin.query.auth.platform.adapter.PlatformsQuery_VariablesAdapter
import com.nordavan.callin.query.auth.platform.selections.PlatformsQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

import kotlin.Unit

data class PlatformsQuery(

    val redirectUri: Optional<String?> = Optional.absent(),

) : Query<PlatformsQuery.Data> {

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
            PlatformsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = PlatformsQuery_ResponseAdapter.Data.obj()

    /**
     * Roots the selection tree at a data field of the schema's Query type, using the same
     * PlatformsQuerySelections.__root that the Data builder below passes to buildData.
     */
    override fun rootField(): CompiledField =
            CompiledField.Builder(name = "data", type = com.nordavan.callin.type.Query.type)
            .selections(PlatformsQuerySelections.__root)
            .build()

    data class Data(
        val platforms: List<Platform>
    ) : Query.Data

    data class Platform(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Only one of the two fields is expected per entry, matching whichever type condition the
         * returned __typename satisfies.
         */
        data class Fragments(
            val platformAuthItem: PlatformAuthItem?,
            val customRtmpItem: CustomRtmpItem?
        )
    }

    companion object {
        const val OPERATION_ID: String =
                "ac5a843516bfd41b183bb03185b645e2a63d9e06fc777f1a462272d4620ec309"

        /**
         * ${'$'} yields a literal dollar sign, so the text holds $redirectUri as a GraphQL
         * variable rather than a Kotlin string template; both fragment definitions follow the
         * operation in the same string.
         */
        val OPERATION_DOCUMENT: String = "query Platforms(${'$'}redirectUri: String) { platforms(redirectUri: ${'$'}redirectUri) { __typename ...PlatformAuthItem ...CustomRtmpItem } }  fragment PlatformAuthItem on PlatformAuth { id name icon authUrl connected }  fragment CustomRtmpItem on CustomRtmp { id name icon url streamKey }"

        const val OPERATION_NAME: String = "Platforms"

        /**
         * Builds Data without a server: block sets fields through QueryBuilder, the resolver (by
         * default one over all schema types) fills in what block leaves unset, and buildData reads
         * the result through the response adapter along the root selections.
         */
        fun Data(
            resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
            block: QueryBuilder.() -> Unit = {}
        ): PlatformsQuery.Data = buildData(
            PlatformsQuery_ResponseAdapter.Data,
            PlatformsQuerySelections.__root,
            "Query",
            GlobalBuilder.buildQuery(block),
            resolver,
            __CustomScalarAdapters
        )
    }
}

/*
 * Defines a GraphQL mutation that sends a CreateCanvasMediaImageInput and reads back the created
 * media item through the CanvasMediaItem fragment. The Apollo runtime uses id, document and name
 * to identify the operation, serializeVariables to write the input, and adapter and rootField to
 * parse the reply into Data. The companion Data function builds a Data value from the schema with
 * no server.
 */
package com.nordavan.callin.mutation.content.room.canvas.media

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CanvasMediaItem
import com.nordavan.callin.mutation.content.room.canvas.media.adapter.CreateCanvasMediaImageMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.adapter.CreateCanvasMediaImageMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.selections.CreateCanvasMediaImageMutationSelections
import com.nordavan.callin.type.CreateCanvasMediaImageInput
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation
import java.io.IOException

/**
 * The input is the only variable, and being a data class, equality and hashCode come from it
 * alone.
 */
data class CreateCanvasMediaImageMutation(
    val input: CreateCanvasMediaImageInput,
) : Mutation<CreateCanvasMediaImageMutation.Data> {

    data class Data(
        val createCanvasMediaImage: CreateCanvasMediaImage,
    ) : Mutation.Data

    /**
     * __typename holds the concrete server type, while the item's fields are read through
     * fragments.canvasMediaItem.
     */
    data class CreateCanvasMediaImage(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val canvasMediaItem: CanvasMediaItem,
        )
    }

    companion object {
        const val OPERATION_ID: String =
            "9022d54c64e42bc8b1f70a6cf6482f6478da8e6b6ea24c4b09a167e24898aeee"

        /**
         * Each ${"$"} yields a literal dollar sign, so $input reaches the server as a GraphQL
         * variable rather than a Kotlin template. The text carries all three media fragments
         * because CanvasMediaItem spreads each one.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation CreateCanvasMediaImage(${"$"}input: CreateCanvasMediaImageInput!) { createCanvasMediaImage(input: ${"$"}input) { __typename ...CanvasMediaItem } }  fragment CanvasMediaImageItem on CanvasMediaImage { id name mediaId mediaUrl horizontalAlignment verticalAlignment durationSec createdAt updatedAt isSaved }  fragment CanvasMediaVideoItem on CanvasMediaVideo { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment CanvasMediaSoundItem on CanvasMediaSound { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment CanvasMediaItem on CanvasMedia { __typename ...CanvasMediaImageItem ...CanvasMediaVideoItem ...CanvasMediaSoundItem }"

        const val OPERATION_NAME: String = "CreateCanvasMediaImage"

        /**
         * Values set in block override fields, and the resolver fills the remaining fields from
         * the schema types. buildData then reads them with the same response adapter and __root
         * selections as a real reply.
         */
        @Throws(IOException::class)
        fun Data(
            resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
            block: MutationBuilder.() -> Unit = {},
        ): Data = buildData(CreateCanvasMediaImageMutation_ResponseAdapter.Data,
            CreateCanvasMediaImageMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writes the input through the variables adapter, encoding any custom scalars with
     * customScalarAdapters.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters) = CreateCanvasMediaImageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = CreateCanvasMediaImageMutation_ResponseAdapter.Data.obj()

    /**
     * The root is the "data" field of the schema's Mutation type, with the same __root selections
     * the companion Data builder uses.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.nordavan.callin.type.Mutation.type).selections(CreateCanvasMediaImageMutationSelections.__root).build()
}

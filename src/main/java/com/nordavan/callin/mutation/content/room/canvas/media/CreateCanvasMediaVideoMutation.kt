/*
 * Describes a GraphQL mutation for the Apollo Kotlin client that sends one
 * CreateCanvasMediaVideoInput and reads back the created item through the CanvasMediaItem
 * fragment. The client takes the operation id, document text and name from this instance. It
 * writes the input through the variables adapter and parses the reply into Data with the response
 * adapter, whose shape must match the selections that rootField reports. The companion's Data
 * function builds a fake reply from the same adapter and selections, so the document, selections
 * and adapters have to change together.
 */
package com.nordavan.callin.mutation.content.room.canvas.media

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CanvasMediaItem
import com.nordavan.callin.mutation.content.room.canvas.media.adapter.CreateCanvasMediaVideoMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.adapter.CreateCanvasMediaVideoMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.selections.CreateCanvasMediaVideoMutationSelections
import com.nordavan.callin.type.CreateCanvasMediaVideoInput
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

data class CreateCanvasMediaVideoMutation(
    val input: CreateCanvasMediaVideoInput,
) : Mutation<CreateCanvasMediaVideoMutation.Data> {

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Passes this whole instance to the variables adapter, which reads input from it and writes
     * the $input variable.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
        CreateCanvasMediaVideoMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = CreateCanvasMediaVideoMutation_ResponseAdapter.Data.obj()

    /**
     * The root field is named data and typed as the schema's Mutation type, and its selections
     * describe what the reply holds.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = com.nordavan.callin.type.Mutation.type)
    .selections(CreateCanvasMediaVideoMutationSelections.__root).build()

    /**
     * createCanvasMediaVideo is non-null, matching the non-null field read from the reply.
     */
    data class Data(val createCanvasMediaVideo: CreateCanvasMediaVideo) : Mutation.Data

    /**
     * __typename keeps the concrete type the server returned, and fragments holds the same object
     * read as CanvasMediaItem, which covers image, video and sound variants.
     */
    data class CreateCanvasMediaVideo(
        val __typename: String,

        val fragments: Fragments,
    ) {
        data class Fragments(val canvasMediaItem: CanvasMediaItem)
    }


    companion object {
        const val OPERATION_ID: String = "80860225cccc2957f6c3084d3a52e1176dd6982b211980d55be80aab1ae07a5a"

        /**
         * The document carries every fragment that CanvasMediaItem spreads, because the whole
         * text, fragments included, is what the server receives.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation CreateCanvasMediaVideo(\$input: CreateCanvasMediaVideoInput!) { createCanvasMediaVideo(input: \$input) { __typename ...CanvasMediaItem } }  fragment CanvasMediaImageItem on CanvasMediaImage { id name mediaId mediaUrl horizontalAlignment verticalAlignment durationSec createdAt updatedAt isSaved }  fragment CanvasMediaVideoItem on CanvasMediaVideo { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment CanvasMediaSoundItem on CanvasMediaSound { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment CanvasMediaItem on CanvasMedia { __typename ...CanvasMediaImageItem ...CanvasMediaVideoItem ...CanvasMediaSoundItem }"

        const val OPERATION_NAME: String = "CreateCanvasMediaVideo"

        /**
         * Builds Data without a server: block sets chosen fields on the Mutation type and the
         * resolver fills the rest from the schema types. The result goes through the same response
         * adapter, so it has the shape of a real reply.
         */
        fun Data(
            resolver: FakeResolver = DefaultFakeResolver(types = __Schema.all),
            block: MutationBuilder.() -> Unit = { },
        ): Data = buildData(
            adapter = CreateCanvasMediaVideoMutation_ResponseAdapter.Data,
            selections = CreateCanvasMediaVideoMutationSelections.__root,
            typename = "Mutation",
            map = GlobalBuilder.buildMutation(block),
            resolver = resolver,
            customScalarAdapters = __CustomScalarAdapters,
        )
    }
}

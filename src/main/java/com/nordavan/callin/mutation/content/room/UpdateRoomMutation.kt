/*
 * Defines the UpdateRoom GraphQL mutation for Apollo Kotlin, which sends a room id and an
 * UpdateRoomInput and reads back the updated room. Apollo calls serializeVariables to write both
 * properties as the request variables. It sends either the document text or the fixed operation
 * id. It then parses the reply with the response adapter into Data, which wraps one UpdateRoom.
 * Nested platform, channel and page objects keep their __typename beside generated fragment
 * holders. The companion also builds fake Data from the schema for tests.
 */
package com.nordavan.callin.mutation.content.room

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
import com.nordavan.callin.fragment.FacebookPageItem
import com.nordavan.callin.fragment.PlatformStreamItem
import com.nordavan.callin.fragment.RumbleChannelItem
import com.nordavan.callin.mutation.content.room.adapter.UpdateRoomMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.adapter.UpdateRoomMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.selections.UpdateRoomMutationSelections
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.type.UpdateRoomInput
import com.nordavan.callin.type.Visibility
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * roomId fills $roomId and input fills $input, which the document passes to updateRoom as its id
 * and input arguments.
 */
data class UpdateRoomMutation(
    val roomId: String,
    val input: UpdateRoomInput,
) : Mutation<UpdateRoomMutation.Data> {
    /**
     * Returns the fixed id that Apollo can send in place of the full document when persisted
     * queries are in use.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The generated adapter reads roomId and input from this instance and writes them into one
        // JSON variables object.
        UpdateRoomMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so that it reads the whole response object, opening
     * and closing it around the field reads.
     */
    override fun adapter(): Adapter<Data> = UpdateRoomMutation_ResponseAdapter.Data.obj()

    /**
     * Describes the selection tree rooted at the schema's Mutation type, so that Apollo's cache
     * knows which fields the response holds.
     */
    override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.nordavan.callin.type.Mutation.type
      )
      .selections(selections = UpdateRoomMutationSelections.__root)
      .build()

    data class Data(
        val updateRoom: UpdateRoom,
    ) : Mutation.Data

    /**
     * Nullable properties match fields the document may return as null, and both lists hold
     * non-null elements.
     */
    data class UpdateRoom(
        val id: String,
        val title: String,
        val description: String,
        val requiresApproval: Boolean,
        val canvasLayout: CanvasLayout,
        val thumbnail: String?,
        val placeholderVideo: String?,
        val streamVisibilitySetting: StreamVisibilitySetting,
        val localsOnly: Boolean,
        val rumbleVisibility: Visibility,
        val platforms: List<Platform>,
        val participantSortOrder: List<String>,
        val rumbleChannel: RumbleChannel?,
        val facebookPage: FacebookPage?,
    )

    /**
     * __typename is kept next to the fragment data, and the concrete fields live in
     * Fragments.platformStreamItem.
     */
    data class Platform(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val platformStreamItem: PlatformStreamItem,
        )
    }

    data class RumbleChannel(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val rumbleChannelItem: RumbleChannelItem,
        )
    }

    data class FacebookPage(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val facebookPageItem: FacebookPageItem,
        )
    }

    companion object {
        const val OPERATION_ID: String = "466e872bf0483f172ba2e733db799516efda50bf5abb5e945f377ba3622babea"

        /**
         * The getter rebuilds the string on each access, and its selections must stay in step with
         * the response adapter and UpdateRoomMutationSelections.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation UpdateRoom(\$roomId: ID!, \$input: UpdateRoomInput!) { updateRoom(input: \$input, id: \$roomId) { id title description requiresApproval canvasLayout thumbnail placeholderVideo streamVisibilitySetting localsOnly rumbleVisibility platforms { __typename ...PlatformStreamItem } participantSortOrder rumbleChannel { __typename ...RumbleChannelItem } facebookPage { __typename ...FacebookPageItem } } }  fragment PlatformStreamItem on PlatformStream { id name icon publicUrl startedAt viewerCount status startedAt endedAt errorCode }  fragment RumbleChannelItem on RumbleChannel { id name }  fragment FacebookPageItem on FacebookPage { id name }"

        const val OPERATION_NAME: String = "UpdateRoom"


      /**
       * Unset fields in the fake Data are filled by the resolver from __Schema.all, while block
       * sets chosen values through MutationBuilder.
       */
      fun Data(
        resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: MutationBuilder.() -> Unit = {},
      ): Data = buildData(UpdateRoomMutation_ResponseAdapter.Data, UpdateRoomMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
    }
}

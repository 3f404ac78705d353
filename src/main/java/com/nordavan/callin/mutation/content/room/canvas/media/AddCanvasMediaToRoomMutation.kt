/*
 * Sends one GraphQL mutation that takes a room ID and a canvas media ID and reads back the
 * resulting room through the RoomItem fragment. The Apollo runtime reads id(), document() and
 * name() to build the request, calls serializeVariables to write the two IDs, and parses the reply
 * with adapter() into Data. rootField() gives the compiled selection tree that cache code walks
 * over the same response. The companion object holds the fixed operation constants and a helper
 * that builds fake Data from the schema for tests.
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
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.mutation.content.room.canvas.media.adapter.AddCanvasMediaToRoomMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.adapter.AddCanvasMediaToRoomMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.selections.AddCanvasMediaToRoomMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * Both properties are non-null to match the ID! variables in the document, and as a data class two
 * instances with the same IDs are equal.
 */
data class AddCanvasMediaToRoomMutation(
    val roomId: String,
    val canvasMediaId: String
) : Mutation<AddCanvasMediaToRoomMutation.Data> {
    /**
     * Returns the fixed hash constant rather than computing one, so the ID stays the same for
     * every instance whatever its variables.
     */
    override fun id(): String = OPERATION_ID

    /**
     * The text carries every fragment that RoomItem reaches, directly or through nested spreads,
     * because the server needs each fragment definition to resolve the ...RoomItem spread.
     */
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The generated adapter writes the values under the names roomId and canvasMediaId, which
        // must stay in step with the $roomId and $canvasMediaId variables in the document.
        AddCanvasMediaToRoomMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so it reads the reply's data JSON object into Data.
     */
    override fun adapter(): Adapter<Data> = AddCanvasMediaToRoomMutation_ResponseAdapter.Data.obj()

    /**
     * Typed as the schema's Mutation root with the generated selections, so the tree mirrors the
     * document's top-level field.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", type = com.nordavan.callin.type.Mutation.type)
    .selections(AddCanvasMediaToRoomMutationSelections.__root)
    .build()

    /**
     * Holds the single top-level field and is non-null, matching the one root selection in the
     * document.
     */
    data class Data(
        val addCanvasMediaToRoom: AddCanvasMediaToRoom
    ) : Mutation.Data

    /**
     * __typename is kept because the document requests it next to the fragment spread, and the
     * room fields themselves sit in fragments.
     */
    data class AddCanvasMediaToRoom(
        val __typename: String,
        val fragments: Fragments,
    ) {
        /**
         * The ...RoomItem spread has no type condition beyond Room, so the parsed fragment is
         * always present here.
         */
        data class Fragments(
            val roomItem: RoomItem
        )
    }

    companion object {
        const val OPERATION_ID: String = "d0c95bab85422e90e5c96e482bfa46bb7aace027182d45ed94162257d7345fc7"

        /**
         * Must equal the operation name written after the mutation keyword in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "AddCanvasMediaToRoom"

        /**
         * A getter rather than a const, so the string is returned fresh on each access. The \$
         * escapes stop Kotlin from reading $roomId as a template. Inside RoomItem, joinRequests is
         * fixed to status PENDING, limit 100 and cursor null, so callers cannot page through join
         * requests with this operation.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation AddCanvasMediaToRoom(\$roomId: ID!, \$canvasMediaId: ID!) { addCanvasMediaToRoom(roomId: \$roomId, canvasMediaId: \$canvasMediaId) { __typename ...RoomItem } }  fragment UserBasicItem on User { id displayName username photo }  fragment JoinRequestItem on JoinRequest { id status name rumbleHandle photo room { id } }  fragment PlatformStreamItem on PlatformStream { id name icon publicUrl startedAt viewerCount status startedAt endedAt errorCode }  fragment StreamItem on Stream { id status startedAt endedAt startingIn startingAt abortingIn abortingAt }  fragment EmotePairItem on EmotePair { name file }  fragment CanvasThemeItem on CanvasTheme { id color font name isSaved shouldShowLiveChat shouldShowDonationBanners shouldShowNames shouldShowMuteIndicators backgroundImgUrl createdAt updatedAt }  fragment RoomCanvasThemeItem on RoomCanvasTheme { id theme { __typename ...CanvasThemeItem } isActive }  fragment CanvasTextItem on CanvasText { id content verticalAlignment durationSec createdAt updatedAt hasBackground isMarquee isSaved }  fragment RoomCanvasTextItem on RoomCanvasText { id isActive secondsRemainingIfActive attachedAt text { __typename ...CanvasTextItem } }  fragment CanvasMediaImageItem on CanvasMediaImage { id name mediaId mediaUrl horizontalAlignment verticalAlignment durationSec createdAt updatedAt isSaved }  fragment RoomCanvasMediaImageItem on RoomCanvasMediaImage { id isActive attachedAt media { __typename ...CanvasMediaImageItem } }  fragment CanvasMediaVideoItem on CanvasMediaVideo { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaVideoItem on RoomCanvasMediaVideo { id isActive attachedAt media { __typename ...CanvasMediaVideoItem } }  fragment CanvasMediaSoundItem on CanvasMediaSound { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaSoundItem on RoomCanvasMediaSound { id isActive attachedAt media { __typename ...CanvasMediaSoundItem } }  fragment RoomCanvasMediaItem on RoomCanvasMedia { id isActive attachedAt media { __typename ...CanvasMediaImageItem ...CanvasMediaVideoItem ...CanvasMediaSoundItem } }  fragment RACDeliverableItem on RACDeliverable { id start_seconds status end_seconds verified url campaign { product { brand name } } billing { earnings viewers cplv } }  fragment RACAvailableCampaignBillingItem on RACAvailableCampaignBilling { cplv min_viewers max_payable_viewers }  fragment RACEligibleCampaignBillingItem on RACEligibleCampaignBilling { cplv offer }  fragment RACCampaignItem on RACCampaign { id script billing { __typename ...RACAvailableCampaignBillingItem ...RACEligibleCampaignBillingItem } product { brand name link } overlay { script } }  fragment CanvasItem on Canvas { id labelText labelIsMarquee labelHasBackground imageOverlayUrl layout chatMessagePinned { id platform platformIcon senderId senderUrl content timestamp expireAt emotes { __typename ...EmotePairItem } } themeActive { __typename ...RoomCanvasThemeItem } themeUnsaved { __typename ...RoomCanvasThemeItem } themeSaved { __typename ...RoomCanvasThemeItem } textActive { __typename ...RoomCanvasTextItem } textSaved { __typename ...RoomCanvasTextItem } textUnsaved { __typename ...RoomCanvasTextItem } mediaImageActive { __typename ...RoomCanvasMediaImageItem } mediaVideoActive { __typename ...RoomCanvasMediaVideoItem } mediaSoundActive { __typename ...RoomCanvasMediaSoundItem } mediaSaved { __typename ...RoomCanvasMediaItem } mediaUnsaved { __typename ...RoomCanvasMediaItem } activeDeliverable { __typename ...RACDeliverableItem } activeCampaign { __typename ...RACCampaignItem } }  fragment RumbleChannelItem on RumbleChannel { id name }  fragment FacebookPageItem on FacebookPage { id name }  fragment RoomItem on Room { access { livekitToken livekitUrl } id requiresApproval title scheduledAt rumbleStreamKeyExpiresAt queueLink isPremiere localsOnly rumbleVisibility callerQueue { isOpen } user { __typename ...UserBasicItem } joinRequests(status: PENDING, limit: 100, cursor: null) { __typename ... on JoinRequestsPage { joinRequests { __typename ...JoinRequestItem } } } joinRequestsCount thumbnail placeholderVideo link platforms { __typename ...PlatformStreamItem } description canvasLayout participantSortOrder streamVisibilitySetting stream { __typename ...StreamItem } canvas { __typename ...CanvasItem } rumbleChannel { __typename ...RumbleChannelItem } facebookPage { __typename ...FacebookPageItem } }"

        // Builds a fake Data instance from the given resolver and mutation builder block
        fun Data(
            resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
            block: MutationBuilder.() -> Unit = {}
        ): Data = buildData(
            AddCanvasMediaToRoomMutation_ResponseAdapter.Data,
            AddCanvasMediaToRoomMutationSelections.__root,
            "Mutation",
            GlobalBuilder.buildMutation(block),
            resolver,
            __CustomScalarAdapters,
        )
    }
}

/*
 * Describes one GraphQL mutation for the Apollo Kotlin runtime, which attaches a canvas text to a
 * room and reads the room back. An instance holds the two ID variables. serializeVariables passes
 * them to the variables adapter for the request, and adapter() turns the response JSON into Data,
 * whose single field carries a __typename and the RoomItem fragment. rootField gives the runtime
 * the same response shape as a tree of compiled selections. The companion keeps the operation's
 * id, name and full text, plus a builder that makes fake Data without any network call.
 */
package com.nordavan.callin.mutation.content.room.canvas.text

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
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.mutation.content.room.canvas.text.adapter.AddCanvasTextToRoomMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.text.adapter.AddCanvasTextToRoomMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.canvas.text.selections.AddCanvasTextToRoomMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * Adds a canvas text to a room.
 *
 * Returns the room – see `RoomItem` for the full shape.
 */
data class AddCanvasTextToRoomMutation(
  val roomId: String,
  val canvasTextId: String
) : Mutation<AddCanvasTextToRoomMutation.Data> {
  /**
   * Returns the fixed operation id, which the runtime can send to a server that identifies
   * operations by id; it and OPERATION_DOCUMENT must describe the same operation.
   */
  override fun id(): String = OPERATION_ID

  /**
   * The full query text, including every fragment it spreads, so the server can run the mutation
   * from the text alone.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes roomId and canvasTextId as JSON variables; both are declared ID! in the document, so
   * both Kotlin properties are non-null Strings.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddCanvasTextToRoomMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data field adapter so it reads and writes an enclosing JSON object; this is
   * the path by which a response becomes Data.
   */
  override fun adapter(): Adapter<Data> = AddCanvasTextToRoomMutation_ResponseAdapter.Data.obj()

  /**
   * Root of the compiled selection tree, named "data" and typed as the schema's Mutation; its
   * selections must mirror the document, or the runtime's view of the response drifts from what
   * the server returns.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.nordavan.callin.type.Mutation.type
  )
    .selections(AddCanvasTextToRoomMutationSelections.__root)
    .build()

  /**
   * Holds a single non-null field because the document selects only addCanvasTextToRoom at the top
   * level.
   */
  data class Data(
    val addCanvasTextToRoom: AddCanvasTextToRoom
  ) : Mutation.Data

  /**
   * The selection has only __typename and the ...RoomItem spread, so every room field is reached
   * through fragments.roomItem rather than directly.
   */
  data class AddCanvasTextToRoom(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Groups the fragment data; adding another spread to the document would add a matching
     * property here.
     */
    data class Fragments(
      val roomItem: RoomItem
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "812aaa08f19fe1f59b19a5167d08b848a9927593cbef33cc413e1657036aa177"

    /**
     * Must equal the name after "mutation" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "AddCanvasTextToRoom"

    /**
     * A getter rather than a const, so each read returns the same literal. Besides the mutation,
     * the text defines every fragment that RoomItem reaches directly or indirectly, because
     * GraphQL rejects a spread whose fragment is not defined in the same document. Within
     * RoomItem, joinRequests asks only for PENDING requests, with limit 100 and a null cursor.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation AddCanvasTextToRoom(\$roomId: ID!, \$canvasTextId: ID!) { addCanvasTextToRoom(roomId: \$roomId, canvasTextId: \$canvasTextId) { __typename ...RoomItem } }  fragment UserBasicItem on User { id displayName username photo }  fragment JoinRequestItem on JoinRequest { id status name rumbleHandle photo room { id } }  fragment PlatformStreamItem on PlatformStream { id name icon publicUrl startedAt viewerCount status startedAt endedAt errorCode }  fragment StreamItem on Stream { id status startedAt endedAt startingIn startingAt abortingIn abortingAt }  fragment EmotePairItem on EmotePair { name file }  fragment CanvasThemeItem on CanvasTheme { id color font name isSaved shouldShowLiveChat shouldShowDonationBanners shouldShowNames shouldShowMuteIndicators backgroundImgUrl createdAt updatedAt }  fragment RoomCanvasThemeItem on RoomCanvasTheme { id theme { __typename ...CanvasThemeItem } isActive }  fragment CanvasTextItem on CanvasText { id content verticalAlignment durationSec createdAt updatedAt hasBackground isMarquee isSaved }  fragment RoomCanvasTextItem on RoomCanvasText { id isActive secondsRemainingIfActive attachedAt text { __typename ...CanvasTextItem } }  fragment CanvasMediaImageItem on CanvasMediaImage { id name mediaId mediaUrl horizontalAlignment verticalAlignment durationSec createdAt updatedAt isSaved }  fragment RoomCanvasMediaImageItem on RoomCanvasMediaImage { id isActive attachedAt media { __typename ...CanvasMediaImageItem } }  fragment CanvasMediaVideoItem on CanvasMediaVideo { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaVideoItem on RoomCanvasMediaVideo { id isActive attachedAt media { __typename ...CanvasMediaVideoItem } }  fragment CanvasMediaSoundItem on CanvasMediaSound { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaSoundItem on RoomCanvasMediaSound { id isActive attachedAt media { __typename ...CanvasMediaSoundItem } }  fragment RoomCanvasMediaItem on RoomCanvasMedia { id isActive attachedAt media { __typename ...CanvasMediaImageItem ...CanvasMediaVideoItem ...CanvasMediaSoundItem } }  fragment RACDeliverableItem on RACDeliverable { id start_seconds status end_seconds verified url campaign { product { brand name } } billing { earnings viewers cplv } }  fragment RACAvailableCampaignBillingItem on RACAvailableCampaignBilling { cplv min_viewers max_payable_viewers }  fragment RACEligibleCampaignBillingItem on RACEligibleCampaignBilling { cplv offer }  fragment RACCampaignItem on RACCampaign { id script billing { __typename ...RACAvailableCampaignBillingItem ...RACEligibleCampaignBillingItem } product { brand name link } overlay { script } }  fragment CanvasItem on Canvas { id labelText labelIsMarquee labelHasBackground imageOverlayUrl layout chatMessagePinned { id platform platformIcon senderId senderUrl content timestamp expireAt emotes { __typename ...EmotePairItem } } themeActive { __typename ...RoomCanvasThemeItem } themeUnsaved { __typename ...RoomCanvasThemeItem } themeSaved { __typename ...RoomCanvasThemeItem } textActive { __typename ...RoomCanvasTextItem } textSaved { __typename ...RoomCanvasTextItem } textUnsaved { __typename ...RoomCanvasTextItem } mediaImageActive { __typename ...RoomCanvasMediaImageItem } mediaVideoActive { __typename ...RoomCanvasMediaVideoItem } mediaSoundActive { __typename ...RoomCanvasMediaSoundItem } mediaSaved { __typename ...RoomCanvasMediaItem } mediaUnsaved { __typename ...RoomCanvasMediaItem } activeDeliverable { __typename ...RACDeliverableItem } activeCampaign { __typename ...RACCampaignItem } }  fragment RumbleChannelItem on RumbleChannel { id name }  fragment FacebookPageItem on FacebookPage { id name }  fragment RoomItem on Room { access { livekitToken livekitUrl } id requiresApproval title scheduledAt rumbleStreamKeyExpiresAt queueLink isPremiere localsOnly rumbleVisibility callerQueue { isOpen } user { __typename ...UserBasicItem } joinRequests(status: PENDING, limit: 100, cursor: null) { __typename ... on JoinRequestsPage { joinRequests { __typename ...JoinRequestItem } } } joinRequestsCount thumbnail placeholderVideo link platforms { __typename ...PlatformStreamItem } description canvasLayout participantSortOrder streamVisibilitySetting stream { __typename ...StreamItem } canvas { __typename ...CanvasItem } rumbleChannel { __typename ...RumbleChannelItem } facebookPage { __typename ...FacebookPageItem } }"

    /**
     * Builds Data from the same adapter and selections as a real response. Fields set in block
     * through MutationBuilder are used as given; all other fields are filled by the resolver,
     * which by default derives fake values from the schema types in __Schema.all.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = { }
    ): Data = buildData(AddCanvasTextToRoomMutation_ResponseAdapter.Data,
        AddCanvasTextToRoomMutationSelections.__root, "Mutation",
        GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}

/*
 * Creates a room join request through a GraphQL mutation and returns the new request together with
 * its room. Apollo sends the operation using id(), document() and name(), and writes the single
 * input variable through serializeVariables. It then parses the response through adapter() into
 * Data. Data holds a CreateJoinRequest, which carries JoinRequestItem fields and a Room carrying
 * RoomItem fields. rootField() gives the same response shape as compiled selections for Apollo's
 * cache. The companion object holds the operation constants and a builder that fills Data with
 * fake values from the schema.
 */
package com.nordavan.callin.mutation.content.room.joinrequest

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
import com.nordavan.callin.fragment.JoinRequestItem
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.mutation.content.room.joinrequest.adapter.CreateJoinRequestMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.joinrequest.adapter.CreateJoinRequestMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.joinrequest.selections.CreateJoinRequestMutationSelections
import com.nordavan.callin.type.JoinRequestInput
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * input is the only variable the operation takes, and it fills $input in the document. Because
 * this is a data class, two mutations with equal inputs compare as equal.
 */
data class CreateJoinRequestMutation(
  val input: JoinRequestInput,
) : Mutation<CreateJoinRequestMutation.Data> {
  /**
   * Returns the fixed identifier in OPERATION_ID. Apollo can send this identifier in place of the
   * full text when persisted queries are in use.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Hands this instance to the generated variables adapter, which writes input as the $input
   * variable. customScalarAdapters is passed through so that any custom scalars inside
   * JoinRequestInput are encoded.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit = CreateJoinRequestMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data adapter so that it reads a JSON object, which here is the response's data
   * payload.
   */
  override fun adapter(): Adapter<Data> = CreateJoinRequestMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the selection tree rooted at the schema's Mutation type under the name data. Apollo's
   * normalized cache walks this tree, so it must match the fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type,
  )
  .selections(CreateJoinRequestMutationSelections.__root)
  .build()

  /**
   * Typed form of the data payload. Its one property mirrors the single root field in the
   * document.
   */
  data class Data(
    val createJoinRequest: CreateJoinRequest,
  ) : Mutation.Data

  /**
   * The created join request. __typename is read from the same JSON object as the fragment fields.
   * room is parsed from the nested room selection.
   */
  data class CreateJoinRequest(
    val __typename: String,
    val room: Room,
    val fragments: Fragments,
  ) {
    /**
     * Holds the JoinRequestItem fields, which are read from the createJoinRequest object itself
     * and not from a nested key.
     */
    data class Fragments(
      val joinRequestItem: JoinRequestItem,
    )
  }

  /**
   * The room selected under createJoinRequest. It is declared at the operation level, not inside
   * CreateJoinRequest, and its Fragments wrapper carries the RoomItem fields.
   */
  data class Room(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val roomItem: RoomItem,
    )
  }

  /**
   * Holds the operation constants that id(), document() and name() return, plus a fake-data
   * factory for building test responses.
   */
  companion object {
    const val OPERATION_ID: String =
        "ff88ec45d7d912fc928ecdc95b52b71128e7533add871b588757a00a07b9abee"

    /**
     * The text defines every fragment reachable from JoinRequestItem and RoomItem, because a
     * GraphQL document must define each fragment it spreads. For example, RoomItem spreads
     * CanvasItem, which spreads RoomCanvasThemeItem, which in turn spreads CanvasThemeItem, so all
     * four appear here. The dollar signs are escaped so that Kotlin keeps $input as literal text
     * instead of interpolating it.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateJoinRequest(\$input: JoinRequestInput!) { createJoinRequest(input: \$input) { __typename ...JoinRequestItem room { __typename ...RoomItem } } }  fragment JoinRequestItem on JoinRequest { id status name rumbleHandle photo room { id } }  fragment UserBasicItem on User { id displayName username photo }  fragment PlatformStreamItem on PlatformStream { id name icon publicUrl startedAt viewerCount status startedAt endedAt errorCode }  fragment StreamItem on Stream { id status startedAt endedAt startingIn startingAt abortingIn abortingAt }  fragment EmotePairItem on EmotePair { name file }  fragment CanvasThemeItem on CanvasTheme { id color font name isSaved shouldShowLiveChat shouldShowDonationBanners shouldShowNames shouldShowMuteIndicators backgroundImgUrl createdAt updatedAt }  fragment RoomCanvasThemeItem on RoomCanvasTheme { id theme { __typename ...CanvasThemeItem } isActive }  fragment CanvasTextItem on CanvasText { id content verticalAlignment durationSec createdAt updatedAt hasBackground isMarquee isSaved }  fragment RoomCanvasTextItem on RoomCanvasText { id isActive secondsRemainingIfActive attachedAt text { __typename ...CanvasTextItem } }  fragment CanvasMediaImageItem on CanvasMediaImage { id name mediaId mediaUrl horizontalAlignment verticalAlignment durationSec createdAt updatedAt isSaved }  fragment RoomCanvasMediaImageItem on RoomCanvasMediaImage { id isActive attachedAt media { __typename ...CanvasMediaImageItem } }  fragment CanvasMediaVideoItem on CanvasMediaVideo { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaVideoItem on RoomCanvasMediaVideo { id isActive attachedAt media { __typename ...CanvasMediaVideoItem } }  fragment CanvasMediaSoundItem on CanvasMediaSound { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaSoundItem on RoomCanvasMediaSound { id isActive attachedAt media { __typename ...CanvasMediaSoundItem } }  fragment RoomCanvasMediaItem on RoomCanvasMedia { id isActive attachedAt media { __typename ...CanvasMediaImageItem ...CanvasMediaVideoItem ...CanvasMediaSoundItem } }  fragment RACDeliverableItem on RACDeliverable { id start_seconds status end_seconds verified url campaign { product { brand name } } billing { earnings viewers cplv } }  fragment RACAvailableCampaignBillingItem on RACAvailableCampaignBilling { cplv min_viewers max_payable_viewers }  fragment RACEligibleCampaignBillingItem on RACEligibleCampaignBilling { cplv offer }  fragment RACCampaignItem on RACCampaign { id script billing { __typename ...RACAvailableCampaignBillingItem ...RACEligibleCampaignBillingItem } product { brand name link } overlay { script } }  fragment CanvasItem on Canvas { id labelText labelIsMarquee labelHasBackground imageOverlayUrl layout chatMessagePinned { id platform platformIcon senderId senderUrl content timestamp expireAt emotes { __typename ...EmotePairItem } } themeActive { __typename ...RoomCanvasThemeItem } themeUnsaved { __typename ...RoomCanvasThemeItem } themeSaved { __typename ...RoomCanvasThemeItem } textActive { __typename ...RoomCanvasTextItem } textSaved { __typename ...RoomCanvasTextItem } textUnsaved { __typename ...RoomCanvasTextItem } mediaImageActive { __typename ...RoomCanvasMediaImageItem } mediaVideoActive { __typename ...RoomCanvasMediaVideoItem } mediaSoundActive { __typename ...RoomCanvasMediaSoundItem } mediaSaved { __typename ...RoomCanvasMediaItem } mediaUnsaved { __typename ...RoomCanvasMediaItem } activeDeliverable { __typename ...RACDeliverableItem } activeCampaign { __typename ...RACCampaignItem } }  fragment RumbleChannelItem on RumbleChannel { id name }  fragment FacebookPageItem on FacebookPage { id name }  fragment RoomItem on Room { access { livekitToken livekitUrl } id requiresApproval title scheduledAt rumbleStreamKeyExpiresAt queueLink isPremiere localsOnly rumbleVisibility callerQueue { isOpen } user { __typename ...UserBasicItem } joinRequests(status: PENDING, limit: 100, cursor: null) { __typename ... on JoinRequestsPage { joinRequests { __typename ...JoinRequestItem } } } joinRequestsCount thumbnail placeholderVideo link platforms { __typename ...PlatformStreamItem } description canvasLayout participantSortOrder streamVisibilitySetting stream { __typename ...StreamItem } canvas { __typename ...CanvasItem } rumbleChannel { __typename ...RumbleChannelItem } facebookPage { __typename ...FacebookPageItem } }"

    /**
     * Must match the operation name written after "mutation" in OPERATION_DOCUMENT, since name()
     * reports it for this operation.
     */
    const val OPERATION_NAME: String = "CreateJoinRequest"

    // Builds fake response data for this mutation from the schema
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(
      CreateJoinRequestMutation_ResponseAdapter.Data,
      CreateJoinRequestMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}

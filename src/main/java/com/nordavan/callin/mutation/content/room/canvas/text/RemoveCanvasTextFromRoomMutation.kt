/*
 * Describes a GraphQL mutation that removes a canvas text from a room and returns the updated
 * room, for use with the Apollo Kotlin runtime. The two constructor arguments become the operation
 * variables, and the response adapter decodes the reply into Data. Data wraps one
 * RemoveCanvasTextFromRoom whose fields come only from the RoomItem fragment. The companion holds
 * the operation's id, name and full text, plus a builder for fake Data.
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
import com.nordavan.callin.mutation.content.room.canvas.text.adapter.RemoveCanvasTextFromRoomMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.text.adapter.RemoveCanvasTextFromRoomMutation_VariablesAdapter
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.buildMutation

/**
 * These suppressions cover patterns used below, such as underscore-prefixed names like __typename
 * and __root and fully qualified type references.
 */
@Suppress(
  "Unused",
  "Suppress",
  "RemoveRedundantQualifierName",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveExplicitTypeArguments",
  "LiftReturnOrAssignment",
  "ClassName",
  "REDUNDANT_PROJECTION",
  "DEPRECATION"
)
/**
 * Both values fill the ID! variables $roomId and $canvasTextId in OPERATION_DOCUMENT, so the two
 * property names must stay in step with the variables adapter.
 */
data class RemoveCanvasTextFromRoomMutation(
  val roomId: String,
  val canvasTextId: String,
) : Mutation<RemoveCanvasTextFromRoomMutation.Data> {
  /**
   * Returns the fixed OPERATION_ID string, which stays the same for every instance regardless of
   * its variables.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Hands the whole instance to the variables adapter, which writes roomId and canvasTextId into
   * the JSON variables object sent alongside the document.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    RemoveCanvasTextFromRoomMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The obj() wrapper lets the Data adapter read and write a JSON object, so the response's data
   * object maps to Data.
   */
  public override fun adapter(): Adapter<Data> = RemoveCanvasTextFromRoomMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the response root as a field named data, typed as the schema's Mutation, with the
   * selection tree attached so code can walk the response shape without parsing the document text.
   */
  public override fun rootField(): CompiledField {
    return CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type
    
    )
    .selections(com.nordavan.callin.mutation.content.room.canvas.text.selections.RemoveCanvasTextFromRoomMutationSelections.__root)
    .build()
  }

  /**
   * The field is non-nullable, matching the single top-level selection removeCanvasTextFromRoom in
   * the document.
   */
  data class Data(
    val removeCanvasTextFromRoom: RemoveCanvasTextFromRoom,
  ) : Mutation.Data

  /**
   * The document selects only __typename and ...RoomItem at this level, so every room field is
   * reached through fragments.roomItem.
   */
  data class RemoveCanvasTextFromRoom(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    data class Fragments(
      val roomItem: RoomItem,
    )
  }

  /**
   * This Data function shares its name with the nested class but takes a resolver and a
   * MutationBuilder block instead of the field. Through buildData it fills every selected field,
   * using values from the block where given and from the resolver otherwise, so tests can get a
   * full Data without a server.
   */
  companion object {
    /**
     * Builds a [Data] object with values supplied by [resolver]
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(com.nordavan.callin.type.__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): RemoveCanvasTextFromRoomMutation.Data = buildData(
      RemoveCanvasTextFromRoomMutation_ResponseAdapter.Data,
      com.nordavan.callin.mutation.content.room.canvas.text.selections.RemoveCanvasTextFromRoomMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters
    )

    public const val OPERATION_ID: String = "3318cbd1d3bc0336d4313e5e5dc9d80f240b914a4ac41202d4d42a7d675c0e4b"

    /**
     * A getter builds this string on each access, and ${'$'} emits a literal dollar sign, so
     * ${'$'}roomId becomes $roomId rather than a Kotlin string template. The text also carries
     * RoomItem and every fragment it reaches, down to canvas, media and campaign items. Any edit
     * to those selections must match the response adapter, or parsing of the reply will no longer
     * line up with it.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation RemoveCanvasTextFromRoom(${'$'}roomId: ID!, ${'$'}canvasTextId: ID!) { removeCanvasTextFromRoom(roomId: ${'$'}roomId, canvasTextId: ${'$'}canvasTextId) { __typename ...RoomItem } }  fragment UserBasicItem on User { id displayName username photo }  fragment JoinRequestItem on JoinRequest { id status name rumbleHandle photo room { id } }  fragment PlatformStreamItem on PlatformStream { id name icon publicUrl startedAt viewerCount status startedAt endedAt errorCode }  fragment StreamItem on Stream { id status startedAt endedAt startingIn startingAt abortingIn abortingAt }  fragment EmotePairItem on EmotePair { name file }  fragment CanvasThemeItem on CanvasTheme { id color font name isSaved shouldShowLiveChat shouldShowDonationBanners shouldShowNames shouldShowMuteIndicators backgroundImgUrl createdAt updatedAt }  fragment RoomCanvasThemeItem on RoomCanvasTheme { id theme { __typename ...CanvasThemeItem } isActive }  fragment CanvasTextItem on CanvasText { id content verticalAlignment durationSec createdAt updatedAt hasBackground isMarquee isSaved }  fragment RoomCanvasTextItem on RoomCanvasText { id isActive secondsRemainingIfActive attachedAt text { __typename ...CanvasTextItem } }  fragment CanvasMediaImageItem on CanvasMediaImage { id name mediaId mediaUrl horizontalAlignment verticalAlignment durationSec createdAt updatedAt isSaved }  fragment RoomCanvasMediaImageItem on RoomCanvasMediaImage { id isActive attachedAt media { __typename ...CanvasMediaImageItem } }  fragment CanvasMediaVideoItem on CanvasMediaVideo { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaVideoItem on RoomCanvasMediaVideo { id isActive attachedAt media { __typename ...CanvasMediaVideoItem } }  fragment CanvasMediaSoundItem on CanvasMediaSound { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaSoundItem on RoomCanvasMediaSound { id isActive attachedAt media { __typename ...CanvasMediaSoundItem } }  fragment RoomCanvasMediaItem on RoomCanvasMedia { id isActive attachedAt media { __typename ...CanvasMediaImageItem ...CanvasMediaVideoItem ...CanvasMediaSoundItem } }  fragment RACDeliverableItem on RACDeliverable { id start_seconds status end_seconds verified url campaign { product { brand name } } billing { earnings viewers cplv } }  fragment RACAvailableCampaignBillingItem on RACAvailableCampaignBilling { cplv min_viewers max_payable_viewers }  fragment RACEligibleCampaignBillingItem on RACEligibleCampaignBilling { cplv offer }  fragment RACCampaignItem on RACCampaign { id script billing { __typename ...RACAvailableCampaignBillingItem ...RACEligibleCampaignBillingItem } product { brand name link } overlay { script } }  fragment CanvasItem on Canvas { id labelText labelIsMarquee labelHasBackground imageOverlayUrl layout chatMessagePinned { id platform platformIcon senderId senderUrl content timestamp expireAt emotes { __typename ...EmotePairItem } } themeActive { __typename ...RoomCanvasThemeItem } themeUnsaved { __typename ...RoomCanvasThemeItem } themeSaved { __typename ...RoomCanvasThemeItem } textActive { __typename ...RoomCanvasTextItem } textSaved { __typename ...RoomCanvasTextItem } textUnsaved { __typename ...RoomCanvasTextItem } mediaImageActive { __typename ...RoomCanvasMediaImageItem } mediaVideoActive { __typename ...RoomCanvasMediaVideoItem } mediaSoundActive { __typename ...RoomCanvasMediaSoundItem } mediaSaved { __typename ...RoomCanvasMediaItem } mediaUnsaved { __typename ...RoomCanvasMediaItem } activeDeliverable { __typename ...RACDeliverableItem } activeCampaign { __typename ...RACCampaignItem } }  fragment RumbleChannelItem on RumbleChannel { id name }  fragment FacebookPageItem on FacebookPage { id name }  fragment RoomItem on Room { access { livekitToken livekitUrl } id requiresApproval title scheduledAt rumbleStreamKeyExpiresAt queueLink isPremiere localsOnly rumbleVisibility callerQueue { isOpen } user { __typename ...UserBasicItem } joinRequests(status: PENDING, limit: 100, cursor: null) { __typename ... on JoinRequestsPage { joinRequests { __typename ...JoinRequestItem } } } joinRequestsCount thumbnail placeholderVideo link platforms { __typename ...PlatformStreamItem } description canvasLayout participantSortOrder streamVisibilitySetting stream { __typename ...StreamItem } canvas { __typename ...CanvasItem } rumbleChannel { __typename ...RumbleChannelItem } facebookPage { __typename ...FacebookPageItem } }"

    /**
     * Must equal the operation name inside OPERATION_DOCUMENT, RemoveCanvasTextFromRoom, because
     * name() returns this value as the operation's name.
     */
    public const val OPERATION_NAME: String = "RemoveCanvasTextFromRoom"
  }
}

/*
 * Defines a GraphQL mutation that removes one canvas media item from a room, identified by two ID
 * variables, and gets back the updated room. A caller builds an instance with the two IDs and
 * passes it to an Apollo client. The client reads the operation text and name from the overrides.
 * It writes the variables through the variables adapter and parses the JSON reply through the
 * response adapter into Data. The companion object holds the constant operation values and a
 * factory that assembles a Data value from a fake resolver, with no network round trip.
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
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.mutation.content.room.canvas.media.adapter.RemoveCanvasMediaFromRoomMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.adapter.RemoveCanvasMediaFromRoomMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.selections.RemoveCanvasMediaFromRoomMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.buildMutation
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

/**
 * Both properties are non-null Strings because the document declares them as ID!. As a data class,
 * two instances with the same roomId and canvasMediaId compare equal.
 */
data class RemoveCanvasMediaFromRoomMutation(
  val roomId: String,
  val canvasMediaId: String
) : Mutation<RemoveCanvasMediaFromRoomMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter reads roomId and canvasMediaId from this instance. It writes them as the
   * JSON variables object, and customScalarAdapters is passed through unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    RemoveCanvasMediaFromRoomMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads a whole JSON object for the "data" member of the
   * reply.
   */
  override fun adapter(): Adapter<Data> =
      RemoveCanvasMediaFromRoomMutation_ResponseAdapter.Data.obj()

  /**
   * Builds a field tree rooted at a field named "data" of the schema's Mutation type. Its children
   * come from the generated selections, so the tree mirrors what the document asks for.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type
  )
      .selections(RemoveCanvasMediaFromRoomMutationSelections.__root)
      .build()

  /**
   * removeCanvasMediaFromRoom is non-nullable, so the reply must carry a non-null object for that
   * field for parsing to produce a Data.
   */
  data class Data(
    val removeCanvasMediaFromRoom: RemoveCanvasMediaFromRoom
  ) : Mutation.Data

  /**
   * Only __typename is read directly. Every room field the document selects through the RoomItem
   * fragment is reached via fragments.roomItem.
   */
  data class RemoveCanvasMediaFromRoom(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val roomItem: RoomItem
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "d9bc45eff1b627a0af9c61471613b5cf72dd6408ee41e2ffbc02890ccbadf8c6"

    /**
     * The getter rebuilds the string on each access. Each ${'$'} emits a literal dollar sign so
     * that $roomId and $canvasMediaId reach the server as GraphQL variables rather than Kotlin
     * templates. The text lists every fragment reachable from RoomItem, such as CanvasItem and the
     * media item fragments, because the server needs their definitions alongside the mutation.
     * joinRequests is asked for with status PENDING, limit 100 and a null cursor.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RemoveCanvasMediaFromRoom(${'$'}roomId: ID!, ${'$'}canvasMediaId: ID!) { removeCanvasMediaFromRoom(roomId: ${'$'}roomId, canvasMediaId: ${'$'}canvasMediaId) { __typename ...RoomItem } }  fragment UserBasicItem on User { id displayName username photo }  fragment JoinRequestItem on JoinRequest { id status name rumbleHandle photo room { id } }  fragment PlatformStreamItem on PlatformStream { id name icon publicUrl startedAt viewerCount status startedAt endedAt errorCode }  fragment StreamItem on Stream { id status startedAt endedAt startingIn startingAt abortingIn abortingAt }  fragment EmotePairItem on EmotePair { name file }  fragment CanvasThemeItem on CanvasTheme { id color font name isSaved shouldShowLiveChat shouldShowDonationBanners shouldShowNames shouldShowMuteIndicators backgroundImgUrl createdAt updatedAt }  fragment RoomCanvasThemeItem on RoomCanvasTheme { id theme { __typename ...CanvasThemeItem } isActive }  fragment CanvasTextItem on CanvasText { id content verticalAlignment durationSec createdAt updatedAt hasBackground isMarquee isSaved }  fragment RoomCanvasTextItem on RoomCanvasText { id isActive secondsRemainingIfActive attachedAt text { __typename ...CanvasTextItem } }  fragment CanvasMediaImageItem on CanvasMediaImage { id name mediaId mediaUrl horizontalAlignment verticalAlignment durationSec createdAt updatedAt isSaved }  fragment RoomCanvasMediaImageItem on RoomCanvasMediaImage { id isActive attachedAt media { __typename ...CanvasMediaImageItem } }  fragment CanvasMediaVideoItem on CanvasMediaVideo { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaVideoItem on RoomCanvasMediaVideo { id isActive attachedAt media { __typename ...CanvasMediaVideoItem } }  fragment CanvasMediaSoundItem on CanvasMediaSound { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaSoundItem on RoomCanvasMediaSound { id isActive attachedAt media { __typename ...CanvasMediaSoundItem } }  fragment RoomCanvasMediaItem on RoomCanvasMedia { id isActive attachedAt media { __typename ...CanvasMediaImageItem ...CanvasMediaVideoItem ...CanvasMediaSoundItem } }  fragment RACDeliverableItem on RACDeliverable { id start_seconds status end_seconds verified url campaign { product { brand name } } billing { earnings viewers cplv } }  fragment RACAvailableCampaignBillingItem on RACAvailableCampaignBilling { cplv min_viewers max_payable_viewers }  fragment RACEligibleCampaignBillingItem on RACEligibleCampaignBilling { cplv offer }  fragment RACCampaignItem on RACCampaign { id script billing { __typename ...RACAvailableCampaignBillingItem ...RACEligibleCampaignBillingItem } product { brand name link } overlay { script } }  fragment CanvasItem on Canvas { id labelText labelIsMarquee labelHasBackground imageOverlayUrl layout chatMessagePinned { id platform platformIcon senderId senderUrl content timestamp expireAt emotes { __typename ...EmotePairItem } } themeActive { __typename ...RoomCanvasThemeItem } themeUnsaved { __typename ...RoomCanvasThemeItem } themeSaved { __typename ...RoomCanvasThemeItem } textActive { __typename ...RoomCanvasTextItem } textSaved { __typename ...RoomCanvasTextItem } textUnsaved { __typename ...RoomCanvasTextItem } mediaImageActive { __typename ...RoomCanvasMediaImageItem } mediaVideoActive { __typename ...RoomCanvasMediaVideoItem } mediaSoundActive { __typename ...RoomCanvasMediaSoundItem } mediaSaved { __typename ...RoomCanvasMediaItem } mediaUnsaved { __typename ...RoomCanvasMediaItem } activeDeliverable { __typename ...RACDeliverableItem } activeCampaign { __typename ...RACCampaignItem } }  fragment RumbleChannelItem on RumbleChannel { id name }  fragment FacebookPageItem on FacebookPage { id name }  fragment RoomItem on Room { access { livekitToken livekitUrl } id requiresApproval title scheduledAt rumbleStreamKeyExpiresAt queueLink isPremiere localsOnly rumbleVisibility callerQueue { isOpen } user { __typename ...UserBasicItem } joinRequests(status: PENDING, limit: 100, cursor: null) { __typename ... on JoinRequestsPage { joinRequests { __typename ...JoinRequestItem } } } joinRequestsCount thumbnail placeholderVideo link platforms { __typename ...PlatformStreamItem } description canvasLayout participantSortOrder streamVisibilitySetting stream { __typename ...StreamItem } canvas { __typename ...CanvasItem } rumbleChannel { __typename ...RumbleChannelItem } facebookPage { __typename ...FacebookPageItem } }"

    /**
     * Matches the operation name written after the mutation keyword in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "RemoveCanvasMediaFromRoom"

    /**
     * Assembles a Data value by running the response adapter over the root selections for the
     * "Mutation" type. The default resolver draws values from every schema type in __Schema.all,
     * and block can set chosen fields through a MutationBuilder before resolution.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {}
    ) = buildData(
      RemoveCanvasMediaFromRoomMutation_ResponseAdapter.Data,
      RemoveCanvasMediaFromRoomMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters
    )
  }
}

package com.nordavan.callin.query.content.room.joinrequest

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.JoinRequestItem
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.query.content.room.joinrequest.adapter.JoinRequestQuery_ResponseAdapter
import com.nordavan.callin.query.content.room.joinrequest.adapter.JoinRequestQuery_VariablesAdapter
import com.nordavan.callin.query.content.room.joinrequest.selections.JoinRequestQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

/**
 * Equality and hashing depend only on joinRequestId, so two instances with the same id are the
 * same operation.
 */
data class JoinRequestQuery(
  val joinRequestId: kotlin.String,
) : Query<JoinRequestQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * This writes joinRequestId as the "joinRequestId" variable, which the document declares as ID!.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    JoinRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = JoinRequestQuery_ResponseAdapter.Data.obj()

  /**
   * The root is the field "data" of type Query, with this operation's selections beneath it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Query.type
  )
    .selections(JoinRequestQuerySelections.__root)
    .build()

  /**
   * joinRequest is non-null, so a null joinRequest in the response cannot be held in this class.
   */
  data class Data(
    val joinRequest: JoinRequest,
  ) : Query.Data

  /**
   * The room here is selected again with the full RoomItem fragment. JoinRequestItem's own room
   * selection carries only id.
   */
  data class JoinRequest(
    val __typename: kotlin.String,
    val room: Room,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val joinRequestItem: JoinRequestItem,
    )
  }

  data class Room(
    val __typename: kotlin.String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val roomItem: RoomItem,
    )
  }

  companion object {
    /**
     * id() returns this, and it is paired with OPERATION_DOCUMENT, so any change to the document
     * has to move together with this value.
     */
    const val OPERATION_ID: String =
        "64d1831d6f39c16b990e0d403d28665791f92f24f54beb8df26cf0470db6907d"

    /**
     * Every fragment that JoinRequestItem and RoomItem reach must be defined in this one text,
     * because GraphQL rejects references to undefined fragments. Nested items such as CanvasItem
     * therefore pull in the whole chain. ${'$'} yields a literal dollar sign and is not a Kotlin
     * template. RoomItem's joinRequests is fixed to PENDING, limit 100 and cursor null, so a room
     * carries at most the first 100 pending requests.
     */
    val OPERATION_DOCUMENT: String
      get() = "query JoinRequest(${'$'}joinRequestId: ID!) { joinRequest(joinRequestId: ${'$'}joinRequestId) { __typename ...JoinRequestItem room { __typename ...RoomItem } } }  fragment JoinRequestItem on JoinRequest { id status name rumbleHandle photo room { id } }  fragment UserBasicItem on User { id displayName username photo }  fragment PlatformStreamItem on PlatformStream { id name icon publicUrl startedAt viewerCount status startedAt endedAt errorCode }  fragment StreamItem on Stream { id status startedAt endedAt startingIn startingAt abortingIn abortingAt }  fragment EmotePairItem on EmotePair { name file }  fragment CanvasThemeItem on CanvasTheme { id color font name isSaved shouldShowLiveChat shouldShowDonationBanners shouldShowNames shouldShowMuteIndicators backgroundImgUrl createdAt updatedAt }  fragment RoomCanvasThemeItem on RoomCanvasTheme { id theme { __typename ...CanvasThemeItem } isActive }  fragment CanvasTextItem on CanvasText { id content verticalAlignment durationSec createdAt updatedAt hasBackground isMarquee isSaved }  fragment RoomCanvasTextItem on RoomCanvasText { id isActive secondsRemainingIfActive attachedAt text { __typename ...CanvasTextItem } }  fragment CanvasMediaImageItem on CanvasMediaImage { id name mediaId mediaUrl horizontalAlignment verticalAlignment durationSec createdAt updatedAt isSaved }  fragment RoomCanvasMediaImageItem on RoomCanvasMediaImage { id isActive attachedAt media { __typename ...CanvasMediaImageItem } }  fragment CanvasMediaVideoItem on CanvasMediaVideo { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaVideoItem on RoomCanvasMediaVideo { id isActive attachedAt media { __typename ...CanvasMediaVideoItem } }  fragment CanvasMediaSoundItem on CanvasMediaSound { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaSoundItem on RoomCanvasMediaSound { id isActive attachedAt media { __typename ...CanvasMediaSoundItem } }  fragment RoomCanvasMediaItem on RoomCanvasMedia { id isActive attachedAt media { __typename ...CanvasMediaImageItem ...CanvasMediaVideoItem ...CanvasMediaSoundItem } }  fragment RACDeliverableItem on RACDeliverable { id start_seconds status end_seconds verified url campaign { product { brand name } } billing { earnings viewers cplv } }  fragment RACAvailableCampaignBillingItem on RACAvailableCampaignBilling { cplv min_viewers max_payable_viewers }  fragment RACEligibleCampaignBillingItem on RACEligibleCampaignBilling { cplv offer }  fragment RACCampaignItem on RACCampaign { id script billing { __typename ...RACAvailableCampaignBillingItem ...RACEligibleCampaignBillingItem } product { brand name link } overlay { script } }  fragment CanvasItem on Canvas { id labelText labelIsMarquee labelHasBackground imageOverlayUrl layout chatMessagePinned { id platform platformIcon senderId senderUrl content timestamp expireAt emotes { __typename ...EmotePairItem } } themeActive { __typename ...RoomCanvasThemeItem } themeUnsaved { __typename ...RoomCanvasThemeItem } themeSaved { __typename ...RoomCanvasThemeItem } textActive { __typename ...RoomCanvasTextItem } textSaved { __typename ...RoomCanvasTextItem } textUnsaved { __typename ...RoomCanvasTextItem } mediaImageActive { __typename ...RoomCanvasMediaImageItem } mediaVideoActive { __typename ...RoomCanvasMediaVideoItem } mediaSoundActive { __typename ...RoomCanvasMediaSoundItem } mediaSaved { __typename ...RoomCanvasMediaItem } mediaUnsaved { __typename ...RoomCanvasMediaItem } activeDeliverable { __typename ...RACDeliverableItem } activeCampaign { __typename ...RACCampaignItem } }  fragment RumbleChannelItem on RumbleChannel { id name }  fragment FacebookPageItem on FacebookPage { id name }  fragment RoomItem on Room { access { livekitToken livekitUrl } id requiresApproval title scheduledAt rumbleStreamKeyExpiresAt queueLink isPremiere localsOnly rumbleVisibility callerQueue { isOpen } user { __typename ...UserBasicItem } joinRequests(status: PENDING, limit: 100, cursor: null) { __typename ... on JoinRequestsPage { joinRequests { __typename ...JoinRequestItem } } } joinRequestsCount thumbnail placeholderVideo link platforms { __typename ...PlatformStreamItem } description canvasLayout participantSortOrder streamVisibilitySetting stream { __typename ...StreamItem } canvas { __typename ...CanvasItem } rumbleChannel { __typename ...RumbleChannelItem } facebookPage { __typename ...FacebookPageItem } }"

    const val OPERATION_NAME: String = "JoinRequest"

    /**
     * This builds a Data without a network call. The resolver fills every field from the full
     * schema, and block overrides chosen fields. "Query" is the typename of the root object.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(
      JoinRequestQuery_ResponseAdapter.Data,
      JoinRequestQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters
    )
  }
}

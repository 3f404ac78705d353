/*
 * Describes a GraphQL query that asks the server for one room by its ID and reads the reply into
 * typed Kotlin objects through Apollo. An instance holds only the roomId variable.
 * serializeVariables hands it to a variables adapter, and document() supplies the text sent with
 * it. adapter() reads the JSON reply into Data, whose Room carries __typename and a RoomItem
 * fragment. rootField() exposes the same selection tree from RoomQuerySelections for Apollo's
 * cache layer. The companion's Data function builds fake replies for tests without any network
 * call.
 */
package com.nordavan.callin.query.content.room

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
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.query.content.room.adapter.RoomQuery_ResponseAdapter
import com.nordavan.callin.query.content.room.adapter.RoomQuery_VariablesAdapter
import com.nordavan.callin.query.content.room.selections.RoomQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

/**
 * Fetches a room by id, with its full state selected through the [RoomItem] fragment.
 */
data class RoomQuery(val roomId: String) : Query<RoomQuery.Data> {

  /**
   * room is declared non-null, so this type has no way to hold a reply that lacks a room.
   */
  data class Data(
    val room: Room
  ) : Query.Data

  /**
   * __typename is kept because the document selects it next to the ...RoomItem spread; all other
   * room fields are reached through fragments.roomItem, not directly on this class.
   */
  data class Room(
    val __typename: String,
    val fragments: Fragments
  ) {

    /**
     * Holds one field per fragment spread on Room; only RoomItem is spread, and that fragment
     * pulls in access tokens, join requests, platforms, stream and canvas state.
     */
    data class Fragments(
      val roomItem: RoomItem
    )
  }

  /**
   * id(), document() and name() return the same companion constants for every instance; only
   * roomId differs between queries.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // Writes the value for the $roomId variable, which the document declares as ID!. For example,
    // RoomQuery("r1") sends "r1" as roomId.
    RoomQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-by-field response adapter so that it reads and writes a whole JSON
   * object.
   */
  override fun adapter(): Adapter<Data> =
    RoomQuery_ResponseAdapter.Data.obj()

  /**
   * Builds a root field named "data" of the schema's Query type, with the selections that mirror
   * the document text; the two must stay in step if either changes.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Query.type
  )
    .selections(RoomQuerySelections.__root)
    .build()

  companion object {
    // Returned by id(). Apollo can send this identifier instead of the document text for persisted
    // queries, so it and OPERATION_DOCUMENT must describe the same operation.
    const val OPERATION_ID: String =
      "9b51f3c54f35c9d242685057c4031a12b5288be520c3e9c0b8bd1a1a1c37de82"

    // Matches the operation name written in the document ("query Room"), not the class name.
    const val OPERATION_NAME: String = "Room"

    // The text defines every fragment reached from RoomItem, because GraphQL rejects a spread
    // whose fragment is not in the same document. joinRequests is fixed to PENDING with limit 100
    // and cursor null, so this query returns at most 100 pending requests and cannot page further.
    // Each \$ keeps Kotlin from treating $roomId as string interpolation.
    val OPERATION_DOCUMENT: String
      get() = "query Room(\$roomId: ID!) { room(id: \$roomId) { __typename ...RoomItem } }  fragment UserBasicItem on User { id displayName username photo }  fragment JoinRequestItem on JoinRequest { id status name rumbleHandle photo room { id } }  fragment PlatformStreamItem on PlatformStream { id name icon publicUrl startedAt viewerCount status startedAt endedAt errorCode }  fragment StreamItem on Stream { id status startedAt endedAt startingIn startingAt abortingIn abortingAt }  fragment EmotePairItem on EmotePair { name file }  fragment CanvasThemeItem on CanvasTheme { id color font name isSaved shouldShowLiveChat shouldShowDonationBanners shouldShowNames shouldShowMuteIndicators backgroundImgUrl createdAt updatedAt }  fragment RoomCanvasThemeItem on RoomCanvasTheme { id theme { __typename ...CanvasThemeItem } isActive }  fragment CanvasTextItem on CanvasText { id content verticalAlignment durationSec createdAt updatedAt hasBackground isMarquee isSaved }  fragment RoomCanvasTextItem on RoomCanvasText { id isActive secondsRemainingIfActive attachedAt text { __typename ...CanvasTextItem } }  fragment CanvasMediaImageItem on CanvasMediaImage { id name mediaId mediaUrl horizontalAlignment verticalAlignment durationSec createdAt updatedAt isSaved }  fragment RoomCanvasMediaImageItem on RoomCanvasMediaImage { id isActive attachedAt media { __typename ...CanvasMediaImageItem } }  fragment CanvasMediaVideoItem on CanvasMediaVideo { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaVideoItem on RoomCanvasMediaVideo { id isActive attachedAt media { __typename ...CanvasMediaVideoItem } }  fragment CanvasMediaSoundItem on CanvasMediaSound { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaSoundItem on RoomCanvasMediaSound { id isActive attachedAt media { __typename ...CanvasMediaSoundItem } }  fragment RoomCanvasMediaItem on RoomCanvasMedia { id isActive attachedAt media { __typename ...CanvasMediaImageItem ...CanvasMediaVideoItem ...CanvasMediaSoundItem } }  fragment RACDeliverableItem on RACDeliverable { id start_seconds status end_seconds verified url campaign { product { brand name } } billing { earnings viewers cplv } }  fragment RACAvailableCampaignBillingItem on RACAvailableCampaignBilling { cplv min_viewers max_payable_viewers }  fragment RACEligibleCampaignBillingItem on RACEligibleCampaignBilling { cplv offer }  fragment RACCampaignItem on RACCampaign { id script billing { __typename ...RACAvailableCampaignBillingItem ...RACEligibleCampaignBillingItem } product { brand name link } overlay { script } }  fragment CanvasItem on Canvas { id labelText labelIsMarquee labelHasBackground imageOverlayUrl layout chatMessagePinned { id platform platformIcon senderId senderUrl content timestamp expireAt emotes { __typename ...EmotePairItem } } themeActive { __typename ...RoomCanvasThemeItem } themeUnsaved { __typename ...RoomCanvasThemeItem } themeSaved { __typename ...RoomCanvasThemeItem } textActive { __typename ...RoomCanvasTextItem } textSaved { __typename ...RoomCanvasTextItem } textUnsaved { __typename ...RoomCanvasTextItem } mediaImageActive { __typename ...RoomCanvasMediaImageItem } mediaVideoActive { __typename ...RoomCanvasMediaVideoItem } mediaSoundActive { __typename ...RoomCanvasMediaSoundItem } mediaSaved { __typename ...RoomCanvasMediaItem } mediaUnsaved { __typename ...RoomCanvasMediaItem } activeDeliverable { __typename ...RACDeliverableItem } activeCampaign { __typename ...RACCampaignItem } }  fragment RumbleChannelItem on RumbleChannel { id name }  fragment FacebookPageItem on FacebookPage { id name }  fragment RoomItem on Room { access { livekitToken livekitUrl } id requiresApproval title scheduledAt rumbleStreamKeyExpiresAt queueLink isPremiere localsOnly rumbleVisibility callerQueue { isOpen } user { __typename ...UserBasicItem } joinRequests(status: PENDING, limit: 100, cursor: null) { __typename ... on JoinRequestsPage { joinRequests { __typename ...JoinRequestItem } } } joinRequestsCount thumbnail placeholderVideo link platforms { __typename ...PlatformStreamItem } description canvasLayout participantSortOrder streamVisibilitySetting stream { __typename ...StreamItem } canvas { __typename ...CanvasItem } rumbleChannel { __typename ...RumbleChannelItem } facebookPage { __typename ...FacebookPageItem } }"

    // Builds a fake Data for tests. The block sets fields through QueryBuilder, and the resolver
    // fills anything left unset; by default that is DefaultFakeResolver over the whole schema.
    // "Query" names the root type that buildData starts from.
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {}
    ): Data = buildData(
      RoomQuery_ResponseAdapter.Data,
      RoomQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters
    )
  }
}

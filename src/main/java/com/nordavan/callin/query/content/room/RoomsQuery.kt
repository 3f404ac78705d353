/*
 * RoomsQuery describes one Apollo GraphQL query that fetches a list of rooms, paged by an optional
 * limit and cursor. The Apollo client reads id(), document() and name() to identify and send the
 * operation. It writes the two variables through serializeVariables and parses the reply with
 * adapter() into Data. rootField() gives the same selection tree in compiled form. Each parsed
 * Room carries only its __typename and a RoomItem fragment, and the companion holds the operation
 * constants and a builder of fake Data for tests.
 */
package com.nordavan.callin.query.content.room

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.query.content.room.adapter.RoomsQuery_ResponseAdapter
import com.nordavan.callin.query.content.room.adapter.RoomsQuery_VariablesAdapter
import com.nordavan.callin.query.content.room.selections.RoomsQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

/**
 * Optional separates an argument left out (Optional.Absent, the default) from one given as null
 * (Optional.Present(null)), and both variables reach RoomsQuery_VariablesAdapter as they are; as a
 * data class, two queries with equal limit and cursor compare equal.
 */
data class RoomsQuery(
    val limit: Optional<Int?> = Optional.Absent,
    val cursor: Optional<String?> = Optional.Absent,
) : Query<RoomsQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID, so every instance reports the same id whatever its limit or
   * cursor.
   */
  override fun id(): String = OPERATION_ID

  /**
   * The returned text holds the query and every fragment it reaches through RoomItem, because a
   * fragment spread can only be resolved if its definition is in the same document.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes the whole query to the variables adapter, which reads limit and cursor from it; nothing
   * is written here directly.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RoomsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Wraps the Data response adapter with obj() so the response JSON object becomes a Data
   * instance.
   */
  override fun adapter(): Adapter<Data> = RoomsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds a new root field named "data" of the schema's Query type on each call, with the
   * selections taken from RoomsQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.nordavan.callin.type.Query.type
  )
    .selections(RoomsQuerySelections.__root)
    .build()

  /**
   * rooms is a non-null List, so a parsed response always has a list here, which may be empty.
   */
  data class Data(
    val rooms: List<Room>,
  ) : Query.Data

  /**
   * A Room keeps no fields of its own beyond __typename; its id, title, canvas and the rest are
   * reached through fragments.roomItem.
   */
  data class Room(
    val __typename: String,
    val fragments: Fragments,
  ) {
    /**
     * Holds the one fragment spread in the rooms selection, so roomItem is non-null.
     */
    data class Fragments(
      val roomItem: RoomItem,
    )
  }

  companion object {
    /**
     * The constant is returned unchanged by id().
     */
    const val OPERATION_ID: String =
        "f3565edeca1e88bc99b62ee1803079563621df7d8a553e2cd4c081a1f19cb6ee"

    /**
     * As a getter, this builds the string on each access instead of storing it in a field. Each
     * ${'$'} yields a literal dollar sign, so $limit and $cursor stay GraphQL variables and are
     * not read as Kotlin templates. The joinRequests arguments inside RoomItem (PENDING, 100,
     * null) are fixed text and do not follow this query's limit or cursor.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Rooms(${'$'}limit: Int, ${'$'}cursor: String) { rooms(limit: ${'$'}limit, cursor: ${'$'}cursor) { __typename ...RoomItem } }  fragment UserBasicItem on User { id displayName username photo }  fragment JoinRequestItem on JoinRequest { id status name rumbleHandle photo room { id } }  fragment PlatformStreamItem on PlatformStream { id name icon publicUrl startedAt viewerCount status startedAt endedAt errorCode }  fragment StreamItem on Stream { id status startedAt endedAt startingIn startingAt abortingIn abortingAt }  fragment EmotePairItem on EmotePair { name file }  fragment CanvasThemeItem on CanvasTheme { id color font name isSaved shouldShowLiveChat shouldShowDonationBanners shouldShowNames shouldShowMuteIndicators backgroundImgUrl createdAt updatedAt }  fragment RoomCanvasThemeItem on RoomCanvasTheme { id theme { __typename ...CanvasThemeItem } isActive }  fragment CanvasTextItem on CanvasText { id content verticalAlignment durationSec createdAt updatedAt hasBackground isMarquee isSaved }  fragment RoomCanvasTextItem on RoomCanvasText { id isActive secondsRemainingIfActive attachedAt text { __typename ...CanvasTextItem } }  fragment CanvasMediaImageItem on CanvasMediaImage { id name mediaId mediaUrl horizontalAlignment verticalAlignment durationSec createdAt updatedAt isSaved }  fragment RoomCanvasMediaImageItem on RoomCanvasMediaImage { id isActive attachedAt media { __typename ...CanvasMediaImageItem } }  fragment CanvasMediaVideoItem on CanvasMediaVideo { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaVideoItem on RoomCanvasMediaVideo { id isActive attachedAt media { __typename ...CanvasMediaVideoItem } }  fragment CanvasMediaSoundItem on CanvasMediaSound { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaSoundItem on RoomCanvasMediaSound { id isActive attachedAt media { __typename ...CanvasMediaSoundItem } }  fragment RoomCanvasMediaItem on RoomCanvasMedia { id isActive attachedAt media { __typename ...CanvasMediaImageItem ...CanvasMediaVideoItem ...CanvasMediaSoundItem } }  fragment RACDeliverableItem on RACDeliverable { id start_seconds status end_seconds verified url campaign { product { brand name } } billing { earnings viewers cplv } }  fragment RACAvailableCampaignBillingItem on RACAvailableCampaignBilling { cplv min_viewers max_payable_viewers }  fragment RACEligibleCampaignBillingItem on RACEligibleCampaignBilling { cplv offer }  fragment RACCampaignItem on RACCampaign { id script billing { __typename ...RACAvailableCampaignBillingItem ...RACEligibleCampaignBillingItem } product { brand name link } overlay { script } }  fragment CanvasItem on Canvas { id labelText labelIsMarquee labelHasBackground imageOverlayUrl layout chatMessagePinned { id platform platformIcon senderId senderUrl content timestamp expireAt emotes { __typename ...EmotePairItem } } themeActive { __typename ...RoomCanvasThemeItem } themeUnsaved { __typename ...RoomCanvasThemeItem } themeSaved { __typename ...RoomCanvasThemeItem } textActive { __typename ...RoomCanvasTextItem } textSaved { __typename ...RoomCanvasTextItem } textUnsaved { __typename ...RoomCanvasTextItem } mediaImageActive { __typename ...RoomCanvasMediaImageItem } mediaVideoActive { __typename ...RoomCanvasMediaVideoItem } mediaSoundActive { __typename ...RoomCanvasMediaSoundItem } mediaSaved { __typename ...RoomCanvasMediaItem } mediaUnsaved { __typename ...RoomCanvasMediaItem } activeDeliverable { __typename ...RACDeliverableItem } activeCampaign { __typename ...RACCampaignItem } }  fragment RumbleChannelItem on RumbleChannel { id name }  fragment FacebookPageItem on FacebookPage { id name }  fragment RoomItem on Room { access { livekitToken livekitUrl } id requiresApproval title scheduledAt rumbleStreamKeyExpiresAt queueLink isPremiere localsOnly rumbleVisibility callerQueue { isOpen } user { __typename ...UserBasicItem } joinRequests(status: PENDING, limit: 100, cursor: null) { __typename ... on JoinRequestsPage { joinRequests { __typename ...JoinRequestItem } } } joinRequestsCount thumbnail placeholderVideo link platforms { __typename ...PlatformStreamItem } description canvasLayout participantSortOrder streamVisibilitySetting stream { __typename ...StreamItem } canvas { __typename ...CanvasItem } rumbleChannel { __typename ...RumbleChannelItem } facebookPage { __typename ...FacebookPageItem } }"

    /**
     * Matches the operation name after "query" in OPERATION_DOCUMENT and is returned by name().
     */
    const val OPERATION_NAME: String = "Rooms"

    // Builds fake response data for tests from the query's selections
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block:
        QueryBuilder.() -> Unit = {}): Data = buildData(
      RoomsQuery_ResponseAdapter.Data,
      RoomsQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}

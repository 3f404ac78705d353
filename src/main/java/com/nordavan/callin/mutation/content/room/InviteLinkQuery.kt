/*
 * Declares an Apollo GraphQL query that looks up an invite link by its slug and returns an
 * optional session token and an optional room, whose fields come from the RoomItem fragment. The
 * query class keeps only the slug. It passes variable writing and response parsing to the
 * generated adapter objects, and it reports the operation id, text and name that Apollo needs for
 * a request. The companion object holds those constants and a builder that makes fake Data from
 * the selection tree and schema, for use in tests.
 */
package com.nordavan.callin.mutation.content.room

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.mutation.content.room.adapter.InviteLinkQuery_ResponseAdapter
import com.nordavan.callin.mutation.content.room.adapter.InviteLinkQuery_VariablesAdapter
import com.nordavan.callin.mutation.content.room.selections.InviteLinkQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.buildQuery
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

/**
 * The slug is the only variable. Because this is a data class, two queries with the same slug
 * compare equal and have the same hash code.
 */
data class InviteLinkQuery(
  val slug: String,
) : Query<InviteLinkQuery.Data> {
  /**
   * Apollo can send this id in place of the full document when persisted queries are on, so the id
   * has to match the server's stored copy of OPERATION_DOCUMENT.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The generated variables adapter reads the slug from this instance and writes it under the
   * non-null $slug variable that the document declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    InviteLinkQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads a JSON object. Parsing starts at the contents of
   * the response's data field.
   */
  override fun adapter(): Adapter<Data> = InviteLinkQuery_ResponseAdapter.Data.obj()

  /**
   * Gives Apollo the selection tree for this operation, rooted at a field named data of the
   * schema's Query type. The nested field layout comes from InviteLinkQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Query.type
  )
  .selections(selections = InviteLinkQuerySelections.__root)
  .build()

  /**
   * inviteLink is non-null, matching the generated adapter's reading of the field. A null
   * inviteLink in the response therefore fails parsing instead of producing Data.
   */
  data class Data(
    val inviteLink: InviteLink,
  ) : Query.Data

  /**
   * Both fields are nullable, so a response can carry a token without a room, a room without a
   * token, or neither.
   */
  data class InviteLink(
    val sessionToken: String?,
    val room: Room?,
  )

  /**
   * The __typename is kept because the document selects it next to the fragment spread. The
   * RoomItem fields sit in Fragments instead of being flattened into Room.
   */
  data class Room(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val roomItem: RoomItem,
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "7b244563c5dfbc7752c3a4a6e2538ca800cd859965270bfac7d67dbcb6455264"

    /**
     * This is a getter, so the text is rebuilt on each access rather than stored. It holds the
     * query together with every fragment that RoomItem pulls in, directly or through nested
     * spreads, because one request must carry all the fragment definitions it uses. The \$ escapes
     * keep Kotlin from reading $slug as a template.
     */
    val OPERATION_DOCUMENT: String get() =
      "query InviteLink(\$slug: String!) { inviteLink(slug: \$slug) { sessionToken room { __typename ...RoomItem } } }  fragment UserBasicItem on User { id displayName username photo }  fragment JoinRequestItem on JoinRequest { id status name rumbleHandle photo room { id } }  fragment PlatformStreamItem on PlatformStream { id name icon publicUrl startedAt viewerCount status startedAt endedAt errorCode }  fragment StreamItem on Stream { id status startedAt endedAt startingIn startingAt abortingIn abortingAt }  fragment EmotePairItem on EmotePair { name file }  fragment CanvasThemeItem on CanvasTheme { id color font name isSaved shouldShowLiveChat shouldShowDonationBanners shouldShowNames shouldShowMuteIndicators backgroundImgUrl createdAt updatedAt }  fragment RoomCanvasThemeItem on RoomCanvasTheme { id theme { __typename ...CanvasThemeItem } isActive }  fragment CanvasTextItem on CanvasText { id content verticalAlignment durationSec createdAt updatedAt hasBackground isMarquee isSaved }  fragment RoomCanvasTextItem on RoomCanvasText { id isActive secondsRemainingIfActive attachedAt text { __typename ...CanvasTextItem } }  fragment CanvasMediaImageItem on CanvasMediaImage { id name mediaId mediaUrl horizontalAlignment verticalAlignment durationSec createdAt updatedAt isSaved }  fragment RoomCanvasMediaImageItem on RoomCanvasMediaImage { id isActive attachedAt media { __typename ...CanvasMediaImageItem } }  fragment CanvasMediaVideoItem on CanvasMediaVideo { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaVideoItem on RoomCanvasMediaVideo { id isActive attachedAt media { __typename ...CanvasMediaVideoItem } }  fragment CanvasMediaSoundItem on CanvasMediaSound { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaSoundItem on RoomCanvasMediaSound { id isActive attachedAt media { __typename ...CanvasMediaSoundItem } }  fragment RoomCanvasMediaItem on RoomCanvasMedia { id isActive attachedAt media { __typename ...CanvasMediaImageItem ...CanvasMediaVideoItem ...CanvasMediaSoundItem } }  fragment RACDeliverableItem on RACDeliverable { id start_seconds status end_seconds verified url campaign { product { brand name } } billing { earnings viewers cplv } }  fragment RACAvailableCampaignBillingItem on RACAvailableCampaignBilling { cplv min_viewers max_payable_viewers }  fragment RACEligibleCampaignBillingItem on RACEligibleCampaignBilling { cplv offer }  fragment RACCampaignItem on RACCampaign { id script billing { __typename ...RACAvailableCampaignBillingItem ...RACEligibleCampaignBillingItem } product { brand name link } overlay { script } }  fragment CanvasItem on Canvas { id labelText labelIsMarquee labelHasBackground imageOverlayUrl layout chatMessagePinned { id platform platformIcon senderId senderUrl content timestamp expireAt emotes { __typename ...EmotePairItem } } themeActive { __typename ...RoomCanvasThemeItem } themeUnsaved { __typename ...RoomCanvasThemeItem } themeSaved { __typename ...RoomCanvasThemeItem } textActive { __typename ...RoomCanvasTextItem } textSaved { __typename ...RoomCanvasTextItem } textUnsaved { __typename ...RoomCanvasTextItem } mediaImageActive { __typename ...RoomCanvasMediaImageItem } mediaVideoActive { __typename ...RoomCanvasMediaVideoItem } mediaSoundActive { __typename ...RoomCanvasMediaSoundItem } mediaSaved { __typename ...RoomCanvasMediaItem } mediaUnsaved { __typename ...RoomCanvasMediaItem } activeDeliverable { __typename ...RACDeliverableItem } activeCampaign { __typename ...RACCampaignItem } }  fragment RumbleChannelItem on RumbleChannel { id name }  fragment FacebookPageItem on FacebookPage { id name }  fragment RoomItem on Room { access { livekitToken livekitUrl } id requiresApproval title scheduledAt rumbleStreamKeyExpiresAt queueLink isPremiere localsOnly rumbleVisibility callerQueue { isOpen } user { __typename ...UserBasicItem } joinRequests(status: PENDING, limit: 100, cursor: null) { __typename ... on JoinRequestsPage { joinRequests { __typename ...JoinRequestItem } } } joinRequestsCount thumbnail placeholderVideo link platforms { __typename ...PlatformStreamItem } description canvasLayout participantSortOrder streamVisibilitySetting stream { __typename ...StreamItem } canvas { __typename ...CanvasItem } rumbleChannel { __typename ...RumbleChannelItem } facebookPage { __typename ...FacebookPageItem } }"

    const val OPERATION_NAME: String = "InviteLink"

    /**
     * This builder is named like the Data class, so a test can write Data { ... }. The block sets
     * chosen fields through QueryBuilder, and the resolver, which defaults to one over all schema
     * types, fills any field left unset. buildData then runs the response adapter over the result
     * from the root typed "Query".
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(InviteLinkQuery_ResponseAdapter.Data, InviteLinkQuerySelections.__root,
        "Query", GlobalBuilder.buildQuery(block), resolver, __CustomScalarAdapters)
  }
}

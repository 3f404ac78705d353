package com.nordavan.callin.subscription

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.fragment.JoinRequestItem
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.subscription.adapter.JoinRequestStatusSubscription_ResponseAdapter
import com.nordavan.callin.subscription.adapter.JoinRequestStatusSubscription_VariablesAdapter
import com.nordavan.callin.subscription.selections.JoinRequestStatusSubscriptionSelections
import com.nordavan.callin.type.SubscriptionBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildSubscription

class JoinRequestStatusSubscription(
  val roomId: String
) : Subscription<JoinRequestStatusSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes roomId as `$roomId`; the document declares it ID!, so it must always be sent.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    JoinRequestStatusSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Reads the response into Data; `obj()` reads a JSON object, so an update must carry the whole
   * joinRequestStatus object.
   */
  override fun adapter(): Adapter<Data> = JoinRequestStatusSubscription_ResponseAdapter.Data.obj()

  /**
   * The root field named "data" on the Subscription type, holding this operation's selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.nordavan.callin.type.Subscription.type)
    .selections(JoinRequestStatusSubscriptionSelections.__root).build()

  data class Data(
    val joinRequestStatus: JoinRequestStatus
  ) : Subscription.Data

  /**
   * `__typename` is kept beside the fragment data because the JoinRequestItem fragment is read
   * through it.
   */
  data class JoinRequestStatus(
    val __typename: String,
    val room: Room,
    val fragments: Fragments
  ) {
    data class Fragments(
      val joinRequestItem: JoinRequestItem
    )
  }

  /**
   * The room is read through the RoomItem fragment, so it carries the full room state rather than
   * just its id.
   */
  data class Room(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val roomItem: RoomItem
    )
  }

  companion object {
    /**
     * Returned by id(); edit it whenever OPERATION_DOCUMENT changes, or anything that matches
     * operations by id will refer to a different text.
     */
    const val OPERATION_ID: String =
        "1fbffdfbab834320aec05eeea089c5e652d5ab016ed8d00231b441ffb0b5e114"

    /**
     * The `${'$'}` escapes keep Kotlin from interpolating `$roomId`, so the text carries a literal
     * GraphQL variable. Every fragment reachable from JoinRequestItem and RoomItem must stay
     * defined here, or the server rejects the document. RoomItem asks for only PENDING join
     * requests, at most 100, so each update's room lists no more than 100 of them.
     */
    val OPERATION_DOCUMENT: String
      get() = "subscription JoinRequestStatus(${'$'}roomId: ID!) { joinRequestStatus(roomId: ${'$'}roomId) { __typename ...JoinRequestItem room { __typename ...RoomItem } } }  fragment JoinRequestItem on JoinRequest { id status name rumbleHandle photo room { id } }  fragment UserBasicItem on User { id displayName username photo }  fragment PlatformStreamItem on PlatformStream { id name icon publicUrl startedAt viewerCount status startedAt endedAt errorCode }  fragment StreamItem on Stream { id status startedAt endedAt startingIn startingAt abortingIn abortingAt }  fragment EmotePairItem on EmotePair { name file }  fragment CanvasThemeItem on CanvasTheme { id color font name isSaved shouldShowLiveChat shouldShowDonationBanners shouldShowNames shouldShowMuteIndicators backgroundImgUrl createdAt updatedAt }  fragment RoomCanvasThemeItem on RoomCanvasTheme { id theme { __typename ...CanvasThemeItem } isActive }  fragment CanvasTextItem on CanvasText { id content verticalAlignment durationSec createdAt updatedAt hasBackground isMarquee isSaved }  fragment RoomCanvasTextItem on RoomCanvasText { id isActive secondsRemainingIfActive attachedAt text { __typename ...CanvasTextItem } }  fragment CanvasMediaImageItem on CanvasMediaImage { id name mediaId mediaUrl horizontalAlignment verticalAlignment durationSec createdAt updatedAt isSaved }  fragment RoomCanvasMediaImageItem on RoomCanvasMediaImage { id isActive attachedAt media { __typename ...CanvasMediaImageItem } }  fragment CanvasMediaVideoItem on CanvasMediaVideo { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaVideoItem on RoomCanvasMediaVideo { id isActive attachedAt media { __typename ...CanvasMediaVideoItem } }  fragment CanvasMediaSoundItem on CanvasMediaSound { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaSoundItem on RoomCanvasMediaSound { id isActive attachedAt media { __typename ...CanvasMediaSoundItem } }  fragment RoomCanvasMediaItem on RoomCanvasMedia { id isActive attachedAt media { __typename ...CanvasMediaImageItem ...CanvasMediaVideoItem ...CanvasMediaSoundItem } }  fragment RACDeliverableItem on RACDeliverable { id start_seconds status end_seconds verified url campaign { product { brand name } } billing { earnings viewers cplv } }  fragment RACAvailableCampaignBillingItem on RACAvailableCampaignBilling { cplv min_viewers max_payable_viewers }  fragment RACEligibleCampaignBillingItem on RACEligibleCampaignBilling { cplv offer }  fragment RACCampaignItem on RACCampaign { id script billing { __typename ...RACAvailableCampaignBillingItem ...RACEligibleCampaignBillingItem } product { brand name link } overlay { script } }  fragment CanvasItem on Canvas { id labelText labelIsMarquee labelHasBackground imageOverlayUrl layout chatMessagePinned { id platform platformIcon senderId senderUrl content timestamp expireAt emotes { __typename ...EmotePairItem } } themeActive { __typename ...RoomCanvasThemeItem } themeUnsaved { __typename ...RoomCanvasThemeItem } themeSaved { __typename ...RoomCanvasThemeItem } textActive { __typename ...RoomCanvasTextItem } textSaved { __typename ...RoomCanvasTextItem } textUnsaved { __typename ...RoomCanvasTextItem } mediaImageActive { __typename ...RoomCanvasMediaImageItem } mediaVideoActive { __typename ...RoomCanvasMediaVideoItem } mediaSoundActive { __typename ...RoomCanvasMediaSoundItem } mediaSaved { __typename ...RoomCanvasMediaItem } mediaUnsaved { __typename ...RoomCanvasMediaItem } activeDeliverable { __typename ...RACDeliverableItem } activeCampaign { __typename ...RACCampaignItem } }  fragment RumbleChannelItem on RumbleChannel { id name }  fragment FacebookPageItem on FacebookPage { id name }  fragment RoomItem on Room { access { livekitToken livekitUrl } id requiresApproval title scheduledAt rumbleStreamKeyExpiresAt queueLink isPremiere localsOnly rumbleVisibility callerQueue { isOpen } user { __typename ...UserBasicItem } joinRequests(status: PENDING, limit: 100, cursor: null) { __typename ... on JoinRequestsPage { joinRequests { __typename ...JoinRequestItem } } } joinRequestsCount thumbnail placeholderVideo link platforms { __typename ...PlatformStreamItem } description canvasLayout participantSortOrder streamVisibilitySetting stream { __typename ...StreamItem } canvas { __typename ...CanvasItem } rumbleChannel { __typename ...RumbleChannelItem } facebookPage { __typename ...FacebookPageItem } }"

    const val OPERATION_NAME: String = "JoinRequestStatus"

    /**
     * Builds fake Data for tests: fields set in `block` are used as given, and every other field
     * is filled by `resolver`, which draws from the full schema by default.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: SubscriptionBuilder.() -> Unit = {}
    ): Data = buildData(JoinRequestStatusSubscription_ResponseAdapter.Data,
        JoinRequestStatusSubscriptionSelections.__root,
        "Subscription", GlobalBuilder.buildSubscription(block), resolver, __CustomScalarAdapters)
  }
}

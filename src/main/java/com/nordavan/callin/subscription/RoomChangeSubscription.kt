/*
 * Subscribes to live changes for one room and turns each pushed payload into a Data object. The
 * companion object holds the operation's identifier, full GraphQL text and name, and the instance
 * methods hand these to the Apollo runtime. The runtime writes roomId through the variables
 * adapter, parses each response through the response adapter, and uses rootField to walk the
 * selection tree. Each nested object keeps its __typename next to a Fragments wrapper that holds
 * the shared fragment model. The Data factory builds fake instances for tests from a schema-aware
 * resolver.
 */
package com.nordavan.callin.subscription

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.FacebookPageItem
import com.nordavan.callin.fragment.PlatformStreamItem
import com.nordavan.callin.fragment.RumbleChannelItem
import com.nordavan.callin.fragment.StreamItem
import com.nordavan.callin.subscription.adapter.RoomChangeSubscription_ResponseAdapter
import com.nordavan.callin.subscription.adapter.RoomChangeSubscription_VariablesAdapter
import com.nordavan.callin.subscription.selections.RoomChangeSubscriptionSelections
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.type.SubscriptionBuilder
import com.nordavan.callin.type.Visibility
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildSubscription

/**
 * roomId is the only variable. As a data class, two subscriptions for the same room compare equal
 * and hash alike.
 */
data class RoomChangeSubscription(
  val roomId: String
) : Subscription<RoomChangeSubscription.Data> {
  /**
   * The runtime can send this fixed identifier in place of the full text when persisted queries
   * are in use.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Responses are parsed against the adapters and selections, so this text must stay in step with
   * them field for field.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Produces the variables object with a single roomId entry.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RoomChangeSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated object adapter so that it reads and writes a whole JSON object,
   * producing one Data per pushed event.
   */
  override fun adapter(): Adapter<Data> = RoomChangeSubscription_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Subscription type. Its child selections
   * mirror the document, which lets the runtime, including its normalized cache, walk a response
   * without re-reading the text.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.nordavan.callin.type.Subscription.type)
          .selections(RoomChangeSubscriptionSelections.__root)
          .build()

  /**
   * roomChange is non-nullable here, matching the non-null field the document selects at the root.
   */
  data class Data(
    val roomChange: RoomChange
  ) : Subscription.Data

  /**
   * One pushed update for the room. The document requests thumbnail, stream, rumbleChannel and
   * facebookPage as nullable, so they may arrive as null.
   */
  data class RoomChange(
    val canvasLayout: CanvasLayout,
    val description: String,
    val thumbnail: String?,
    val requiresApproval: Boolean,
    val title: String,
    val participantSortOrder: List<String>,
    val streamVisibilitySetting: StreamVisibilitySetting,
    val deleted: Boolean,
    val localsOnly: Boolean,
    val rumbleVisibility: Visibility,
    val platforms: List<Platform>,
    val stream: Stream?,
    val canvas: Canvas,
    val rumbleChannel: RumbleChannel?,
    val facebookPage: FacebookPage?
  )

  /**
   * Each list element is parsed once. __typename keeps the concrete server type, and the same JSON
   * object also fills the PlatformStreamItem fragment.
   */
  data class Platform(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val platformStreamItem: PlatformStreamItem
    )
  }

  /**
   * Nullable on RoomChange, so a room with no stream arrives as null rather than as an empty
   * Stream.
   */
  data class Stream(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val streamItem: StreamItem
    )
  }

  /**
   * Canvas is the only non-null object field on RoomChange. Its CanvasItem fragment pulls in most
   * of the fragments listed in the document.
   */
  data class Canvas(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val canvasItem: CanvasItem
    )
  }

  /**
   * Nullable on RoomChange. When present, only the id and name from RumbleChannelItem are
   * selected.
   */
  data class RumbleChannel(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val rumbleChannelItem: RumbleChannelItem
    )
  }

  /**
   * Like RumbleChannel, this is nullable and selects just the id and name through
   * FacebookPageItem.
   */
  data class FacebookPage(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val facebookPageItem: FacebookPageItem
    )
  }

  companion object {
    /**
     * This value identifies the exact text of OPERATION_DOCUMENT, so editing one without the other
     * breaks persisted-query lookups.
     */
    const val OPERATION_ID: String =
        "0f070b21b3554483d0fd80f2dfe5a1143831aa533a4285f5be63ca6c46b3b000"

    /**
     * Fragments such as EmotePairItem and the RAC items appear here because CanvasItem reaches
     * them through nested selections. The dollar signs are escaped so that $roomId stays literal
     * text rather than a Kotlin template.
     */
    val OPERATION_DOCUMENT: String =
        "subscription RoomChange(\$roomId: ID!) { roomChange(roomId: \$roomId) { canvasLayout description thumbnail requiresApproval title participantSortOrder streamVisibilitySetting deleted localsOnly rumbleVisibility platforms { __typename ...PlatformStreamItem } stream { __typename ...StreamItem } canvas { __typename ...CanvasItem } rumbleChannel { __typename ...RumbleChannelItem } facebookPage { __typename ...FacebookPageItem } } }  fragment PlatformStreamItem on PlatformStream { id name icon publicUrl startedAt viewerCount status startedAt endedAt errorCode }  fragment StreamItem on Stream { id status startedAt endedAt startingIn startingAt abortingIn abortingAt }  fragment EmotePairItem on EmotePair { name file }  fragment CanvasThemeItem on CanvasTheme { id color font name isSaved shouldShowLiveChat shouldShowDonationBanners shouldShowNames shouldShowMuteIndicators backgroundImgUrl createdAt updatedAt }  fragment RoomCanvasThemeItem on RoomCanvasTheme { id theme { __typename ...CanvasThemeItem } isActive }  fragment CanvasTextItem on CanvasText { id content verticalAlignment durationSec createdAt updatedAt hasBackground isMarquee isSaved }  fragment RoomCanvasTextItem on RoomCanvasText { id isActive secondsRemainingIfActive attachedAt text { __typename ...CanvasTextItem } }  fragment CanvasMediaImageItem on CanvasMediaImage { id name mediaId mediaUrl horizontalAlignment verticalAlignment durationSec createdAt updatedAt isSaved }  fragment RoomCanvasMediaImageItem on RoomCanvasMediaImage { id isActive attachedAt media { __typename ...CanvasMediaImageItem } }  fragment CanvasMediaVideoItem on CanvasMediaVideo { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaVideoItem on RoomCanvasMediaVideo { id isActive attachedAt media { __typename ...CanvasMediaVideoItem } }  fragment CanvasMediaSoundItem on CanvasMediaSound { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaSoundItem on RoomCanvasMediaSound { id isActive attachedAt media { __typename ...CanvasMediaSoundItem } }  fragment RoomCanvasMediaItem on RoomCanvasMedia { id isActive attachedAt media { __typename ...CanvasMediaImageItem ...CanvasMediaVideoItem ...CanvasMediaSoundItem } }  fragment RACDeliverableItem on RACDeliverable { id start_seconds status end_seconds verified url campaign { product { brand name } } billing { earnings viewers cplv } }  fragment RACAvailableCampaignBillingItem on RACAvailableCampaignBilling { cplv min_viewers max_payable_viewers }  fragment RACEligibleCampaignBillingItem on RACEligibleCampaignBilling { cplv offer }  fragment RACCampaignItem on RACCampaign { id script billing { __typename ...RACAvailableCampaignBillingItem ...RACEligibleCampaignBillingItem } product { brand name link } overlay { script } }  fragment CanvasItem on Canvas { id labelText labelIsMarquee labelHasBackground imageOverlayUrl layout chatMessagePinned { id platform platformIcon senderId senderUrl content timestamp expireAt emotes { __typename ...EmotePairItem } } themeActive { __typename ...RoomCanvasThemeItem } themeUnsaved { __typename ...RoomCanvasThemeItem } themeSaved { __typename ...RoomCanvasThemeItem } textActive { __typename ...RoomCanvasTextItem } textSaved { __typename ...RoomCanvasTextItem } textUnsaved { __typename ...RoomCanvasTextItem } mediaImageActive { __typename ...RoomCanvasMediaImageItem } mediaVideoActive { __typename ...RoomCanvasMediaVideoItem } mediaSoundActive { __typename ...RoomCanvasMediaSoundItem } mediaSaved { __typename ...RoomCanvasMediaItem } mediaUnsaved { __typename ...RoomCanvasMediaItem } activeDeliverable { __typename ...RACDeliverableItem } activeCampaign { __typename ...RACCampaignItem } }  fragment RumbleChannelItem on RumbleChannel { id name }  fragment FacebookPageItem on FacebookPage { id name }"

    /**
     * Matches the operation name declared in the document text.
     */
    const val OPERATION_NAME: String = "RoomChange"

    /**
     * Builds a Data without a server. The block sets chosen fields through SubscriptionBuilder,
     * and the resolver fills every field left unset, so the result always has the full response
     * shape. Passing the root selections and the "Subscription" typename lets buildData shape the
     * builder's map the same way a real response is parsed.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: SubscriptionBuilder.() -> Unit = {},
    ): Data = buildData(RoomChangeSubscription_ResponseAdapter.Data,
        RoomChangeSubscriptionSelections.__root, "Subscription",
        GlobalBuilder.buildSubscription(block),
        resolver,
        __CustomScalarAdapters,
    )
  }
}

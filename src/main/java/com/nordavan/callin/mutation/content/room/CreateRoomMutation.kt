/*
 * Describes the CreateRoom GraphQL mutation for the Apollo Kotlin runtime. It carries a
 * CreateRoomInput, supplies the operation text, name and identifier, and points Apollo at the
 * adapters that write the variables and parse the reply. When sending, Apollo calls
 * serializeVariables, then uses adapter() to turn the JSON reply into Data, whose single
 * createRoom field wraps the full RoomItem fragment. The companion holds the constant operation
 * strings and a Data factory that assembles a reply from a builder block and a fake resolver
 * instead of the network.
 */
package com.nordavan.callin.mutation.content.room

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
import com.nordavan.callin.mutation.content.room.adapter.CreateRoomMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.adapter.CreateRoomMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.selections.CreateRoomMutationSelections
import com.nordavan.callin.type.CreateRoomInput
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * Immutable request object; as a data class, two instances with equal input compare equal, and
 * input is the only variable the operation declares.
 */
data class CreateRoomMutation(
  val input: CreateRoomInput,
) : Mutation<CreateRoomMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which must write input under the name $input used in
   * OPERATION_DOCUMENT; that variable is declared non-null, so a request without it is invalid
   * GraphQL.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateRoomMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object; this is what turns the reply's data
   * field into Data.
   */
  override fun adapter(): Adapter<Data> = CreateRoomMutation_ResponseAdapter.Data.obj()

  /**
   * Root of the compiled selection tree, named data and typed as the schema's Mutation, so Apollo
   * can walk the fields the document selects as structured data.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type
  ).selections(CreateRoomMutationSelections.__root).build()

  data class Data(
    val createRoom: CreateRoom,
  ) : Mutation.Data

  /**
   * The __typename and the RoomItem fields arrive in the same JSON object, because the document
   * spreads ...RoomItem directly inside createRoom; the fragment's fields are then grouped under
   * fragments.
   */
  data class CreateRoom(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val roomItem: RoomItem,
    )
  }

  companion object {
    /**
     * Fixed identifier returned by id(); it is kept as a literal next to the document rather than
     * computed at runtime.
     */
    const val OPERATION_ID: String =
        "95b5880702e56f5e2549ac05a5cc21e7cb97c445d4ca670e8cd3bfe8a5f24374"

    /**
     * Full operation text: the CreateRoom mutation followed by every fragment RoomItem reaches
     * through nesting, since GraphQL requires each spread fragment to be defined in the same
     * document. The \$ escapes stop Kotlin from treating $input as string interpolation. Inside
     * RoomItem, joinRequests is fixed to PENDING status, limit 100 and a null cursor, so a created
     * room asks for at most 100 pending join requests.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateRoom(\$input: CreateRoomInput!) { createRoom(input: \$input) { __typename ...RoomItem } }  fragment UserBasicItem on User { id displayName username photo }  fragment JoinRequestItem on JoinRequest { id status name rumbleHandle photo room { id } }  fragment PlatformStreamItem on PlatformStream { id name icon publicUrl startedAt viewerCount status startedAt endedAt errorCode }  fragment StreamItem on Stream { id status startedAt endedAt startingIn startingAt abortingIn abortingAt }  fragment EmotePairItem on EmotePair { name file }  fragment CanvasThemeItem on CanvasTheme { id color font name isSaved shouldShowLiveChat shouldShowDonationBanners shouldShowNames shouldShowMuteIndicators backgroundImgUrl createdAt updatedAt }  fragment RoomCanvasThemeItem on RoomCanvasTheme { id theme { __typename ...CanvasThemeItem } isActive }  fragment CanvasTextItem on CanvasText { id content verticalAlignment durationSec createdAt updatedAt hasBackground isMarquee isSaved }  fragment RoomCanvasTextItem on RoomCanvasText { id isActive secondsRemainingIfActive attachedAt text { __typename ...CanvasTextItem } }  fragment CanvasMediaImageItem on CanvasMediaImage { id name mediaId mediaUrl horizontalAlignment verticalAlignment durationSec createdAt updatedAt isSaved }  fragment RoomCanvasMediaImageItem on RoomCanvasMediaImage { id isActive attachedAt media { __typename ...CanvasMediaImageItem } }  fragment CanvasMediaVideoItem on CanvasMediaVideo { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaVideoItem on RoomCanvasMediaVideo { id isActive attachedAt media { __typename ...CanvasMediaVideoItem } }  fragment CanvasMediaSoundItem on CanvasMediaSound { id name mediaId mediaUrl durationSec createdAt updatedAt isSaved shouldLoop }  fragment RoomCanvasMediaSoundItem on RoomCanvasMediaSound { id isActive attachedAt media { __typename ...CanvasMediaSoundItem } }  fragment RoomCanvasMediaItem on RoomCanvasMedia { id isActive attachedAt media { __typename ...CanvasMediaImageItem ...CanvasMediaVideoItem ...CanvasMediaSoundItem } }  fragment RACDeliverableItem on RACDeliverable { id start_seconds status end_seconds verified url campaign { product { brand name } } billing { earnings viewers cplv } }  fragment RACAvailableCampaignBillingItem on RACAvailableCampaignBilling { cplv min_viewers max_payable_viewers }  fragment RACEligibleCampaignBillingItem on RACEligibleCampaignBilling { cplv offer }  fragment RACCampaignItem on RACCampaign { id script billing { __typename ...RACAvailableCampaignBillingItem ...RACEligibleCampaignBillingItem } product { brand name link } overlay { script } }  fragment CanvasItem on Canvas { id labelText labelIsMarquee labelHasBackground imageOverlayUrl layout chatMessagePinned { id platform platformIcon senderId senderUrl content timestamp expireAt emotes { __typename ...EmotePairItem } } themeActive { __typename ...RoomCanvasThemeItem } themeUnsaved { __typename ...RoomCanvasThemeItem } themeSaved { __typename ...RoomCanvasThemeItem } textActive { __typename ...RoomCanvasTextItem } textSaved { __typename ...RoomCanvasTextItem } textUnsaved { __typename ...RoomCanvasTextItem } mediaImageActive { __typename ...RoomCanvasMediaImageItem } mediaVideoActive { __typename ...RoomCanvasMediaVideoItem } mediaSoundActive { __typename ...RoomCanvasMediaSoundItem } mediaSaved { __typename ...RoomCanvasMediaItem } mediaUnsaved { __typename ...RoomCanvasMediaItem } activeDeliverable { __typename ...RACDeliverableItem } activeCampaign { __typename ...RACCampaignItem } }  fragment RumbleChannelItem on RumbleChannel { id name }  fragment FacebookPageItem on FacebookPage { id name }  fragment RoomItem on Room { access { livekitToken livekitUrl } id requiresApproval title scheduledAt rumbleStreamKeyExpiresAt queueLink isPremiere localsOnly rumbleVisibility callerQueue { isOpen } user { __typename ...UserBasicItem } joinRequests(status: PENDING, limit: 100, cursor: null) { __typename ... on JoinRequestsPage { joinRequests { __typename ...JoinRequestItem } } } joinRequestsCount thumbnail placeholderVideo link platforms { __typename ...PlatformStreamItem } description canvasLayout participantSortOrder streamVisibilitySetting stream { __typename ...StreamItem } canvas { __typename ...CanvasItem } rumbleChannel { __typename ...RumbleChannelItem } facebookPage { __typename ...FacebookPageItem } }"

    const val OPERATION_NAME: String = "CreateRoom"

    /**
     * Builds a Data without a network call. buildMutation(block) turns the builder block into a
     * map of field values, and the resolver, built from the whole schema by default, supplies
     * values for fields the block leaves out. buildData then walks the root selections with the
     * Data adapter under the Mutation type.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ) = buildData(
      CreateRoomMutation_ResponseAdapter.Data,
      CreateRoomMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters
    ) as Data
  }
}

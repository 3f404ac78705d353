/*
 * Holds a list of compiled type descriptors for the schema and answers which concrete object types
 * can stand behind a given type. The list is built once, when the __Schema object is first
 * touched, by reading the type property from each type's companion. possibleTypes hands that list
 * and the queried type to Apollo's possibleTypes helper, so its answers can only draw on what is
 * listed here. A new schema type needs an entry in the list before it can ever come back as a
 * possible type.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CompiledNamedType
import com.apollographql.apollo3.api.ObjectType

/**
 * A Kotlin object, so there is one shared instance whose properties are set up on first access.
 */
object __Schema {
  /**
   * Filled eagerly at initialisation, so the first touch of __Schema loads every listed type's
   * companion. The list is read-only and is only read here; possibleTypes keeps just the
   * ObjectType entries among the descriptors.
   */
  val all: List<CompiledNamedType> = listOf(
    com.nordavan.callin.type.Caller.type, 
    com.nordavan.callin.type.CallerChange.type, 
    com.nordavan.callin.type.CallerChangeAction.type, 
    com.nordavan.callin.type.CallerPage.type, 
    com.nordavan.callin.type.CallerQueue.type, 
    com.nordavan.callin.type.Canvas.type, 
    com.nordavan.callin.type.CanvasFont.type, 
    com.nordavan.callin.type.CanvasLayout.type, 
    com.nordavan.callin.type.CanvasMedia.type, 
    com.nordavan.callin.type.CanvasMediaBase.type, 
    com.nordavan.callin.type.CanvasMediaImage.type, 
    com.nordavan.callin.type.CanvasMediaPage.type, 
    com.nordavan.callin.type.CanvasMediaSound.type, 
    com.nordavan.callin.type.CanvasMediaVideo.type, 
    com.nordavan.callin.type.CanvasOverlayAlignment.type, 
    com.nordavan.callin.type.CanvasPinnedChatMessage.type, 
    com.nordavan.callin.type.CanvasText.type, 
    com.nordavan.callin.type.CanvasTextPage.type, 
    com.nordavan.callin.type.CanvasTheme.type, 
    com.nordavan.callin.type.CanvasThemePage.type, 
    com.nordavan.callin.type.ChatEvent.type, 
    com.nordavan.callin.type.ChatEventBasic.type, 
    com.nordavan.callin.type.ChatEventFollow.type, 
    com.nordavan.callin.type.ChatEventPayload.type, 
    com.nordavan.callin.type.ChatEventPayment.type, 
    com.nordavan.callin.type.ChatEventYoutubeNewMember.type, 
    com.nordavan.callin.type.ChatEventYoutubeSuperChat.type, 
    com.nordavan.callin.type.Clip.type, 
    com.nordavan.callin.type.ClipPage.type, 
    com.nordavan.callin.type.ClipStatus.type, 
    com.nordavan.callin.type.CreateSessionResult.type, 
    com.nordavan.callin.type.CustomRtmp.type, 
    com.nordavan.callin.type.EmotePair.type, 
    com.nordavan.callin.type.FacebookPage.type, 
    com.nordavan.callin.type.Inbox.type, 
    com.nordavan.callin.type.InboxLink.type, 
    com.nordavan.callin.type.InviteLink.type, 
    com.nordavan.callin.type.JoinRequest.type, 
    com.nordavan.callin.type.JoinRequestStatus.type, 
    com.nordavan.callin.type.JoinRequestsPage.type, 
    com.nordavan.callin.type.LkRoom.type, 
    com.nordavan.callin.type.LkRoomStatus.type, 
    com.nordavan.callin.type.Mutation.type, 
    com.nordavan.callin.type.Page.type, 
    com.nordavan.callin.type.PageInfo.type, 
    com.nordavan.callin.type.PlatformAuth.type, 
    com.nordavan.callin.type.PlatformBase.type, 
    com.nordavan.callin.type.PlatformInterface.type, 
    com.nordavan.callin.type.PlatformStream.type, 
    com.nordavan.callin.type.PlatformStreamStatus.type, 
    com.nordavan.callin.type.PlatformUnion.type, 
    com.nordavan.callin.type.Query.type, 
    com.nordavan.callin.type.RACAvailableCampaignBilling.type, 
    com.nordavan.callin.type.RACCampaign.type, 
    com.nordavan.callin.type.RACCampaignBillingUnion.type, 
    com.nordavan.callin.type.RACDeliverable.type, 
    com.nordavan.callin.type.RACDeliverableBilling.type, 
    com.nordavan.callin.type.RACEligibleCampaignBilling.type, 
    com.nordavan.callin.type.RACLimitedCampaign.type, 
    com.nordavan.callin.type.RACOverlay.type, 
    com.nordavan.callin.type.RACProduct.type, 
    com.nordavan.callin.type.Room.type, 
    com.nordavan.callin.type.RoomAccess.type, 
    com.nordavan.callin.type.RoomBasic.type, 
    com.nordavan.callin.type.RoomCanvasMedia.type, 
    com.nordavan.callin.type.RoomCanvasMediaImage.type, 
    com.nordavan.callin.type.RoomCanvasMediaSound.type, 
    com.nordavan.callin.type.RoomCanvasMediaVideo.type, 
    com.nordavan.callin.type.RoomCanvasText.type, 
    com.nordavan.callin.type.RoomCanvasTheme.type, 
    com.nordavan.callin.type.RumbleChannel.type, 
    com.nordavan.callin.type.StartStreamErrorEvent.type, 
    com.nordavan.callin.type.StartStreamEvent.type, 
    com.nordavan.callin.type.StopStreamErrorEvent.type, 
    com.nordavan.callin.type.StopStreamEvent.type, 
    com.nordavan.callin.type.Stream.type, 
    com.nordavan.callin.type.StreamEvent.type, 
    com.nordavan.callin.type.StreamEventInterface.type, 
    com.nordavan.callin.type.StreamStatus.type, 
    com.nordavan.callin.type.StreamVisibilitySetting.type, 
    com.nordavan.callin.type.Subscription.type, 
    com.nordavan.callin.type.Template.type, 
    com.nordavan.callin.type.TemplatePage.type, 
    com.nordavan.callin.type.UnknownType.type, 
    com.nordavan.callin.type.User.type, 
    com.nordavan.callin.type.UserBase.type, 
    com.nordavan.callin.type.Video.type, 
    com.nordavan.callin.type.VideoAnalytics.type, 
    com.nordavan.callin.type.VideoAnalyticsStat.type, 
    com.nordavan.callin.type.VideoFile.type, 
    com.nordavan.callin.type.VideoFrame.type, 
    com.nordavan.callin.type.VideoLicenseType.type, 
    com.nordavan.callin.type.VideoPage.type, 
    com.nordavan.callin.type.VideoUrl.type, 
    com.nordavan.callin.type.ViewerCountEvent.type, 
    com.nordavan.callin.type.Visibility.type, 
    com.nordavan.callin.type.YoutubePrivacyStatus.type
  )

  /**
   * The helper works from all on every call, with nothing cached here. For an object type the
   * result is that type itself; for an interface, the listed object types that implement it; for a
   * union, its member types. Example: an interface implemented by two listed object types yields a
   * two-element list.
   */
  fun possibleTypes(type: CompiledNamedType): List<ObjectType> {
    	return com.apollographql.apollo3.api.possibleTypes(all, type)
  }
}

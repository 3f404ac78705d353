/*
 * Gathers values for the fields of a mutation result so that a MutationMap can be built from them.
 * Each typed property reads and writes one entry of the map that ObjectBuilder provides, keyed by
 * the property's name. Callers assign the fields they need and then call build, which passes that
 * map to MutationMap. build does not check whether any field was set.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

/**
 * The adapters go straight to ObjectBuilder. This class keeps no copy of its own.
 */
class MutationBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  // Every property is stored in the builder's field map under its own name.
  public var dummyLogin: CreateSessionResultMap by __fields

  /**
   * Reading a property before it is assigned throws NoSuchElementException. Kotlin map delegation
   * looks the key up with getValue, and no default is configured.
   */
  public var createLoginUrl: String by __fields

  public var createSession: CreateSessionResultMap by __fields

  public var deleteAllSessions: Boolean by __fields

  public var updateVideo: VideoMap by __fields

  public var deleteVideo: Boolean by __fields

  public var createJoinRequest: JoinRequestMap by __fields

  public var approveJoinRequest: JoinRequestMap by __fields

  public var rejectJoinRequest: JoinRequestMap by __fields

  /**
   * The key is the property name exactly as written, so this entry is stored under
   * "AcceptCampaign" with a capital A. CancelDeliverable and CompleteDeliverable work the same
   * way.
   */
  public var AcceptCampaign: RACDeliverableMap by __fields

  public var CancelDeliverable: Boolean by __fields

  public var CompleteDeliverable: Boolean by __fields

  public var addCanvasMediaToRoom: RoomMap by __fields

  public var removeCanvasMediaFromRoom: RoomMap by __fields

  public var addCanvasTextToRoom: RoomMap by __fields

  public var removeCanvasTextFromRoom: RoomMap by __fields

  public var createCanvasMediaImage: CanvasMediaImageMap by __fields

  public var createCanvasMediaVideo: CanvasMediaVideoMap by __fields

  public var createCanvasMediaSound: CanvasMediaSoundMap by __fields

  public var updateCanvasMediaImage: CanvasMediaImageMap by __fields

  public var updateCanvasMediaVideo: CanvasMediaVideoMap by __fields

  public var updateCanvasMediaSound: CanvasMediaSoundMap by __fields

  public var deleteCanvasMedia: Boolean by __fields

  public var createCanvasText: CanvasTextMap by __fields

  public var updateCanvasText: CanvasTextMap by __fields

  public var deleteCanvasText: Boolean by __fields

  public var pinChatMessage: Boolean by __fields

  public var unpinChatMessage: Boolean by __fields

  public var deletePlatform: Boolean by __fields

  public var createRtmp: CustomRtmpMap by __fields

  public var updateRtmp: CustomRtmpMap by __fields

  public var deleteRtmp: Boolean by __fields

  public var createRoom: RoomMap by __fields

  public var updateRoom: RoomMap by __fields

  public var deleteRoom: Boolean by __fields

  public var updateQueue: Boolean by __fields

  public var takeNextCaller: Boolean by __fields

  public var kickCaller: Boolean by __fields

  public var moveCallerUp: Boolean by __fields

  public var startStream: String by __fields

  public var confirmStream: Boolean by __fields

  public var stopStream: Boolean by __fields

  public var deleteTemplate: Boolean by __fields

  public var createTemplate: Boolean by __fields

  public var updateTemplate: Boolean by __fields

  public var kickParticipant: Boolean by __fields

  public var muteParticipant: Boolean by __fields

  public var forceMuteParticipant: Boolean by __fields

  public var unForceMuteParticipant: Boolean by __fields

  public var promoteToModerator: Boolean by __fields

  public var revokeModerator: Boolean by __fields

  public var updateUser: UserMap by __fields

  public var completeOnboarding: Boolean by __fields

  public var updateInboxLink: Boolean by __fields

  public var createCanvasTheme: CanvasThemeMap by __fields

  public var updateCanvasTheme: CanvasThemeMap by __fields

  public var deleteCanvasTheme: Boolean by __fields

  public var createClip: ClipMap by __fields

  public var publishClip: ClipMap by __fields

  public var giveFeedback: Boolean by __fields

  /**
   * MutationMap receives the builder's map as it stands at this call. For example, if only
   * createRoom and deleteRoom were assigned, the map holds just those two keys, and unassigned
   * fields are absent rather than null.
   */
  public fun build(): MutationMap = MutationMap(__fields)
}

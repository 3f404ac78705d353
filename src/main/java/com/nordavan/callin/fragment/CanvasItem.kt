/*
 * Holds the data of one GraphQL fragment for a room canvas: label settings, an overlay image, the
 * layout, a pinned chat message, themes, text and media items, and an optional deliverable and
 * campaign. Each nested wrapper pairs a `__typename` with a `Fragments` holder that wraps another
 * fragment's data class, so callers reach shared fields through a path such as
 * `themeActive.fragments.roomCanvasThemeItem`. All types are immutable data classes with
 * structural equality.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment
import com.nordavan.callin.type.CanvasLayout

/**
 * List fields are non-null, so "nothing present" arrives as an empty list, while single optional
 * items are null; `layout` and `themeActive` are the only nested values that are always present.
 */
data class CanvasItem(
  val id: String,
  val labelText: String?,
  val labelIsMarquee: Boolean,
  val labelHasBackground: Boolean,
  val imageOverlayUrl: String?,
  val layout: CanvasLayout,
  val chatMessagePinned: ChatMessagePinned?,
  val themeActive: ThemeActive,
  val themeUnsaved: List<ThemeUnsaved>,
  val themeSaved: List<ThemeSaved>,
  val textActive: List<TextActive>,
  val textSaved: List<TextSaved>,
  val textUnsaved: List<TextUnsaved>,
  val mediaImageActive: List<MediaImageActive>,
  val mediaVideoActive: MediaVideoActive?,
  val mediaSoundActive: MediaSoundActive?,
  val mediaSaved: List<MediaSaved>,
  val mediaUnsaved: List<MediaUnsaved>,
  val activeDeliverable: ActiveDeliverable?,
  val activeCampaign: ActiveCampaign?
) : Fragment.Data {
  /**
   * `expireAt` and `emotes` may be null independently of `timestamp`, and a null `emotes` is
   * distinct from an empty list.
   */
  data class ChatMessagePinned(
    val id: String,
    val platform: String,
    val platformIcon: String,
    val senderId: String,
    val senderUrl: String?,
    val content: String,
    val timestamp: Long,
    val expireAt: Long?,
    val emotes: List<Emote>?
  )

  /**
   * `__typename` carries the concrete GraphQL type name, and the emote's own fields are read
   * through `fragments.emotePairItem`.
   */
  data class Emote(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val emotePairItem: EmotePairItem
    )
  }

  data class ThemeActive(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val roomCanvasThemeItem: RoomCanvasThemeItem
    )
  }

  /**
   * The active, unsaved and saved themes all wrap `RoomCanvasThemeItem`, so one handler for that
   * type serves all three lists.
   */
  data class ThemeUnsaved(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val roomCanvasThemeItem: RoomCanvasThemeItem
    )
  }

  data class ThemeSaved(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val roomCanvasThemeItem: RoomCanvasThemeItem
    )
  }

  data class TextActive(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val roomCanvasTextItem: RoomCanvasTextItem
    )
  }

  data class TextSaved(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val roomCanvasTextItem: RoomCanvasTextItem
    )
  }

  data class TextUnsaved(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val roomCanvasTextItem: RoomCanvasTextItem
    )
  }

  /**
   * Active media is split by kind: images come as a list, while video and sound are each at most
   * one nullable item.
   */
  data class MediaImageActive(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val roomCanvasMediaImageItem: RoomCanvasMediaImageItem
    )
  }

  data class MediaVideoActive(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val roomCanvasMediaVideoItem: RoomCanvasMediaVideoItem
    )
  }

  data class MediaSoundActive(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val roomCanvasMediaSoundItem: RoomCanvasMediaSoundItem
    )
  }

  /**
   * Saved and unsaved media wrap the general `RoomCanvasMediaItem` rather than the per-kind types
   * used for active media.
   */
  data class MediaSaved(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val roomCanvasMediaItem: RoomCanvasMediaItem
    )
  }

  data class MediaUnsaved(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val roomCanvasMediaItem: RoomCanvasMediaItem
    )
  }

  data class ActiveDeliverable(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val rACDeliverableItem: RACDeliverableItem
    )
  }

  /**
   * Like `activeDeliverable`, this is null when the canvas has no campaign.
   */
  data class ActiveCampaign(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val rACCampaignItem: RACCampaignItem
    )
  }
}

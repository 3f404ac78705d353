package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.nordavan.callin.type.adapter.CanvasLayout_ResponseAdapter

class CanvasBuilder(customScalarAdapters: CustomScalarAdapters): ObjectBuilder(customScalarAdapters) {
  /**
   * Every field shares the __fields map, so each value is stored under its property name; reading
   * a property never set throws, even a nullable one, because the key is absent.
   */
  private val idDelegate: MutableMap<String, Any?> = __fields

  private val labelTextDelegate: MutableMap<String, Any?> = __fields

  private val labelIsMarqueeDelegate: MutableMap<String, Any?> = __fields

  private val labelHasBackgroundDelegate: MutableMap<String, Any?> = __fields

  private val imageOverlayUrlDelegate: MutableMap<String, Any?> = __fields

  /**
   * Unlike the other fields, layout goes through a BuilderProperty holding
   * CanvasLayout_ResponseAdapter instead of being read and written on the map directly.
   */
  private val layoutDelegate: BuilderProperty<CanvasLayout> = BuilderProperty(CanvasLayout_ResponseAdapter)

  private val chatMessagePinnedDelegate: MutableMap<String, Any?> = __fields

  private val themeActiveDelegate: MutableMap<String, Any?> = __fields

  private val themeUnsavedDelegate: MutableMap<String, Any?> = __fields

  private val themeSavedDelegate: MutableMap<String, Any?> = __fields

  private val mediaUnsavedDelegate: MutableMap<String, Any?> = __fields

  private val mediaSavedDelegate: MutableMap<String, Any?> = __fields

  private val mediaImageActiveDelegate: MutableMap<String, Any?> = __fields

  private val mediaVideoActiveDelegate: MutableMap<String, Any?> = __fields

  private val mediaSoundActiveDelegate: MutableMap<String, Any?> = __fields

  private val textUnsavedDelegate: MutableMap<String, Any?> = __fields

  private val textSavedDelegate: MutableMap<String, Any?> = __fields

  private val textActiveDelegate: MutableMap<String, Any?> = __fields

  private val activeDeliverableDelegate: MutableMap<String, Any?> = __fields

  private val activeCampaignDelegate: MutableMap<String, Any?> = __fields

  /**
   * Unique identifier for canvas
   */
  public var id: String by idDelegate

  /**
   * Text that is displayed directly on canvas
   */
  public var labelText: String? by labelTextDelegate

  /**
   * Whether to use marquee on the label
   */
  public var labelIsMarquee: Boolean by labelIsMarqueeDelegate

  /**
   * Whether to use background on the label
   */
  public var labelHasBackground: Boolean by labelHasBackgroundDelegate

  /**
   * URL for optional image overlay
   */
  public var imageOverlayUrl: String? by imageOverlayUrlDelegate

  /**
   * Layout of the canvas
   */
  public var layout: CanvasLayout by layoutDelegate

  /**
   * Content for pinned chat messages
   */
  public var chatMessagePinned: CanvasPinnedChatMessageMap? by chatMessagePinnedDelegate

  /**
   * Currently active theme for canvas
   */
  public var themeActive: RoomCanvasThemeMap by themeActiveDelegate

  /**
   * Unsaved drafts for available themes for this canvas
   */
  public var themeUnsaved: List<RoomCanvasThemeMap> by themeUnsavedDelegate

  /**
   * Published themes for this canvas
   */
  public var themeSaved: List<RoomCanvasThemeMap> by themeSavedDelegate

  /**
   * Unsaved drafts for available media for this canvas
   */
  public var mediaUnsaved: List<RoomCanvasMediaMap> by mediaUnsavedDelegate

  /**
   * Published media for this canvas
   */
  public var mediaSaved: List<RoomCanvasMediaMap> by mediaSavedDelegate

  /**
   * Currently active images for background image media
   */
  public var mediaImageActive: List<RoomCanvasMediaImageMap> by mediaImageActiveDelegate

  /**
   * Currently active media for background video media
   */
  public var mediaVideoActive: RoomCanvasMediaVideoMap? by mediaVideoActiveDelegate

  /**
   * Currently active sound media
   */
  public var mediaSoundActive: RoomCanvasMediaSoundMap? by mediaSoundActiveDelegate

  /**
   * Unsaved drafts for available text for this canvas
   */
  public var textUnsaved: List<RoomCanvasTextMap> by textUnsavedDelegate

  /**
   * Published text for this canvas
   */
  public var textSaved: List<RoomCanvasTextMap> by textSavedDelegate

  /**
   * Currently active text for this canvas
   */
  public var textActive: List<RoomCanvasTextMap> by textActiveDelegate

  public var activeDeliverable: RACDeliverableMap? by activeDeliverableDelegate

  public var activeCampaign: RACCampaignMap? by activeCampaignDelegate

  /**
   * Wraps the map as it stands, so a property never assigned, non-null ones included, is simply
   * absent from the result rather than defaulted.
   */
  public fun build(): CanvasMap = CanvasMap(__fields)
}

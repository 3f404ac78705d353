/*
 * Describes as data the selection set of a canvas fragment: scalar fields plus object and list
 * fields. Each nested field points at a private list of its own sub-selections. Every nested list
 * except __chatMessagePinned holds a __typename field and one CompiledFragment. That fragment's
 * typeCondition names the field's type, and its selections come from another ItemSelections
 * object, so those fields apply when the returned __typename is in possibleTypes. The private
 * lists are built first and __root, the only public member, is built last from them. Type wrappers
 * read inside out: notNull() then list() then notNull() gives [T!]!, a required list of required
 * items.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.type.CanvasPinnedChatMessage
import com.nordavan.callin.type.EmotePair
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.RACCampaign
import com.nordavan.callin.type.RACDeliverable
import com.nordavan.callin.type.RoomCanvasMedia
import com.nordavan.callin.type.RoomCanvasMediaImage
import com.nordavan.callin.type.RoomCanvasMediaSound
import com.nordavan.callin.type.RoomCanvasMediaVideo
import com.nordavan.callin.type.RoomCanvasText
import com.nordavan.callin.type.RoomCanvasTheme
import com.nordavan.callin.type.Timestamp

/**
 * Kotlin initializes this object's properties top to bottom, so every private list must stay above
 * __root. If one were placed after it, __root would be built while that list was still null.
 */
object CanvasItemSelections {
  /**
   * Sub-selection read for each item of the emotes list. __typename is selected alongside the
   * fragment, because the fragment's fields apply only to objects whose __typename matches
   * possibleTypes, here just EmotePair.
   */
  private val __emotes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EmotePair",
      possibleTypes = listOf(
        "EmotePair"
      )
    ).selections(
      selections = EmotePairItemSelections.__root
    ).build()
  )

  /**
   * Fields of the pinned chat message are listed inline rather than through a fragment, so this is
   * the one nested list without __typename. Its id is typed GraphQLString, not GraphQLID.
   * senderUrl and expireAt may be null. emotes is EmotePair.notNull().list(), read as
   * [EmotePair!]: the list itself may be null but no element may.
   */
  private val __chatMessagePinned: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "platform",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "platformIcon",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "senderId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "senderUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "timestamp",
      type = Timestamp.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "expireAt",
      type = Timestamp.type
    ).build(),
    CompiledField.Builder(
      name = "emotes",
      type = EmotePair.type.notNull().list()
    ).selections(
      selections = __emotes
    ).build()
  )

  /**
   * Selection for themeActive: __typename plus the RoomCanvasThemeItemSelections fragment, whose
   * fields apply when __typename is RoomCanvasTheme.
   */
  private val __themeActive: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RoomCanvasTheme",
      possibleTypes = listOf(
        "RoomCanvasTheme"
      )
    ).selections(
      selections = RoomCanvasThemeItemSelections.__root
    ).build()
  )

  /**
   * Holds the same two entries as __themeActive but as a separate list. A change to what the theme
   * fields select must therefore be made in __themeActive, __themeUnsaved and __themeSaved alike.
   */
  private val __themeUnsaved: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RoomCanvasTheme",
      possibleTypes = listOf(
        "RoomCanvasTheme"
      )
    ).selections(
      selections = RoomCanvasThemeItemSelections.__root
    ).build()
  )

  /**
   * Used for themeSaved. Each element of that [RoomCanvasTheme!]! list is read with this
   * selection: __typename, then the theme fragment's fields.
   */
  private val __themeSaved: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RoomCanvasTheme",
      possibleTypes = listOf(
        "RoomCanvasTheme"
      )
    ).selections(
      selections = RoomCanvasThemeItemSelections.__root
    ).build()
  )

  /**
   * Text counterpart of the theme lists: __typename plus the RoomCanvasTextItemSelections
   * fragment, applied to every element of the textActive list.
   */
  private val __textActive: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RoomCanvasText",
      possibleTypes = listOf(
        "RoomCanvasText"
      )
    ).selections(
      selections = RoomCanvasTextItemSelections.__root
    ).build()
  )

  /**
   * Identical to __textActive and __textUnsaved. textSaved's elements are read with it, so edits
   * to the text selection belong in all three lists.
   */
  private val __textSaved: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RoomCanvasText",
      possibleTypes = listOf(
        "RoomCanvasText"
      )
    ).selections(
      selections = RoomCanvasTextItemSelections.__root
    ).build()
  )

  /**
   * Selection for the elements of textUnsaved. That list and its items are both non-null, so an
   * empty list fits the type but a null entry does not.
   */
  private val __textUnsaved: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RoomCanvasText",
      possibleTypes = listOf(
        "RoomCanvasText"
      )
    ).selections(
      selections = RoomCanvasTextItemSelections.__root
    ).build()
  )

  /**
   * Read for each element of mediaImageActive. The fragment's type condition and its sole possible
   * type are both RoomCanvasMediaImage.
   */
  private val __mediaImageActive: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RoomCanvasMediaImage",
      possibleTypes = listOf(
        "RoomCanvasMediaImage"
      )
    ).selections(
      selections = RoomCanvasMediaImageItemSelections.__root
    ).build()
  )

  /**
   * Sub-selection for mediaVideoActive, which in __root is a single nullable object rather than a
   * list. When that field is null, nothing here is read.
   */
  private val __mediaVideoActive: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RoomCanvasMediaVideo",
      possibleTypes = listOf(
        "RoomCanvasMediaVideo"
      )
    ).selections(
      selections = RoomCanvasMediaVideoItemSelections.__root
    ).build()
  )

  /**
   * Like __mediaVideoActive, but for the nullable mediaSoundActive object. It applies
   * RoomCanvasMediaSoundItemSelections.__root when __typename is RoomCanvasMediaSound.
   */
  private val __mediaSoundActive: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RoomCanvasMediaSound",
      possibleTypes = listOf(
        "RoomCanvasMediaSound"
      )
    ).selections(
      selections = RoomCanvasMediaSoundItemSelections.__root
    ).build()
  )

  /**
   * The active media lists each name one concrete media type. This saved list and the unsaved one
   * instead use RoomCanvasMedia as both type condition and possible type.
   */
  private val __mediaSaved: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RoomCanvasMedia",
      possibleTypes = listOf(
        "RoomCanvasMedia"
      )
    ).selections(
      selections = RoomCanvasMediaItemSelections.__root
    ).build()
  )

  /**
   * Holds the same entries as __mediaSaved and is applied to each element of mediaUnsaved.
   */
  private val __mediaUnsaved: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RoomCanvasMedia",
      possibleTypes = listOf(
        "RoomCanvasMedia"
      )
    ).selections(
      selections = RoomCanvasMediaItemSelections.__root
    ).build()
  )

  /**
   * Selection for the optional activeDeliverable object: __typename plus the
   * RACDeliverableItemSelections fragment, read only when the field is non-null.
   */
  private val __activeDeliverable: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RACDeliverable",
      possibleTypes = listOf(
        "RACDeliverable"
      )
    ).selections(
      selections = RACDeliverableItemSelections.__root
    ).build()
  )

  /**
   * Selection for the optional activeCampaign object, built the same way around
   * RACCampaignItemSelections.__root.
   */
  private val __activeCampaign: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RACCampaign",
      possibleTypes = listOf(
        "RACCampaign"
      )
    ).selections(
      selections = RACCampaignItemSelections.__root
    ).build()
  )

  /**
   * Public selection set for the whole fragment. Scalars come first: id, labelIsMarquee,
   * labelHasBackground and layout are required, while labelText and imageOverlayUrl are optional.
   * Each object field then points at its private list above. A field's type also fixes its shape.
   * For example, themeSaved's RoomCanvasTheme.notNull().list().notNull() reads as
   * [RoomCanvasTheme!]!, while mediaVideoActive is one RoomCanvasMediaVideo that may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "labelText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "labelIsMarquee",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "labelHasBackground",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageOverlayUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "layout",
      type = CanvasLayout.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "chatMessagePinned",
      type = CanvasPinnedChatMessage.type
    ).selections(
      selections = __chatMessagePinned
    ).build(),
    CompiledField.Builder(
      name = "themeActive",
      type = RoomCanvasTheme.type.notNull()
    ).selections(
      selections = __themeActive
    ).build(),
    CompiledField.Builder(
      name = "themeUnsaved",
      type = RoomCanvasTheme.type.notNull().list().notNull()
    ).selections(
      selections = __themeUnsaved
    ).build(),
    CompiledField.Builder(
      name = "themeSaved",
      type = RoomCanvasTheme.type.notNull().list().notNull()
    ).selections(
      selections = __themeSaved
    ).build(),
    CompiledField.Builder(
      name = "textActive",
      type = RoomCanvasText.type.notNull().list().notNull()
    ).selections(
      selections = __textActive
    ).build(),
    CompiledField.Builder(
      name = "textSaved",
      type = RoomCanvasText.type.notNull().list().notNull()
    ).selections(
      selections = __textSaved
    ).build(),
    CompiledField.Builder(
      name = "textUnsaved",
      type = RoomCanvasText.type.notNull().list().notNull()
    ).selections(
      selections = __textUnsaved
    ).build(),
    CompiledField.Builder(
      name = "mediaImageActive",
      type = RoomCanvasMediaImage.type.notNull().list().notNull()
    ).selections(
      selections = __mediaImageActive
    ).build(),
    CompiledField.Builder(
      name = "mediaVideoActive",
      type = RoomCanvasMediaVideo.type
    ).selections(
      selections = __mediaVideoActive
    ).build(),
    CompiledField.Builder(
      name = "mediaSoundActive",
      type = RoomCanvasMediaSound.type
    ).selections(
      selections = __mediaSoundActive
    ).build(),
    CompiledField.Builder(
      name = "mediaSaved",
      type = RoomCanvasMedia.type.notNull().list().notNull()
    ).selections(
      selections = __mediaSaved
    ).build(),
    CompiledField.Builder(
      name = "mediaUnsaved",
      type = RoomCanvasMedia.type.notNull().list().notNull()
    ).selections(
      selections = __mediaUnsaved
    ).build(),
    CompiledField.Builder(
      name = "activeDeliverable",
      type = RACDeliverable.type
    ).selections(
      selections = __activeDeliverable
    ).build(),
    CompiledField.Builder(
      name = "activeCampaign",
      type = RACCampaign.type
    ).selections(
      selections = __activeCampaign
    ).build()
  )
}

/*
 * Converts between the Parcelable CanvasThemeData and the CanvasThemeItem and RoomCanvasThemeItem
 * types by copying each field by name. The font is the one field whose type changes.
 * CanvasThemeData holds it as the enum constant's name string, and CanvasFont.valueOf turns it
 * back into a CanvasFont.
 */
package com.nordavan.callin.models

import com.nordavan.callin.fragment.CanvasThemeItem
import com.nordavan.callin.fragment.RoomCanvasThemeItem
import com.nordavan.callin.type.CanvasFont

/**
 * font.name gives the enum constant's declared name, which is the form valueOf expects in the
 * reverse conversions.
 */
fun CanvasThemeItem.toCanvasThemeData() = CanvasThemeData(
    id = this.id,
    color = this.color,
    font = this.font.name,
    name = this.name,
    isSaved = this.isSaved,
    shouldShowLiveChat = this.shouldShowLiveChat,
    shouldShowDonationBanners = this.shouldShowDonationBanners,
    shouldShowNames = this.shouldShowNames,
    shouldShowMuteIndicators = this.shouldShowMuteIndicators,
    backgroundImgUrl = this.backgroundImgUrl,
    createdAt = this.createdAt,
    updatedAt = this.updatedAt
)

/**
 * CanvasFont.valueOf throws IllegalArgumentException unless font exactly matches a constant name,
 * so font should come from toCanvasThemeData or another exact constant name.
 */
fun CanvasThemeData.toCanvasThemeItem() = CanvasThemeItem(
    id = this.id,
    color = this.color,
    font = CanvasFont.valueOf(this.font),
    name = this.name,
    isSaved = this.isSaved,
    shouldShowLiveChat = this.shouldShowLiveChat,
    shouldShowDonationBanners = this.shouldShowDonationBanners,
    shouldShowNames = this.shouldShowNames,
    shouldShowMuteIndicators = this.shouldShowMuteIndicators,
    backgroundImgUrl = this.backgroundImgUrl,
    createdAt = this.createdAt,
    updatedAt = this.updatedAt,
)

/**
 * The room item reuses the theme id as its own id, always starts inactive, and sets __typename by
 * hand to "CanvasTheme".
 */
fun CanvasThemeData.toCanvasRoomThemeItem(): RoomCanvasThemeItem {
    // The nested CanvasThemeItem is built field by field, the same way as in toCanvasThemeItem, so
    // any change to that mapping has to be repeated here.
    return RoomCanvasThemeItem(
        id = this.id,
        theme = RoomCanvasThemeItem.Theme(
            __typename = "CanvasTheme",
            fragments = RoomCanvasThemeItem.Theme.Fragments(
                canvasThemeItem = CanvasThemeItem(
                    id = this.id,
                    color = this.color,
                    font = CanvasFont.valueOf(this.font),
                    name = this.name,
                    isSaved = this.isSaved,
                    shouldShowLiveChat = this.shouldShowLiveChat,
                    shouldShowDonationBanners = this.shouldShowDonationBanners,
                    shouldShowNames = this.shouldShowNames,
                    shouldShowMuteIndicators = this.shouldShowMuteIndicators,
                    backgroundImgUrl = this.backgroundImgUrl,
                    createdAt = this.createdAt,
                    updatedAt = this.updatedAt
                )
            )
        ),
        isActive = false
    )
}

/**
 * Only the nested theme survives this conversion. The room item's own id and isActive state are
 * dropped.
 */
fun RoomCanvasThemeItem.toCanvasThemeData(): CanvasThemeData {
    return this.theme.fragments.canvasThemeItem.toCanvasThemeData()
}

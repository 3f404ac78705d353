package com.nordavan.callin.ui.room.elements.media

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.PopUp
import com.nordavan.callin.compose.common.PopupItem
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.checkbox.Checkbox
import com.nordavan.callin.compose.common.images.GlideRoundedImageDefault
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.CanvasMediaImageItem
import com.nordavan.callin.fragment.CanvasMediaSoundItem
import com.nordavan.callin.fragment.CanvasMediaVideoItem
import com.nordavan.callin.fragment.RoomCanvasMediaItem
import com.nordavan.callin.models.toCanvasAlignment
import com.nordavan.callin.ui.room.elements.text.StudioElementTag
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.getRemainingDuration
import com.nordavan.callin.util.toHorizontalAlignmentName
import com.nordavan.callin.util.toVerticalAlignmentName
import com.skydoves.balloon.compose.BalloonWindow

@Composable
internal fun RoomCanvasMediaImageItemLayout(
    item: RoomCanvasMediaItem,
    imageItem: CanvasMediaImageItem,
    studioMediaTimerMap: Map<String, Long>,
    checked: Boolean,
    onCheckedChange: (Boolean, RoomCanvasMediaItem) -> Unit,
    onEditMedia: (RoomCanvasMediaItem) -> Unit,
    onDeleteMedia: (RoomCanvasMediaItem) -> Unit,
    onSaveMedia: ((RoomCanvasMediaItem) -> Unit)? = null,
) {
    // Only image items carry alignment tags. Video and sound pass null for both, so FlowRow shows
    // at most the duration tag for them.
    RoomCanvasMediaItemLayout(
        item,
        imageItem.id,
        imageItem.mediaUrl,
        imageItem.name,
        false,
        imageItem.verticalAlignment.toCanvasAlignment(),
        imageItem.horizontalAlignment.toCanvasAlignment(),
        imageItem.durationSec,
        true,
        studioMediaTimerMap,
        checked,
        onCheckedChange,
        onEditMedia,
        onDeleteMedia,
        onSaveMedia
    )
}


@Composable
internal fun RoomCanvasMediaVideoItemLayout(
    item: RoomCanvasMediaItem,
    videoItem: CanvasMediaVideoItem,
    studioMediaTimerMap: Map<String, Long>,
    checked: Boolean,
    onCheckedChange: (Boolean, RoomCanvasMediaItem) -> Unit,
    onEditMedia: (RoomCanvasMediaItem) -> Unit,
    onDeleteMedia: (RoomCanvasMediaItem) -> Unit,
    onSaveMedia: ((RoomCanvasMediaItem) -> Unit)? = null,
) {
    RoomCanvasMediaItemLayout(
        item,
        videoItem.id,
        videoItem.mediaUrl,
        videoItem.name,
        false,
        null,
        null,
        videoItem.durationSec,
        !videoItem.shouldLoop,
        studioMediaTimerMap,
        checked,
        onCheckedChange,
        onEditMedia,
        onDeleteMedia,
        onSaveMedia
    )
}


@Composable
internal fun RoomCanvasMediaSoundItemLayout(
    item: RoomCanvasMediaItem,
    soundItem: CanvasMediaSoundItem,
    studioMediaTimerMap: Map<String, Long>,
    checked: Boolean,
    onCheckedChange: (Boolean, RoomCanvasMediaItem) -> Unit,
    onEditMedia: (RoomCanvasMediaItem) -> Unit,
    onDeleteMedia: (RoomCanvasMediaItem) -> Unit,
    onSaveMedia: ((RoomCanvasMediaItem) -> Unit)? = null,
) {
    RoomCanvasMediaItemLayout(
        item,
        soundItem.id,
        soundItem.mediaUrl,
        soundItem.name,
        true,
        null,
        null,
        soundItem.durationSec,
        !soundItem.shouldLoop,
        studioMediaTimerMap,
        checked,
        onCheckedChange,
        onEditMedia,
        onDeleteMedia,
        onSaveMedia
    )
}


@Composable
private fun RoomCanvasMediaItemLayout(
    item: RoomCanvasMediaItem,
    mediaId: String,
    mediaUrl: String,
    name: String,
    isSound: Boolean,
    verticalAlignment: Utility.CanvasAlignment?,
    horizontalAlignment: Utility.CanvasAlignment?,
    durationSec: Double?,
    showDuration: Boolean,
    studioMediaTimerMap: Map<String, Long>,
    checked: Boolean,
    onCheckedChange: (Boolean, RoomCanvasMediaItem) -> Unit,
    onEditMedia: (RoomCanvasMediaItem) -> Unit,
    onDeleteMedia: (RoomCanvasMediaItem) -> Unit,
    onSaveMedia: ((RoomCanvasMediaItem) -> Unit)? = null,
) = Column(
    modifier = Modifier.fillMaxWidth(),
) {
    // Tapping the row and tapping the checkbox both reach onCheckedChange. The row passes !checked
    // instead of the value toggleable supplies, and the two are the same.
    CanvasMediaItemLayoutBase(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = checked,
                onValueChange = { onCheckedChange(!checked, item) }
            )
            .padding(CallinTheme.dimensions.paddingDefault),
        mediaId = mediaId,
        mediaUrl = mediaUrl,
        name = name,
        isSound = isSound,
        verticalAlignment = verticalAlignment,
        horizontalAlignment = horizontalAlignment,
        durationSec = durationSec,
        showDuration = showDuration,
        studioMediaTimerMap = studioMediaTimerMap,
        checked = checked,
        onEditMedia = { onEditMedia(item) },
        onDeleteMedia = { onDeleteMedia(item) },
        onSaveMedia = onSaveMedia?.let { { onSaveMedia(item) } },
        onCheckedChange = { onCheckedChange(it, item) },
    )
    // A separator follows every item, including the last one in a list.
    Separator()
}

@Composable
fun CanvasMediaItemLayoutBase(
    modifier: Modifier,
    mediaId: String,
    mediaUrl: String,
    name: String,
    isSound: Boolean,
    verticalAlignment: Utility.CanvasAlignment?,
    horizontalAlignment: Utility.CanvasAlignment?,
    durationSec: Double?,
    showDuration: Boolean,
    studioMediaTimerMap: Map<String, Long>,
    checked: Boolean,
    onEditMedia: () -> Unit,
    onDeleteMedia: () -> Unit,
    onSaveMedia: (() -> Unit)? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    val context = LocalContext.current

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox's own semantics are cleared, so accessibility services see only the toggle
        // that the caller puts on the row modifier (RoomCanvasMediaItemLayout uses toggleable). A
        // caller that passes no such modifier leaves the row with no announced toggle.
        onCheckedChange?.let {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.clearAndSetSemantics { },
                size = 16.dp
            )
        }

        // Sound items get a tinted placeholder with a note icon, so mediaUrl is never loaded as an
        // image for them.
        if (isSound) {
            // This uses the same 120dp width and 1.77 ratio as the image branch, about 68dp high,
            // so sound rows and image or video rows line up.
            Box(
                modifier = Modifier
                    .width(120.dp)
                    .aspectRatio(1.77f)
                    .background(
                        if (isSystemInDarkTheme()) {
                            CallinTheme.colors.indigo
                        } else {
                            CallinTheme.colors.sky
                        },
                        shape = CallinTheme.shapes.medium
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                IconWithResource(
                    resId = R.drawable.icon_musicnote_alt,
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.Center),
                    tint = CallinTheme.colors.ocean
                )
            }
        } else {
            GlideRoundedImageDefault(
                source = mediaUrl,
                modifier = Modifier
                    .width(120.dp)
                    .aspectRatio(1.77f),
                shape = CallinTheme.shapes.medium,
            )
        }

        // weight(1f) gives this column whatever width is left after the checkbox and thumbnail, so
        // a long name is ellipsized instead of pushing the row wider.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(
                CallinTheme.dimensions.paddingSmall
            )
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The inner weight keeps the options icon pinned to the end of the row however
                // short the name is.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = name,
                        color = CallinTheme.colors.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = CallinTheme.typography.mini
                    )
                }

                CanvasMediaOptionsPopUp(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    actionButton = {
                        Icon(
                            painter = painterResource(R.drawable.icon_options),
                            contentDescription = null,
                            tint = CallinTheme.colors.disabled
                        )
                    },
                    onEditMedia = onEditMedia,
                    onDeleteMedia = onDeleteMedia,
                    onSaveMedia = onSaveMedia,
                )
            }


            FlowRow(
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingDefault)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini)
            ) {
                // The vertical tag rounds only its start corners and the horizontal tag only its
                // end corners. When both are present on one line they read as a single pill split
                // by the 1dp start padding. Either tag alone keeps one square side.
                verticalAlignment?.let {
                    StudioElementTag(
                        text = verticalAlignment.toVerticalAlignmentName(context),
                        shape = RoundedCornerShape(
                            topStart = 100.dp,
                            bottomStart = 100.dp
                        )
                    )
                }
                horizontalAlignment?.let {
                    StudioElementTag(
                        text = horizontalAlignment.toHorizontalAlignmentName(context),
                        modifier = Modifier.padding(
                            start = 1.dp,
                            end = CallinTheme.dimensions.paddingMini
                        ),
                        shape = RoundedCornerShape(
                            topEnd = 100.dp,
                            bottomEnd = 100.dp
                        )
                    )
                }
                // Image items always pass true here. Video and sound items pass true only when
                // they do not loop.
                if (showDuration) {
                    // While checked, the live timer value takes precedence over the static duration
                    val currentDurationSec = studioMediaTimerMap[mediaId]
                    // The live timer is read only while the item is checked. Once unchecked, the
                    // static durationSec is shown again even if a timer entry is still in the map.
                    val duration = if (checked && currentDurationSec != null) {
                        getRemainingDuration(mediaTime = currentDurationSec)
                    } else {
                        durationSec?.let {
                            getRemainingDuration(mediaTime = it)
                        }
                    }
                    // With no timer value and a null durationSec, duration is null and no time tag
                    // is drawn.
                    duration?.let {
                        StudioElementTag(
                            text = duration,
                            icon = R.drawable.ic_time
                        )
                    }
                }

            }
        }
    }
}

@Composable
private fun CanvasMediaOptionsPopUp(
    modifier: Modifier,
    actionButton: @Composable (BalloonWindow) -> Unit,
    onEditMedia: () -> Unit,
    onDeleteMedia: () -> Unit,
    onSaveMedia: (() -> Unit)? = null,
) {
    // Every popup item runs its callback first and then dismisses the balloon, so the callback
    // still runs while the popup is open.
    PopUp(
        modifier = modifier,
        paddingValues = CallinTheme.dimensions.paddingDefault,
        actionButton = actionButton,
        popupContent = { window ->
            onSaveMedia?.let {
                PopupItem(
                    icon = R.drawable.ic_add_secondary,
                    label = stringResource(R.string.save_media),
                    onButtonClick = {
                        onSaveMedia()
                        window.dismiss()
                    }
                )
            }
            PopupItem(
                icon = R.drawable.ic_edit_secondary,
                label = stringResource(R.string.edit),
                onButtonClick = {
                    onEditMedia()
                    window.dismiss()
                }
            )
            PopupItem(
                icon = R.drawable.ic_delete_secondary,
                label = stringResource(R.string.remove),
                onButtonClick = {
                    onDeleteMedia()
                    window.dismiss()
                },
                showDivider = false
            )
        }
    )
}

/**
 * ALL matches every one of these checks, so an item that passes a specific filter also appears
 * under ALL.
 */
internal fun MediaTabsListType.isAllOrGraphic() = this == MediaTabsListType.ALL
        || this == MediaTabsListType.GRAPHIC

internal fun MediaTabsListType.isAllOrVideo() = this == MediaTabsListType.ALL
        || this == MediaTabsListType.VIDEO

internal fun MediaTabsListType.isAllOrSound() = this == MediaTabsListType.ALL
        || this == MediaTabsListType.SOUND

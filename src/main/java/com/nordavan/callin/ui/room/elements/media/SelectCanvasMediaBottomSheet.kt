/*
 * Shows the live room's media picker sheet and the list rows that display canvas images, videos
 * and sounds. The sheet opens child sheets on its own childFragmentManager, each under its own
 * request key, and listens for their results in onCreate. A chosen media type opens the create
 * sheet. A successful create or update result is turned into a RoomCanvasMediaItem and pushed into
 * the activity-scoped LiveRoomViewModel. The three row composables feed one shared layout that
 * draws a checkbox, a thumbnail or sound placeholder, an options popup, alignment tags and a
 * duration tag.
 */
package com.nordavan.callin.ui.room.elements.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.fragment.RoomCanvasMediaItem
import com.nordavan.callin.models.CanvasMediaImageData
import com.nordavan.callin.models.CanvasMediaSoundData
import com.nordavan.callin.models.CanvasMediaVideoData
import com.nordavan.callin.models.toCanvasMediaImageData
import com.nordavan.callin.models.toCanvasMediaSoundData
import com.nordavan.callin.models.toCanvasMediaVideoData
import com.nordavan.callin.models.toCanvasRoomMediaItem
import com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaActions
import com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaBottomSheet
import com.nordavan.callin.ui.room.elements.media.create.SelectMediaTypeBottomSheet
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.Constants.RATIO_16_9
import com.nordavan.callin.util.Utility
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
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
import com.nordavan.callin.models.toCanvasAlignment
import com.nordavan.callin.ui.room.elements.text.StudioElementTag
import com.nordavan.callin.util.getRemainingDuration
import com.nordavan.callin.util.toHorizontalAlignmentName
import com.nordavan.callin.util.toVerticalAlignmentName
import com.skydoves.balloon.compose.BalloonWindow

/**
 * Every result listener below writes into the shared view model, so added or edited media stays
 * there after this sheet is dismissed.
 */
@AndroidEntryPoint
internal class SelectCanvasMediaBottomSheet : Hilt_SelectCanvasMediaBottomSheet() {

    /**
     * Scoped to the hosting activity, so the canvas media list and liveRoomId are shared with
     * other fragments of the same activity and outlive this sheet.
     */
    private val viewModel: LiveRoomViewModel by activityViewModels()

    /**
     * Request keys for the three child sheets. They must differ so each result reaches only its
     * own listener, and the same string must be given both to the child sheet and to
     * setFragmentResultListener.
     */
    private val selectMediaTypeSheetKey: String = "select_media_type_sheet_key"
    private val addCanvasMediaKey: String = "add_canvas_media_key"
    private val updateCanvasMediaKey: String = "update_canvas_media_key"

    /**
     * Listeners are registered here, before any child sheet can be shown, and are tied to this
     * fragment's lifecycle. A result that arrives while the sheet is not started is held by the
     * fragment manager and delivered once it is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First step of the add flow: a picked media type opens the create sheet, but only when
        // the view model has a live room id. A missing type or a null room id drops the result
        // with no feedback.
        childFragmentManager.setFragmentResultListener(selectMediaTypeSheetKey, this) { _, bundle ->
            val mediaType =
                bundle.getSerializable("canvas_media_type") as Utility.CanvasMediaType?
            if (mediaType != null) {
                viewModel.liveRoomId?.let { showAddCanvasMediaSheet(mediaType, it) }
            }
        }
        // Second step of the add flow. The nullable casts give null when a key is missing from the
        // bundle, and any action other than ADD_MEDIA_SUCCESS is ignored.
        childFragmentManager.setFragmentResultListener(addCanvasMediaKey, this) { _, bundle ->
            val message =
                bundle.getSerializable("add_canvas_media_action") as AddCanvasMediaActions?
            val imageData = bundle.getParcelable<CanvasMediaImageData>(
                "canvas_media_image_data"
            )
            val videoData = bundle.getParcelable<CanvasMediaVideoData>(
                "canvas_media_video_data"
            )
            val soundData = bundle.getParcelable<CanvasMediaSoundData>(
                "canvas_media_sound_data"
            )
            if (message == AddCanvasMediaActions.ADD_MEDIA_SUCCESS) {
                // Only the first non-null payload is used, checked in the order image, then video,
                // then sound. A bundle carrying none of them adds nothing.
                when {
                    imageData != null -> {
                        viewModel.addToCanvasMediaList(imageData.toCanvasRoomMediaItem())
                    }

                    videoData != null -> {
                        viewModel.addToCanvasMediaList(videoData.toCanvasRoomMediaItem())
                    }

                    soundData != null -> {
                        viewModel.addToCanvasMediaList(soundData.toCanvasRoomMediaItem())
                    }
                }
            }
        }
        // Same shape as the add listener, but for the edit sheet. It reads the same action key,
        // and only UPDATE_MEDIA_SUCCESS hands the converted item to updateCanvasMediaInList.
        childFragmentManager.setFragmentResultListener(updateCanvasMediaKey, this) { _, bundle ->
            val message =
                bundle.getSerializable("add_canvas_media_action") as AddCanvasMediaActions?
            val imageData = bundle.getParcelable<CanvasMediaImageData>(
                "canvas_media_image_data"
            )
            val videoData = bundle.getParcelable<CanvasMediaVideoData>(
                "canvas_media_video_data"
            )
            val soundData = bundle.getParcelable<CanvasMediaSoundData>(
                "canvas_media_sound_data"
            )
            if (message == AddCanvasMediaActions.UPDATE_MEDIA_SUCCESS) {
                // Same precedence as the add listener: image, then video, then sound.
                when {
                    imageData != null -> {
                        viewModel.updateCanvasMediaInList(imageData.toCanvasRoomMediaItem())
                    }

                    videoData != null -> {
                        viewModel.updateCanvasMediaInList(videoData.toCanvasRoomMediaItem())
                    }

                    soundData != null -> {
                        viewModel.updateCanvasMediaInList(soundData.toCanvasRoomMediaItem())
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The fragment's own methods are passed to the composable as lambdas, so the Compose tree
        // opens sheets only through these callbacks.
        return getBottomSheetComposeView {
            SelectCanvasMediaLayout(viewModel,
                { showSelectMediaTypeSheet() },
                { mediaType, roomCanvasMediaItem ->
                    showEditCanvasMediaSheet(mediaType, roomCanvasMediaItem)
                },
                { title, description -> showInfoSheet(title, description) })
        }
    }

    /**
     * Entry point of the add flow. Its result comes back to the listener registered on
     * selectMediaTypeSheetKey.
     */
    fun showSelectMediaTypeSheet() {
        SelectMediaTypeBottomSheet.showBottomSheet(
            childFragmentManager,
            selectMediaTypeSheetKey
        )
    }

    /**
     * Opens the create sheet in non-edit mode with only the media type and room id. A success
     * result returns on addCanvasMediaKey.
     */
    private fun showAddCanvasMediaSheet(
        canvasMediaType: Utility.CanvasMediaType,
        roomId: String
    ) {
        AddCanvasMediaBottomSheet.showBottomSheet(
            childFragmentManager,
            addCanvasMediaKey,
            editMode = false,
            canvasMediaType = canvasMediaType,
            roomId = roomId
        )
    }

    /**
     * Opens the same sheet in edit mode on updateCanvasMediaKey. It passes the existing item
     * converted to each of the three data shapes alongside canvasMediaType, and passes no room id.
     */
    fun showEditCanvasMediaSheet(
        canvasMediaType: Utility.CanvasMediaType,
        roomCanvasMediaItem: RoomCanvasMediaItem
    ) {
        AddCanvasMediaBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = updateCanvasMediaKey,
            editMode = true,
            canvasMediaType = canvasMediaType,
            canvasMediaImageData = roomCanvasMediaItem.toCanvasMediaImageData(),
            canvasMediaVideoData = roomCanvasMediaItem.toCanvasMediaVideoData(),
            canvasMediaSoundData = roomCanvasMediaItem.toCanvasMediaSoundData()
        )
    }

    /**
     * Wraps the media list in the common sheet frame. A dismiss request from the frame closes this
     * fragment through dismiss().
     */
    @Composable
    private fun SelectCanvasMediaLayout(
        model: LiveRoomViewModel,
        showSelectMediaTypeSheet: () -> Unit,
        showEditCanvasMediaSheet: (Utility.CanvasMediaType, RoomCanvasMediaItem) -> Unit,
        showInfoSheet: (String, String) -> Unit,
    ) {

        BottomSheetLayout(
            onDismissRequest = {
                dismiss()
            },
            title = stringResource(R.string.media),
        ) {
            SelectCanvasMediaContent(
                model,
                showSelectMediaTypeSheet,
                showEditCanvasMediaSheet,
                showInfoSheet
            )
        }

    }

    companion object {

        /**
         * Stores requestKey in the arguments bundle under request_key, so it is kept with the
         * fragment's arguments when the fragment is recreated.
         */
        fun newInstance(requestKey: String): SelectCanvasMediaBottomSheet {
            val bundle = bundleOf(
                "request_key" to requestKey,
            )
            return SelectCanvasMediaBottomSheet().apply {
                arguments = bundle
            }
        }

        /**
         * Creates the sheet, shows it on the given manager under tag, and returns the instance so
         * the caller can keep a reference.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "SelectCanvasMediaBottomSheet"
        ): SelectCanvasMediaBottomSheet {
            return newInstance(requestKey).apply {
                show(fragmentManager, tag)
            }
        }
    }
}


/**
 * Images pass their alignments, so both alignment tags can appear. They are never marked as sound,
 * and their duration tag is always allowed, showing whenever a duration value is available.
 */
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


/**
 * Videos carry no alignment tags. The duration tag is allowed only for videos that do not loop,
 * because showDuration is the negation of shouldLoop.
 */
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


/**
 * Same as the video row, except isSound is true, so a music note placeholder replaces the
 * thumbnail.
 */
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


/**
 * Shared row for the three media kinds, with a Separator below each row. The item is captured into
 * every callback here, so the base layout deals only with item-free lambdas.
 */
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
    Separator()
}

/**
 * Draws one media row without knowing the media kind. The layout has an optional checkbox, a
 * 120dp-wide 16:9 thumbnail or sound placeholder, the name with an options popup, and a wrapping
 * row of tags.
 */
@OptIn(ExperimentalLayoutApi::class)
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
        // The checkbox is drawn only when a change callback is given, and
        // RoomCanvasMediaItemLayout always passes one. Its semantics are cleared so accessibility
        // services see only the toggle that RoomCanvasMediaItemLayout puts on the row, not two
        // toggles.
        onCheckedChange?.let {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.clearAndSetSemantics { },
                size = 16.dp
            )
        }

        // Sound has no image, so a tinted box of the same size stands in and keeps rows aligned.
        // Its colour is picked from the system dark theme setting.
        if (isSound) {
            Box(
                modifier = Modifier
                    .width(120.dp)
                    .aspectRatio(RATIO_16_9)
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
                    icon = R.drawable.icon_musicnote_alt,
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.Center),
                    tint = CallinTheme.colors.ocean
                )
            }
        } else {
            // Images and videos load their thumbnail from mediaUrl.
            GlideRoundedImageDefault(
                imageUrl = mediaUrl,
                modifier = Modifier
                    .width(120.dp)
                    .aspectRatio(RATIO_16_9),
                shape = CallinTheme.shapes.medium,
            )
        }

        // Takes the width left over after the checkbox and the thumbnail.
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
                // Weighted so a long name is cut to one line with an ellipsis instead of pushing
                // the options button out of the row.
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
                            painter = painterResource(R.drawable.ic_more),
                            contentDescription = null,
                            tint = CallinTheme.colors.secondary
                        )
                    },
                    onEditMedia = onEditMedia,
                    onDeleteMedia = onDeleteMedia,
                    onSaveMedia = onSaveMedia,
                )
            }


            // FlowRow moves tags onto a new line when the column is too narrow to hold them all.
            FlowRow(
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingDefault)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini)
            ) {
                verticalAlignment?.let {
                    // The vertical tag is rounded only on its start side and the horizontal tag
                    // only on its end side, with 1dp between them, so the two read as one split
                    // pill.
                    StudioElementTag(
                        text = verticalAlignment.toVerticalAlignmentName(context),
                        shape = RoundedCornerShape(
                            topStart = 100.dp,
                            bottomStart = 100.dp
                        )
                    )
                }
                // Among the three row wrappers in this file, only image rows supply alignments, so
                // video and sound rows can show only the duration tag.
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
                if (showDuration) {
                    // While checked, the live timer value takes precedence over the static duration
                    val currentDurationSec = studioMediaTimerMap[mediaId]
                    // Example: an unchecked video with durationSec 30.0 builds its tag from 30.0
                    // even when the timer map has an entry for it. Once the row is checked and the
                    // map holds a value for mediaId, that value is used instead.
                    val duration = if (checked && currentDurationSec != null) {
                        currentDurationSec.getRemainingDuration()
                    } else {
                        durationSec?.let {
                            it.getRemainingDuration()
                        }
                    }
                    // If both the timer value and durationSec are null, no time tag is drawn.
                    duration?.let {
                        StudioElementTag(
                            text = duration,
                            iconResource = R.drawable.ic_time
                        )
                    }
                }

            }
        }
    }
}

/**
 * Each entry runs its action and then dismisses the balloon window if there is one. The save entry
 * appears only when onSaveMedia is non-null, and remove comes last with no separator under it.
 */
@Composable
private fun CanvasMediaOptionsPopUp(
    modifier: Modifier,
    actionButton: @Composable (BalloonWindow) -> Unit,
    onEditMedia: () -> Unit,
    onDeleteMedia: () -> Unit,
    onSaveMedia: (() -> Unit)? = null,
) {
    PopUp(
        modifier = modifier,
        actionButton = actionButton,
        content = { window ->
            onSaveMedia?.let {
                PopupItem(
                    icon = R.drawable.ic_add_secondary,
                    text = stringResource(R.string.save_media),
                    onClick = {
                        onSaveMedia()
                        window?.dismiss()
                    }
                )
            }
            PopupItem(
                icon = R.drawable.ic_edit_secondary,
                text = stringResource(R.string.edit),
                onClick = {
                    onEditMedia()
                    window?.dismiss()
                }
            )
            PopupItem(
                icon = R.drawable.ic_delete_secondary,
                text = stringResource(R.string.remove),
                onClick = {
                    onDeleteMedia()
                    window?.dismiss()
                },
                showSeparator = false
            )
        }
    )
}

/**
 * Tab filters: ALL matches every media kind, and each specific tab matches only its own kind. For
 * example, VIDEO.isAllOrGraphic() is false.
 */
internal fun MediaTabsListType.isAllOrGraphic() = this == MediaTabsListType.ALL
        || this == MediaTabsListType.GRAPHIC

internal fun MediaTabsListType.isAllOrVideo() = this == MediaTabsListType.ALL
        || this == MediaTabsListType.VIDEO

internal fun MediaTabsListType.isAllOrSound() = this == MediaTabsListType.ALL
        || this == MediaTabsListType.SOUND

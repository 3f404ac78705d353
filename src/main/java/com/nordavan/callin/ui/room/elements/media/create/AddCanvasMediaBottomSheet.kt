/*
 * Builds a bottom sheet for creating or editing an image, video or sound canvas item, plus
 * stateless composables for picking vertical and horizontal alignment and a display-duration
 * section. A caller opens the sheet through showBottomSheet or newInstance, which pack every input
 * into the fragment arguments. onCreate copies existing item data into the fragment-scoped view
 * model in edit mode and listens for results from a child add-media sheet, while onCreateView
 * reads the same arguments and renders AddStudioMediaLayout. Image picker callbacks and child
 * sheet results both feed the shared AddCanvasMediaViewModel. setResult is the single exit: it
 * posts a bundle under the caller's request key and dismisses the sheet.
 */
package com.nordavan.callin.ui.room.elements.media.create

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.toggle.ToggleRowTransparent
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.models.CanvasMediaImageData
import com.nordavan.callin.models.CanvasMediaImageType
import com.nordavan.callin.models.CanvasMediaSoundData
import com.nordavan.callin.models.CanvasMediaVideoData
import com.nordavan.callin.util.Utility
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.nordavan.callin.compose.common.PopUp
import com.nordavan.callin.compose.common.PopupItem
import com.nordavan.callin.compose.common.toggle.ToggleRow
import com.nordavan.callin.util.capitalize
import com.nordavan.callin.util.toHorizontalAlignmentName
import com.nordavan.callin.util.toVerticalAlignmentName

/**
 * Hosts the create or edit flow for one canvas media item; the fragment is created with an
 * arguments bundle and reports back only through fragment results keyed by the REQUEST_KEY
 * argument.
 */
@AndroidEntryPoint
class AddCanvasMediaBottomSheet : Hilt_AddCanvasMediaBottomSheet() {

    /**
     * Scoped to this fragment, so the model outlives configuration changes; onCreate relies on
     * that to avoid re-hydrating a model that already holds the user's edits.
     */
    private val viewModel by viewModels<AddCanvasMediaViewModel>()

    /**
     * Shared by the listener registered in onCreate and by showAddMediaSheet, so the child sheet's
     * result reaches that listener only while both use this same string.
     */
    private val addMediaSheetKey = "add_media_sheet_key"

    /**
     * Runs hydration before any UI exists, so the first composition already sees the existing
     * item's data in edit mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments bundle, edit mode defaults to false and all three data values are
        // null, so nothing is hydrated.
        val isEditMode = arguments?.getBoolean(IS_EDIT_MODE) ?: false
        val canvasImageData = arguments?.getParcelable<CanvasMediaImageData>(CANVAS_MEDIA_IMAGE_DATA)
        val canvasVideoData = arguments?.getParcelable<CanvasMediaVideoData>(CANVAS_MEDIA_VIDEO_DATA)
        val canvasSoundData = arguments?.getParcelable<CanvasMediaSoundData>(CANVAS_MEDIA_SOUND_DATA)

        // Hydrate view model
        if (isEditMode && viewModel.currentCanvasImageData == null && viewModel.currentCanvasVideoData == null && viewModel.currentCanvasSoundData == null) {
            // At most one data kind is applied, checked as image, then video, then sound; the
            // enclosing check skips hydration when the model already holds any data, so
            // re-creation after rotation keeps unsaved changes.
            if (canvasImageData != null) {
                viewModel.setCanvasImageData(canvasImageData)
            } else if (canvasVideoData != null) {
                viewModel.setCanvasVideoData(canvasVideoData)
            } else if (canvasSoundData != null) {
                viewModel.setCanvasSoundData(canvasSoundData)
            }
        }

        // Registered on childFragmentManager with this fragment as lifecycle owner, so it only
        // receives results from child sheets and stops when this fragment is destroyed; the bundle
        // keys read here must match the keys the child sheet writes.
        childFragmentManager.setFragmentResultListener(addMediaSheetKey, this) { _, bundle ->
            val action = bundle.getSerializable("add_media_action") as AddMediaActions?
            val imageUri = bundle.getParcelable<Uri>("image_uri")
            // The media type is read as a Parcelable, so the sender must put it in the bundle
            // under this key as a Parcelable.
            val studioMediaType = bundle.getParcelable<CanvasMediaImageType>("studio_media_type")
            // A null or any other action is ignored, leaving the view model unchanged.
            when (action) {
                AddMediaActions.ADD_MEDIA_SUCCESS -> {
                    // Both the URI and the media type must be present; if either is missing the
                    // result is dropped, so a half-filled result never changes the selection.
                    if (imageUri != null && studioMediaType != null) {
                        viewModel.setMediaType(studioMediaType)
                        viewModel.setMediaUri(imageUri)
                    }
                }
                else -> Unit
            }
        }
    }


    /**
     * The view returned is the one built by getBottomSheetComposeView; the base call runs first
     * for its side effects and its return value is not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val composeView = getBottomSheetComposeView {
            // The arguments are read inside the compose lambda, so each recomposition reads them
            // again; they are not changed after newInstance, so the values stay stable.
            val isEditMode = arguments?.getBoolean(IS_EDIT_MODE) ?: false
            val roomId = arguments?.getString(ROOM_ID)
            val shouldSaveToLibrary = arguments?.getBoolean(ADD_TO_LIBRARY) ?: false
            val canvasImageData = arguments?.getParcelable<CanvasMediaImageData>(CANVAS_MEDIA_IMAGE_DATA)
            val canvasVideoData = arguments?.getParcelable<CanvasMediaVideoData>(CANVAS_MEDIA_VIDEO_DATA)
            val canvasSoundData = arguments?.getParcelable<CanvasMediaSoundData>(CANVAS_MEDIA_SOUND_DATA)
            // When the type argument is missing the sheet falls back to the image layout.
            val type = arguments?.getParcelable<Utility.CanvasMediaType>(CANVAS_MEDIA_TYPE) ?: Utility.CanvasMediaType.IMAGE
            // The image id wins when present; if the image data is absent or its id is null the
            // video id, then the sound id, is used. Example: no image data and video data with id
            // "v1" gives "v1"; no data at all gives null, as in create mode.
            val canvasMediaId: String? = canvasImageData?.id ?: when {
                canvasVideoData != null -> canvasVideoData.id
                canvasSoundData != null -> canvasSoundData.id
                else -> null
            }

            // The three callbacks are built from this fragment, so picker launches and info sheets
            // run with the fragment as their host.
            AddStudioMediaLayout(
                model = viewModel,
                type = type,
                canvasMediaId = canvasMediaId,
                roomId = roomId,
                isEditMode = isEditMode,
                shouldSaveToLibrary = shouldSaveToLibrary,
                launchImagePicker = OnCreateViewGifPickerAction(this),
                showAddMediaSheet = OnCreateViewAddMediaSheetAction(this),
                showInfoSheet = OnCreateViewInfoSheetAction(this)
            )
        }
        return composeView
    }

    /**
     * A back press or outside tap reports DISMISS to the caller; setResult then calls dismiss, so
     * the caller always gets a result for a cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setResult(AddCanvasMediaActions.DISMISS)
    }

    /**
     * A successful pick clears any earlier picker error so the UI stops showing it.
     */
    override fun onImagePickerSuccess(uri: Uri) {
        super.onImagePickerSuccess(uri)
        viewModel.setMediaUri(uri)
        viewModel.setMediaPickerError(null)
    }

    /**
     * On failure the URI, which may be null, is stored together with the error text, replacing any
     * earlier selection.
     */
    override fun onImagePickerError(uri: Uri?, error: String) {
        super.onImagePickerError(uri, error)
        viewModel.setMediaUri(uri)
        viewModel.setMediaPickerError(error)
    }

    /**
     * Shown on childFragmentManager with addMediaSheetKey, which is what routes its result to the
     * listener registered in onCreate.
     */
    internal fun showAddMediaSheet() {
        AddMediaBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = addMediaSheetKey
        )
    }

    /**
     * Resolves the type-specific strings and wraps the shared content in a dismissible sheet
     * layout.
     */
    @Composable
    private fun AddStudioMediaLayout(
        model: AddCanvasMediaViewModel,
        type: Utility.CanvasMediaType,
        canvasMediaId: String?,
        roomId: String?,
        isEditMode: Boolean,
        shouldSaveToLibrary: Boolean,
        launchImagePicker: () -> Unit,
        showAddMediaSheet: () -> Unit,
        showInfoSheet: (title: String, message: String) -> Unit,
    ) {

        // These vals are definitely assigned only because every CanvasMediaType branch below
        // assigns all four; a new enum value needs its own branch before this compiles.
        val sheetTitle: String
        val canvasNameTitle: String
        val studioMediaName: String
        val studioMediaHint: String
        when (type) {
            Utility.CanvasMediaType.IMAGE -> {
                sheetTitle = stringResource(R.string.create_new_graphic)
                studioMediaName = stringResource(R.string.graphic_name)
                studioMediaHint = stringResource(R.string.graphic_name_hint)
                canvasNameTitle = stringResource(R.string.graphic)
            }
            Utility.CanvasMediaType.VIDEO -> {
                sheetTitle = stringResource(R.string.create_new_video)
                studioMediaName = stringResource(R.string.video_media_name)
                studioMediaHint = stringResource(R.string.video_media_name_hint)
                canvasNameTitle = stringResource(R.string.video)
            }
            Utility.CanvasMediaType.SOUND -> {
                sheetTitle = stringResource(R.string.create_new_sound)
                studioMediaName = stringResource(R.string.sound_media_name)
                studioMediaHint = stringResource(R.string.sound_media_name_hint)
                canvasNameTitle = stringResource(R.string.sound)
            }
        }
        // Captured here, inside composition, and handed down to the content builder.
        val context = LocalContext.current

        // Closing through the sheet's own dismiss request reports DISMISS the same way onCancel
        // does.
        BottomSheetLayout(
            onDismissRequest = { setResult(AddCanvasMediaActions.DISMISS) },
            title = sheetTitle,
            showCloseIcon = true
        ) {
            // The content builder receives the sheet itself, which exposes the internal setResult
            // and SaveMediaToLibraryToggle, and its content is then called with the
            // BottomSheetLayout receiver.
            AddStudioMediaLayoutContent(
                viewModel = model,
                sheet = this@AddCanvasMediaBottomSheet,
                mediaLabel = studioMediaName,
                mediaPlaceholder = studioMediaHint,
                isEditMode = isEditMode,
                canvasMediaType = type,
                launchImagePicker = launchImagePicker,
                mediaPickerLabel = canvasNameTitle,
                roomId = roomId,
                canvasMediaId = canvasMediaId,
                context = context,
                shouldSaveToLibrary = shouldSaveToLibrary,
                showInfoSheet = showInfoSheet,
            ).content(this)
        }
    }

    /**
     * Renders the save-to-library switch; the checked state is owned by the caller and changes
     * only through onCheckedChanged.
     */
    @Composable
    internal fun SaveMediaToLibraryToggle(isSaved:Boolean,
                                 onCheckedChanged: (Boolean) -> Unit,
                                 showInfoSheet: (title: String, message: String) -> Unit,
    ) {

        // The strings are resolved during composition because stringResource cannot be called from
        // the click lambda that opens the info sheet.
        val savedMediaTitle = stringResource(R.string.saved_media)
        val savedMediaDescription = stringResource(R.string.saved_media_info)
        val toggleText = stringResource(R.string.save_to_library)

        ToggleRowTransparent(
            text = toggleText,
            checked = isSaved,
            onCheckedChanged = onCheckedChanged,
            modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge),
            showInfoSheet = {
                showInfoSheet(
                    savedMediaTitle,
                    savedMediaDescription
                )
            }
        )
    }

    /**
     * Single exit path of the sheet: every outcome, including DISMISS, goes through here, and the
     * payload keys match those the caller used in newInstance.
     */
    internal fun setResult(
        action: AddCanvasMediaActions,
        canvasImageData: CanvasMediaImageData? = null,
        canvasVideoData: CanvasMediaVideoData? = null,
        canvasSoundData: CanvasMediaSoundData? = null,
        errorUIText: UIText? = null
    ) {
        // Without a REQUEST_KEY argument no result is posted at all; unused payload values are
        // still put into the bundle as nulls, so the receiver must handle null for every key.
        arguments?.getString(REQUEST_KEY)?.let { requestKey ->
            setFragmentResult(requestKey, bundleOf(
                ADD_CANVAS_MEDIA_ACTION to action,
                CANVAS_MEDIA_IMAGE_DATA to canvasImageData,
                CANVAS_MEDIA_VIDEO_DATA to canvasVideoData,
                CANVAS_MEDIA_SOUND_DATA to canvasSoundData,
                ERROR to errorUIText
        ))
        }
        // Dismisses whether or not a result was posted.
        dismiss()
    }

    /**
     * Keys shared by the arguments bundle built in newInstance and the result bundle built in
     * setResult; the three CANVAS_MEDIA_* data keys are used in both.
     */
    companion object {

        const val REQUEST_KEY = "request_key"
        const val ADD_CANVAS_MEDIA_ACTION = "add_canvas_media_action"
        const val IS_EDIT_MODE = "is_edit_mode"
        const val CANVAS_MEDIA_IMAGE_DATA = "canvas_media_image_data"
        const val CANVAS_MEDIA_VIDEO_DATA = "canvas_media_video_data"
        const val CANVAS_MEDIA_SOUND_DATA = "canvas_media_sound_data"
        const val CANVAS_MEDIA_TYPE = "canvas_media_type"
        const val ERROR = "error"
        const val ROOM_ID = "room_id"
        const val ADD_TO_LIBRARY = "add_to_library"

        /**
         * Packs every input into arguments so they survive re-creation of the fragment. A null
         * shouldSaveToLibrary is stored as null, and getBoolean then returns false, so it behaves
         * like false.
         */
        fun newInstance(requestKey: String,
                        editMode: Boolean,
                        canvasMediaType: Utility.CanvasMediaType,
                        canvasMediaImageData: CanvasMediaImageData? = null,
                        canvasMediaVideoData: CanvasMediaVideoData? = null,
                        canvasMediaSoundData: CanvasMediaSoundData? = null,
                        roomId: String? = null,
                        shouldSaveToLibrary: Boolean? = false) = AddCanvasMediaBottomSheet().apply {
            arguments = bundleOf(
                REQUEST_KEY to requestKey,
                IS_EDIT_MODE to editMode,
                CANVAS_MEDIA_TYPE to canvasMediaType,
                CANVAS_MEDIA_IMAGE_DATA to canvasMediaImageData,
                CANVAS_MEDIA_VIDEO_DATA to canvasMediaVideoData,
                CANVAS_MEDIA_SOUND_DATA to canvasMediaSoundData,
                ROOM_ID to roomId,
                ADD_TO_LIBRARY to shouldSaveToLibrary)
        }

        /**
         * Creates the sheet through newInstance and shows it under the given tag, returning the
         * instance so the caller can keep a reference.
         */
        fun showBottomSheet(fragmentManager: FragmentManager,
                            requestKey: String,
                            editMode: Boolean,
                            canvasMediaType: Utility.CanvasMediaType,
                            canvasMediaImageData: CanvasMediaImageData? = null,
                            canvasMediaVideoData: CanvasMediaVideoData? = null,
                            canvasMediaSoundData: CanvasMediaSoundData? = null,
                            roomId: String? = null,
                            shouldSaveToLibrary: Boolean? = false,
                            tag: String = "AddStudioMediaBottomSheet"
        ): AddCanvasMediaBottomSheet {
            // Arguments are passed by position, so their order must match newInstance's parameter
            // list exactly.
            val studioGraphicsBottomSheet = newInstance(
                requestKey,
                editMode,
                canvasMediaType,
                canvasMediaImageData,
                canvasMediaVideoData,
                canvasMediaSoundData,
                roomId,
                shouldSaveToLibrary)
            studioGraphicsBottomSheet.show(fragmentManager, tag)
            return studioGraphicsBottomSheet
        }

    }

}


/**
 * Draws one selector per CanvasAlignment value in declaration order, each with an equal share of
 * the row width and 94dp tall. Selection is held by the caller: a tap only reports the value
 * through onSelectionChange.
 */
@Composable
fun VerticalAlignmentLayout(
    verticalAlignment: Utility.CanvasAlignment,
    onSelectionChange: (Utility.CanvasAlignment) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            modifier = Modifier.padding(bottom = CallinTheme.dimensions.paddingSmall),
            text = stringResource(id = R.string.position),
            color = CallinTheme.colors.onSurface,
            style = CallinTheme.typography.miniBold,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        ) {
            // Selection is by equality with the passed value, so exactly one selector is
            // highlighted when that value is one of the enum values.
            for (alignment in Utility.CanvasAlignment.values()) {
                VerticalAlignmentSelector(
                    selected = alignment == verticalAlignment,
                    onClick = { onSelectionChange.invoke(it) },
                    verticalAlignment = alignment,
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .height(94.dp)
                )
            }
        }
    }
}

/**
 * Renders one vertical alignment choice as a preview box with a label; the whole tile is clickable
 * and reports its own alignment.
 */
@Composable
private fun VerticalAlignmentSelector(
    selected: Boolean,
    onClick: (Utility.CanvasAlignment) -> Unit,
    verticalAlignment: Utility.CanvasAlignment,
    modifier: Modifier = Modifier,
) {
    // Read once and reused for both the border and the preview background.
    val isDarkModeOn = isSystemInDarkTheme()
    val context = LocalContext.current
    // The clip comes before clickable, so the ripple stays inside the rounded shape; the border is
    // primary when selected and otherwise depends on the theme.
    Column(
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .clip(CallinTheme.shapes.medium)
            .border(
                BorderStroke(
                    width = 1.dp,
                    color = if (selected) {
                        CallinTheme.colors.primary
                    } else if (isDarkModeOn) {
                        CallinTheme.colors.indigo
                    } else {
                        CallinTheme.colors.sky
                    }
                ),
                shape = CallinTheme.shapes.medium
            )
            .clickable { onClick.invoke(verticalAlignment) }
            .padding(CallinTheme.dimensions.paddingSmall)
    ) {
        // weight gives the preview all the height the label does not use, inside the fixed 94dp
        // tile.
        Box(
            modifier = Modifier
                .weight(1f, true)
                .clip(CallinTheme.shapes.small)
                .background(
                    if (isDarkModeOn) {
                        CallinTheme.colors.indigo
                    } else {
                        CallinTheme.colors.cloud
                    }
                )
                .padding(CallinTheme.dimensions.paddingMini),
            contentAlignment = when (verticalAlignment) {
                Utility.CanvasAlignment.START -> {
                    Alignment.TopCenter
                }

                Utility.CanvasAlignment.CENTER -> {
                    Alignment.Center
                }

                Utility.CanvasAlignment.END -> {
                    Alignment.BottomCenter
                }
            }
        ) {
            // A thin full-width bar stands for the canvas item placed at that vertical position.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp)
                    .border(
                        1.dp,
                        CallinTheme.colors.ocean,
                        CallinTheme.shapes.small
                    ),
            )
        }
        // Selected tiles use a bold label in the background text color; unselected ones use the
        // regular style in ocean.
        Text(
            text = verticalAlignment.toVerticalAlignmentName(context),
            color = if (selected) {
                CallinTheme.colors.onBackground
            } else {
                CallinTheme.colors.ocean
            },
            style = if (selected) {
                CallinTheme.typography.tinyBold
            } else {
                CallinTheme.typography.tiny
            },
        )
    }
}

/**
 * Horizontal counterpart of VerticalAlignmentLayout with the same row layout, 94dp tiles and
 * caller-owned selection.
 */
@Composable
internal fun HorizontalAlignmentLayout(
    horizontalAlignment: Utility.CanvasAlignment,
    onSelectionChange: (Utility.CanvasAlignment) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            modifier = Modifier.padding(bottom = CallinTheme.dimensions.paddingSmall),
            text = stringResource(id = R.string.alignment),
            color = CallinTheme.colors.onSurface,
            style = CallinTheme.typography.miniBold,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        ) {
            for (alignment in Utility.CanvasAlignment.values()) {
                HorizontalAlignmentSelector(
                    selected = alignment == horizontalAlignment,
                    onClick = { onSelectionChange.invoke(it) },
                    horizontalAlignment = alignment,
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .height(94.dp)
                )
            }
        }
    }
}

/**
 * Renders one horizontal alignment choice; same tile styling and click handling as the vertical
 * selector.
 */
@Composable
private fun HorizontalAlignmentSelector(
    selected: Boolean,
    onClick: (Utility.CanvasAlignment) -> Unit,
    horizontalAlignment: Utility.CanvasAlignment,
    modifier: Modifier = Modifier,
) {
    val isDarkModeOn = isSystemInDarkTheme()
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .clip(CallinTheme.shapes.medium)
            .border(
                BorderStroke(
                    width = 1.dp,
                    color = if (selected) {
                        CallinTheme.colors.primary
                    } else if (isDarkModeOn) {
                        CallinTheme.colors.indigo
                    } else {
                        CallinTheme.colors.sky
                    }
                ),
                shape = CallinTheme.shapes.medium
            )
            .clickable { onClick.invoke(horizontalAlignment) }
            .padding(CallinTheme.dimensions.paddingSmall)
    ) {
        // Unlike the vertical preview, this box also fills the tile width so the bar can move left
        // and right.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true)
                .clip(CallinTheme.shapes.small)
                .background(
                    if (isDarkModeOn) {
                        CallinTheme.colors.indigo
                    } else {
                        CallinTheme.colors.cloud
                    }
                )
                .padding(CallinTheme.dimensions.paddingMini),
            contentAlignment = when (horizontalAlignment) {
                Utility.CanvasAlignment.START -> {
                    Alignment.CenterStart
                }

                Utility.CanvasAlignment.CENTER -> {
                    Alignment.Center
                }

                Utility.CanvasAlignment.END -> {
                    Alignment.CenterEnd
                }
            }
        ) {
            // A 4dp vertical bar spanning the preview height stands for the item at that
            // horizontal position.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(4.dp)
                    .background(
                        CallinTheme.colors.ocean,
                        CallinTheme.shapes.curved,
                    )
            )
        }
        // Label styling matches the vertical selector: bold when selected, ocean and regular
        // otherwise.
        Text(
            text = horizontalAlignment.toHorizontalAlignmentName(context),
            color = if (selected) {
                CallinTheme.colors.onBackground
            } else {
                CallinTheme.colors.ocean
            },
            style = if (selected) {
                CallinTheme.typography.tinyBold
            } else {
                CallinTheme.typography.tiny
            },
        )
    }
}

/**
 * Stateless section: the toggle, the duration text and the metric all come from the caller and
 * change only through the three callbacks. The duration controls appear only while disappearing is
 * true.
 */
@Composable
fun DisplayDurationLayout(
    disappearingTextDescription: String,
    disappearing: Boolean,
    displayDurationMetric: Utility.DisplayDurationMetric,
    displayDuration: TextFieldValue,
    onDisappearingChange: (Boolean) -> Unit,
    onDisplayDurationMetricChange: (Utility.DisplayDurationMetric) -> Unit,
    onDisplayDurationChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Passed on to the constraint content; the column background reads the same system setting
    // directly.
    val isDarkModeOn = isSystemInDarkTheme()
    Column(
        modifier = modifier
            .clip(CallinTheme.shapes.medium)
            .background(
                if (isSystemInDarkTheme()) {
                    CallinTheme.colors.indigo
                } else {
                    CallinTheme.colors.cloud
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ToggleRow(
            text = stringResource(id = R.string.disappearing),
            checked = disappearing,
            description = disappearingTextDescription,
            onCheckedChanged = { onDisappearingChange.invoke(it) },
        )
        // The duration controls animate in and out with the toggle.
        AnimatedVisibility(visible = disappearing) {
            // Remembered inside the AnimatedVisibility content, so once that content leaves
            // composition after hiding, the popup flag resets to closed.
            val durationMetricPopUpState = remember {
                mutableStateOf(false)
            }
            // Delegated property over the same holder, so writes here and writes through the
            // holder passed below change one shared flag.
            var showDurationMetricPopUp by durationMetricPopUpState
            Column(
                modifier = Modifier
                    .padding(
                        vertical = CallinTheme.dimensions.paddingMedium,
                        horizontal = CallinTheme.dimensions.paddingDefault,
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.padding(bottom = CallinTheme.dimensions.paddingSmall),
                    style = CallinTheme.typography.smallBold,
                    text = stringResource(id = R.string.display_duration),
                    color = CallinTheme.colors.onSurface,
                )
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Receives the state holder itself rather than its current value, so that
                    // content shares the flag that controls the metric popup below.
                    DisplayDurationConstraintContent(
                        this,
                        isDarkModeOn,
                        displayDuration,
                        onDisplayDurationChange,
                        durationMetricPopUpState,
                        displayDurationMetric,
                    )
                }

                // The popup is composed only while the flag is true.
                if (showDurationMetricPopUp) {
                    // The offset is in pixels and lifts the popup 200px above its anchor; picking
                    // a metric reports it first and then closes the popup.
                    DisplayDurationMetricPopUp(
                        onDismissRequest = { showDurationMetricPopUp = false },
                        offset = IntOffset(0, -200),
                        checkedItem = displayDurationMetric,
                        onCheckChange = {
                            onDisplayDurationMetricChange.invoke(it)
                            showDurationMetricPopUp = false
                        }
                    )
                }
            }
        }
    }
}

/**
 * Lists every DisplayDurationMetric in declaration order, aligned to the top end and 110dp wide,
 * with the current metric checked.
 */
@Composable
fun DisplayDurationMetricPopUp(
    onDismissRequest: () -> Unit,
    offset: IntOffset,
    checkedItem: Utility.DisplayDurationMetric,
    onCheckChange: (metric: Utility.DisplayDurationMetric) -> Unit,
) {
    PopUp(
        alignment = Alignment.TopEnd,
        onDismissRequest = onDismissRequest,
        offset = offset,
        width = 110.dp,
    ) {
        // Read once so the last-index check below uses the same array that is iterated.
        val metrics = Utility.DisplayDurationMetric.values()
        // Labels come from the enum constant names with the first letter capitalized. Every item
        // but the last gets a separator: with three values, positions 0 and 1 show one and
        // position 2 does not.
        metrics.forEachIndexed { position, metric ->
            PopupItem(
                text = metric.name.capitalize(),
                onClick = {
                    onCheckChange.invoke(metric)
                },
                showSeparator = position != metrics.size - 1,
                true,
                checked = metric == checkedItem
            )
        }
    }
}

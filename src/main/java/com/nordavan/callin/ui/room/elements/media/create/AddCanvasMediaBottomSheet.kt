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

@AndroidEntryPoint
class AddCanvasMediaBottomSheet : AddMediaBottomSheet() {

    /**
     * Scoped to this sheet, the view model survives configuration changes. Picker results and edit
     * data written to it outlive view recreation.
     */
    private val viewModel by viewModels<AddCanvasMediaViewModel>()

    private val addMediaSheetKey = "add_media_sheet_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val isEditMode = arguments?.getBoolean(IS_EDIT_MODE) ?: false
        val canvasImageData = arguments?.getParcelable<CanvasMediaImageData>(CANVAS_MEDIA_IMAGE_DATA)
        val canvasVideoData = arguments?.getParcelable<CanvasMediaVideoData>(CANVAS_MEDIA_VIDEO_DATA)
        val canvasSoundData = arguments?.getParcelable<CanvasMediaSoundData>(CANVAS_MEDIA_SOUND_DATA)

        // Hydrate view model
        if (isEditMode) {
            // In edit mode only the first non-null payload is loaded, checked in the order image,
            // video, sound. Outside edit mode any payload in the arguments is ignored here.
            if (canvasImageData != null) {
                viewModel.canvasImageData = canvasImageData
            } else if (canvasVideoData != null) {
                viewModel.canvasVideoData = canvasVideoData
            } else if (canvasSoundData != null) {
                viewModel.canvasSoundData = canvasSoundData
            }
        }

        // This must use the same key that showAddMediaSheet passes to the child sheet, or its
        // results never arrive. Because the listener is tied to this fragment's lifecycle, it is
        // removed when the fragment is destroyed.
        childFragmentManager.setFragmentResultListener(addMediaSheetKey, this) { _, bundle ->
            val action = bundle.getSerializable("add_media_action") as AddMediaActions?
            val imageUri = bundle.getParcelable<Uri>("image_uri")
            val studioMediaType = bundle.getParcelable<CanvasMediaImageType>("studio_media_type")
            when (action) {
                // The model changes only when both the uri and the media type came back. A partial
                // result or any other action leaves the current selection as it is.
                AddMediaActions.ADD_MEDIA_SUCCESS -> {
                    if (imageUri != null && studioMediaType != null) {
                        viewModel.mediaType = studioMediaType
                        viewModel.mediaUri = imageUri
                    }
                }
                else -> Unit
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val composeView = getBottomSheetComposeView {
            val isEditMode = arguments?.getBoolean(IS_EDIT_MODE) ?: false
            val roomId = arguments?.getString(ROOM_ID)
            // getBoolean returns false when the key is missing or holds null. A null
            // shouldSaveToLibrary from newInstance therefore reads as false.
            val shouldSaveToLibrary = arguments?.getBoolean(ADD_TO_LIBRARY) ?: false
            val canvasImageData = arguments?.getParcelable<CanvasMediaImageData>(CANVAS_MEDIA_IMAGE_DATA)
            val canvasVideoData = arguments?.getParcelable<CanvasMediaVideoData>(CANVAS_MEDIA_VIDEO_DATA)
            val canvasSoundData = arguments?.getParcelable<CanvasMediaSoundData>(CANVAS_MEDIA_SOUND_DATA)
            // When no type is passed, the sheet falls back to the image texts.
            val type = arguments?.getParcelable<Utility.CanvasMediaType>(CANVAS_MEDIA_TYPE) ?: Utility.CanvasMediaType.IMAGE
            // The id follows the same image, video, sound order as the edit-mode loading in
            // onCreate. It is null when no payload was passed, as when creating new media.
            val canvasMediaId: String? = canvasImageData?.id ?: when {
                canvasVideoData != null -> canvasVideoData.id
                canvasSoundData != null -> canvasSoundData.id
                else -> null
            }

            AddStudioMediaLayout(
                model = viewModel,
                type = type,
                canvasMediaId = canvasMediaId,
                roomId = roomId,
                isEditMode = isEditMode,
                shouldSaveToLibrary = shouldSaveToLibrary,
                launchImagePicker = { launchImagePicker() },
                showAddMediaSheet = { showAddMediaSheet() },
                showInfoSheet = { title, msg -> showInfoSheet(title, msg) }
            )
        }
        return composeView
    }

    /**
     * Back press or an outside tap cancels the dialog, and the caller still receives DISMISS. This
     * matches the close path in the layout's onDismissRequest.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setResult(AddCanvasMediaActions.DISMISS)
    }

    override fun onImagePickerSuccess(uri: Uri) {
        super.onImagePickerSuccess(uri)
        viewModel.mediaUri = uri
        // Clears an error left by an earlier failed pick, so it does not show next to the new uri.
        viewModel.mediaPickerError = null
    }

    override fun onImagePickerError(uri: Uri?, error: String) {
        super.onImagePickerError(uri, error)
        // The uri may be null here. It is stored together with the error, so the previous
        // selection is replaced rather than kept.
        viewModel.mediaUri = uri
        viewModel.mediaPickerError = error
    }

    private fun showAddMediaSheet() {
        AddMediaBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            resultKey = addMediaSheetKey
        )
    }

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

        // These vals are set once in the exhaustive when below. A new CanvasMediaType value needs
        // its own branch that sets all four, or this does not compile.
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
        val context = LocalContext.current

        BottomSheetLayout(
            onDismissRequest = { setResult(AddCanvasMediaActions.DISMISS) },
            showBackButton = false,
            title = sheetTitle,
            showCloseButton = true
        ) {
            AddStudioMediaLayoutContent(
                model = model,
                resultListener = this@AddCanvasMediaBottomSheet,
                mediaName = studioMediaName,
                mediaHint = studioMediaHint,
                isEditMode = isEditMode,
                type = type,
                launchImagePicker = launchImagePicker,
                canvasItemName = canvasNameTitle,
                roomId = roomId,
                canvasMediaId = canvasMediaId,
                context = context,
                shouldSaveToLibrary = shouldSaveToLibrary,
                showInfoSheet = showInfoSheet,
            )
        }
    }

    /**
     * The info action opens a sheet with the saved-media title and description. Checking the
     * toggle only reports the new value through onCheckedChanged.
     */
    @Composable
    internal fun SaveMediaToLibraryToggle(isSaved:Boolean,
                                 onCheckedChanged: (Boolean) -> Unit,
                                 showInfoSheet: (title: String, message: String) -> Unit,
    ) {

        val ToggleTitle = stringResource(R.string.saved_media)
        val ToggleDescription = stringResource(R.string.saved_media_info)
        val ToggleToggleText = stringResource(R.string.save_to_library)

        ToggleRowTransparent(
            text = ToggleToggleText,
            checked = isSaved,
            onCheckedChanged = onCheckedChanged,
            modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge),
            showInfo = {
                showInfoSheet(
                    ToggleTitle,
                    ToggleDescription
                )
            }
        )
    }

    private fun setResult(
        action: AddCanvasMediaActions,
        canvasImageData: CanvasMediaImageData? = null,
        canvasVideoData: CanvasMediaVideoData? = null,
        canvasSoundData: CanvasMediaSoundData? = null,
        errorUIText: UIText? = null
    ) {
        // Without a REQUEST_KEY argument no result is sent, but the sheet is still dismissed. The
        // caller must listen for this key on the fragment manager that showed the sheet.
        arguments?.getString(REQUEST_KEY)?.let { requestKey ->
            setFragmentResult(requestKey, bundleOf(
                ADD_CANVAS_MEDIA_ACTION to action,
                CANVAS_MEDIA_IMAGE_DATA to canvasImageData,
                CANVAS_MEDIA_VIDEO_DATA to canvasVideoData,
                CANVAS_MEDIA_SOUND_DATA to canvasSoundData,
                ERROR to errorUIText
        ))
        }
        // This runs after the result is posted, so the listener gets the outcome even though the
        // sheet closes.
        dismiss()
    }

    companion object {

        const val ADD_CANVAS_MEDIA_ACTION = "add_canvas_media_action"
        const val IS_EDIT_MODE = "is_edit_mode"
        const val CANVAS_MEDIA_IMAGE_DATA = "canvas_media_image_data"
        const val CANVAS_MEDIA_VIDEO_DATA = "canvas_media_video_data"
        const val CANVAS_MEDIA_SOUND_DATA = "canvas_media_sound_data"
        const val CANVAS_MEDIA_TYPE = "canvas_media_type"
        const val ERROR = "error"
        const val ROOM_ID = "room_id"
        const val ADD_TO_LIBRARY = "add_to_library"

        fun newInstance(requestKey: String,
                        editMode: Boolean,
                        canvasMediaType: Utility.CanvasMediaType,
                        canvasMediaImageData: CanvasMediaImageData? = null,
                        canvasMediaVideoData: CanvasMediaVideoData? = null,
                        canvasMediaSoundData: CanvasMediaSoundData? = null,
                        roomId: String? = null,
                        shouldSaveToLibrary: Boolean? = false) = AddCanvasMediaBottomSheet().apply {
            // Null payloads and a null roomId are stored as null entries. Readers use nullable
            // getters and defaults, so unused slots do no harm.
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
         * The default tag is shared by every call. Showing two sheets on the same manager gives
         * two fragments with the same tag.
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

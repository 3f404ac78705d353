package com.nordavan.callin.ui.room.theme.create

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.models.CanvasThemeData
import com.nordavan.callin.type.CanvasFont
import com.nordavan.callin.ui.room.theme.SelectCanvasThemeFontActions
import com.nordavan.callin.ui.room.theme.SelectCanvasThemeFontBottomSheet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateCanvasThemeBottomSheet :
    BaseImagePickingFragment() {

    companion object {
        const val CANVAS_THEME_DATA = "canvas_theme_data"
        const val CREATE_CANVAS_THEME_ACTION = "create_canvas_theme_action"
        const val ERROR = "error"
        const val ROOM_ID = "room_id"
        const val IS_EDIT_MODE = "is_edit_mode"
        const val ADD_TO_LIBRARY = "add_to_library"

        /**
         * A null shouldSaveToLibrary is stored as a null value, and getBoolean then returns false.
         */
        fun newInstance(
            requestKey: String,
            editMode: Boolean,
            canvasThemeData: CanvasThemeData? = null,
            roomId: String? = null,
            shouldSaveToLibrary: Boolean? = false
        ) = CreateCanvasThemeBottomSheet().apply {
            // "request_key" is read back as a literal in setResult, so both places must stay in
            // step.
            arguments = bundleOf(
                "request_key" to requestKey,
                IS_EDIT_MODE to editMode,
                CANVAS_THEME_DATA to canvasThemeData,
                ROOM_ID to roomId,
                ADD_TO_LIBRARY to shouldSaveToLibrary


            )
        }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            editMode: Boolean,
            canvasThemeData: CanvasThemeData? = null,
            roomId: String? = null,
            shouldSaveToLibrary: Boolean? = false,
            tag: String = "CreateCanvasThemeBottomSheet"
        ) = newInstance(requestKey, editMode, canvasThemeData, roomId, shouldSaveToLibrary)
            .apply { show(fragmentManager, tag) }
    }

    private val viewModel: CreateCanvasThemeViewModel by viewModels()
    /**
     * The key is shared by showSelectFontSheet and the listener in onCreate, so both must use this
     * value.
     */
    private val selectFontSheetKey = "select_font_sheet_key"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val editMode = arguments?.getBoolean(IS_EDIT_MODE) ?: false
        val canvasThemeData = arguments?.getParcelable<CanvasThemeData>(CANVAS_THEME_DATA)
        // Preset data is loaded only in edit mode, so a create call that passes canvasThemeData
        // still starts from the view model's defaults.
        if (editMode && canvasThemeData != null){
            viewModel.setCanvasThemeData(canvasThemeData)
        }

        // Applies the font picked in the child font sheet
        childFragmentManager.setFragmentResultListener(
            selectFontSheetKey,
            this
        ) { _, result ->
            val action = result.getSerializable("select_canvas_theme_font_action") as SelectCanvasThemeFontActions?
            val font = result.getString("selected_font")

            // A null action or any other action is ignored, so the current font stays as it was.
            when(action){
                SelectCanvasThemeFontActions.SELECT_FONT -> {
                    // The name must match a CanvasFont constant exactly, or valueOf throws
                    // IllegalArgumentException. It comes from the font sheet, which is given
                    // currentFont?.name, so names round-trip unchanged.
                    if (font != null)viewModel.setCurrentFont(CanvasFont.valueOf(font))
                }
                else -> {}
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            // getBoolean already returns false for a missing key; the elvis only covers missing
            // arguments.
            val editMode = arguments?.getBoolean(IS_EDIT_MODE) ?: false
            val roomId = arguments?.getString(ROOM_ID)
            val addToLibrary = arguments?.getBoolean(ADD_TO_LIBRARY) ?: false
            val canvasThemeData = arguments?.getParcelable<CanvasThemeData>(CANVAS_THEME_DATA)

            // The theme id is passed whenever data was given, even when editMode is false.
            CreateCanvasThemeLayout(
                model = viewModel,
                canvasThemeId = canvasThemeData?.id,
                roomId = roomId,
                editMode = editMode,
                addToLibrary = addToLibrary,
                launchImageGifPicker = { getImageGif() },
                showSelectFontSheet = { currentFont -> showSelectFontSheet(currentFont) },
                showInfoSheet = { savedThemeTitle, savedThemeDescription -> showInfoSheet(savedThemeTitle,savedThemeDescription) }
                )
        }
    }

    /**
     * A successful pick clears any error left by an earlier failed pick.
     */
    override fun onImagePickerSuccess(uri: Uri) {
        super.onImagePickerSuccess(uri)
        viewModel.setImageUri(uri)
        viewModel.setImageUpdated(true)
        viewModel.setImagePickError(null)
    }

    /**
     * A failed pick still stores the uri, which may be null, and marks the image as updated, so
     * the form shows the error along with whatever was picked.
     */
    override fun onImagePickerError(uri: Uri?, error: String) {
        super.onImagePickerError(uri, error)
        viewModel.setImageUri(uri)
        viewModel.setImageUpdated(true)
        viewModel.setImagePickError(error)
    }

    /**
     * The font sheet is shown on childFragmentManager under selectFontSheetKey because the result
     * listener in onCreate is registered on that same manager with that same key.
     */
    private fun showSelectFontSheet(currentFont: CanvasFont?){
        SelectCanvasThemeFontBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = selectFontSheetKey,
            currentFont = currentFont?.name
        )
    }

    /**
     * Back press or tapping outside reports DISMISS, the same action as the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setResult(CreateCanvasThemeActions.DISMISS)
    }

    @Composable
    private fun CreateCanvasThemeLayout(
        model: CreateCanvasThemeViewModel,
        canvasThemeId : String?,
        roomId: String?,
        editMode : Boolean,
        addToLibrary : Boolean,
        launchImageGifPicker: () -> Unit,
        showSelectFontSheet: (currentFont: CanvasFont?) -> Unit,
        showInfoSheet: (savedThemeTitle: String, savedThemeDescription: String) -> Unit,
    ) {

        val context = LocalContext.current
        val isDarkTheme = isSystemInDarkTheme()

        BottomSheetLayout(
            onCloseClick = { setResult(CreateCanvasThemeActions.DISMISS) },
            title = if (editMode) stringResource(id = R.string.edit_theme) else stringResource(id = R.string.create_new_theme),
            isDraggable = false,
            drawTopCorners = true
        ) {
            val roomData = model.currentRoomData.collectAsState().value
            // Only the Valid case enables the create action; any other form state leaves it off.
            val isValid = model.isFormValid.collectAsState()
            val savedThemeTitle = model.savedThemeTitle.collectAsState().value
            val savedThemeDescription = model.savedThemeDescription.collectAsState().value
            val imageUri = remember {
                derivedStateOf{
                    context.cacheBitmap(model.imageUri.value) {}
                }
            }

            // The create callback reads .value at click time rather than the collected values, so
            // it uses the latest state. Gradient slots are indexed 0 and 1. Names render at size
            // 100 into a 1000-wide image, white in dark theme and black in light.
            CreateCanvasThemeForm(
                currentRoomData = roomData,
                createCanvasThemeIsValid = (isValid.value is CanvasThemeFormIsValid.Valid),
                savedTitle = savedThemeTitle,
                savedDescription = savedThemeDescription,
                imagePickerError = model.imagePickerError.collectAsState().value ?: "",
                imageUri = imageUri,
                currentFont = model.currentFont.collectAsState().value,
                currentColor = model.currentColor.collectAsState().value,
                currentSingleColor = model.currentSingleColor.collectAsState().value,
                currentGradientColor1 = model.currentGradientColor1.collectAsState().value,
                currentGradientColor2 = model.currentGradientColor2.collectAsState().value,
                currentGradientAngle = model.currentGradientAngle.collectAsState().value,
                showName = model.showName.collectAsState().value,
                showMuteIndicator = model.showMuteIndicator.collectAsState().value,
                showChat = model.showLiveChat.collectAsState().value,
                showDonationBanners = model.showDonationBanner.collectAsState().value,
                isCurrentlyUpdating = model.isCurrentlyUpdating.collectAsState().value,
                isSaved = model.isSaved.collectAsState().value,
                createNewCanvasTheme = {
                    viewModel.createOrUpdateCanvasTheme(
                        showName = model.showName.value,
                        showMuteIndicator = model.showMuteIndicator.value,
                        showChat = model.showLiveChat.value,
                        showDonationBanners = model.showDonationBanner.value,
                        addToUserLibrary = addToLibrary,
                        textColor = model.textColor.value,
                        textFont = model.textFont.value,
                        textRotation = model.textRotation.value,
                        structureType = model.structureType.value,
                        colors = ColorsHelper.getColorsList(
                            colorType = model.currentColor.value,
                            singleColor = model.currentSingleColor.value,
                            gradientColor1 = model.currentGradientColor1.value,
                            gradientColor2 = model.currentGradientColor2.value,
                        ),
                        context = context
                    )
                },
                currentlySelectedShapeType = model.structureType.collectAsState().value,
                textColor = model.textColor.collectAsState().value,
                textFont = model.textFont.collectAsState().value,
                textRotation = model.textRotation.collectAsState().value,
                renderName = {name, fontUsed ->
                    model.generateTextImage(
                        text = name,
                        fontSize = 100f,
                        width = 1000,
                        color = if (isDarkTheme) Color.White else Color.Black,
                        font = fontUsed,
                        context = context
                    )
                },
                launchImageGifPicker = {
                    launchImageGifPicker()
                                       },
                showSelectFontSheet = { currentFont -> showSelectFontSheet(currentFont) },
                showInfoSheet = { savedThemeTitle, savedThemeDescription -> showInfoSheet(savedThemeTitle, savedThemeDescription) },
                showNameClick = { model.setShowName(it) },
                showMuteIndicatorClick = { model.setShowMuteIndicator(it) },
                showLiveChatClick = { model.setShowLiveChat(it) },
                showDonationBannerClick = { model.setShowDonationBanner(it) },
                getIsSaved = { model.setIsSaved(it) },
                selectFont = { model.setCurrentFont(it) },
                selectColorType = { model.setColorType(it) },
                selectGradient1 = { model.setCurrentGradient(0, it) },
                selectGradient2 = { model.setCurrentGradient(1, it) },
                selectGradientAngle = { model.setCurrentGradientAngle(it) },
                singleColor = { model.setSingleColor(it) },
                selectStructureType = { model.setStructureType(it) },
                setTextColor = { model.setTextColor(it) },

                )

        }
    }

    /**
     * The result bundle always carries all three keys, with null for whichever values were not
     * passed.
     */
    private fun setResult(
        action : CreateCanvasThemeActions,
        canvasThemeData: CanvasThemeData? = null,
        errorUIText : UIText? = null
    ){
        // The result is only published when the caller supplied a request key, but the sheet is
        // dismissed either way, so a sheet created without newInstance closes silently.
        getArguments()?.getString("request_key")?.let { requestKey ->
            setFragmentResult(
                requestKey = requestKey,
                result = bundleOf(
                    CREATE_CANVAS_THEME_ACTION to action,
                    CANVAS_THEME_DATA to canvasThemeData,
                    ERROR to errorUIText,
                )
            )
        }

        // Dismissal comes after the result is posted, so the parent's listener always gets the
        // action before this fragment leaves.
        dismiss()
    }
}

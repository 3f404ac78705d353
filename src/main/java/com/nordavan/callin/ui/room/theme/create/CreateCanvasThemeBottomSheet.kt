/*
 * Shows a bottom sheet for creating or editing a canvas theme, hosting a Compose layout backed by
 * CreateCanvasThemeViewModel. Arguments set in newInstance seed the view model in edit mode and
 * configure the layout. Image picker callbacks and a child font sheet feed the user's choices back
 * into the view model. Exit paths shown here (cancel, dismiss request) go through setResult, which
 * posts the action, optional theme data and error under the caller's request key and then
 * dismisses the sheet.
 */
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
import com.nordavan.callin.compose.common.bottomsheet.AspectRatio
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.models.CanvasThemeData
import com.nordavan.callin.type.CanvasFont
import com.nordavan.callin.ui.room.theme.SelectCanvasThemeFontActions
import com.nordavan.callin.ui.room.theme.SelectCanvasThemeFontBottomSheet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateCanvasThemeBottomSheet :
    Hilt_CreateCanvasThemeBottomSheet() {

    /**
     * Keys for both the argument bundle and the result bundle, so callers can read
     * CREATE_CANVAS_THEME_ACTION, CANVAS_THEME_DATA and ERROR from the fragment result.
     */
    companion object {
        const val CANVAS_THEME_DATA = "canvas_theme_data"
        const val CREATE_CANVAS_THEME_ACTION = "create_canvas_theme_action"
        const val ERROR = "error"
        const val ROOM_ID = "room_id"
        const val IS_EDIT_MODE = "is_edit_mode"
        const val ADD_TO_LIBRARY = "add_to_library"

        /**
         * Packs every option into arguments; the literal "request_key" entry is the one setResult
         * reads back to address the result.
         */
        fun newInstance(
            requestKey: String,
            editMode: Boolean,
            canvasThemeData: CanvasThemeData? = null,
            roomId: String? = null,
            shouldSaveToLibrary: Boolean? = false
        ) = CreateCanvasThemeBottomSheet().apply {
            arguments = bundleOf(
                "request_key" to requestKey,
                IS_EDIT_MODE to editMode,
                CANVAS_THEME_DATA to canvasThemeData,
                ROOM_ID to roomId,
                ADD_TO_LIBRARY to shouldSaveToLibrary


            )
        }

        /**
         * Builds the sheet through newInstance, shows it with the given tag and returns the shown
         * instance.
         */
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

    /**
     * Scoped to this fragment, so its state outlives view recreation; onCreate relies on that to
     * avoid reseeding.
     */
    private val viewModel: CreateCanvasThemeViewModel by viewModels()
    /**
     * Same string is passed to the child font sheet and to the listener below, which is how the
     * picked font finds its way back.
     */
    private val selectFontSheetKey = "select_font_sheet_key"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val editMode = arguments?.getBoolean(IS_EDIT_MODE) ?: false
        val canvasThemeData = arguments?.getParcelable<CanvasThemeData>(CANVAS_THEME_DATA)
        // Seeds only when the view model has no current item yet, so after recreation the user's
        // unsaved edits are not replaced by the original argument data.
        if (editMode && canvasThemeData != null && viewModel.currentCanvasThemeItem == null){
            viewModel.setCanvasThemeData(canvasThemeData)
        }

        // Applies the font picked in the child font sheet
        childFragmentManager.setFragmentResultListener(
            selectFontSheetKey,
            this
        ) { _, result ->
            val action = result.getSerializable("select_canvas_theme_font_action") as SelectCanvasThemeFontActions?
            val font = result.getString("selected_font")

            // Only SELECT_FONT changes state; a null or other action is ignored. The font string
            // is the enum name, matching currentFont?.name sent in showSelectFontSheet.
            when(action){
                SelectCanvasThemeFontActions.SELECT_FONT -> {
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
            // Missing flags default to false; of the theme data only its id reaches the layout,
            // since the rest was already loaded into the view model.
            val editMode = arguments?.getBoolean(IS_EDIT_MODE) ?: false
            val roomId = arguments?.getString(ROOM_ID)
            val addToLibrary = arguments?.getBoolean(ADD_TO_LIBRARY) ?: false
            val canvasThemeData = arguments?.getParcelable<CanvasThemeData>(CANVAS_THEME_DATA)

            CreateCanvasThemeLayout(
                model = viewModel,
                canvasThemeId = canvasThemeData?.id,
                roomId = roomId,
                editMode = editMode,
                addToLibrary = addToLibrary,
                launchImageGifPicker = { launchImageGifPicker(AspectRatio.SIXTEEN_BY_NINE) },
                showSelectFontSheet = { currentFont -> showSelectFontSheet(currentFont) },
                showInfoSheet = { savedThemeTitle, savedThemeDescription -> showInfoSheet(savedThemeTitle,savedThemeDescription) }
                )
        }
    }

    /**
     * A successful pick stores the uri, marks the image as changed and clears any earlier pick
     * error.
     */
    override fun onImagePickerSuccess(uri: Uri) {
        super.onImagePickerSuccess(uri)
        viewModel.setImageUri(uri)
        viewModel.setImageUpdated(true)
        viewModel.setImagePickError(null)
    }

    /**
     * A failed pick still stores the uri it received, which may be null, marks the image as
     * changed and records the error text.
     */
    override fun onImagePickerError(uri: Uri?, error: String) {
        super.onImagePickerError(uri, error)
        viewModel.setImageUri(uri)
        viewModel.setImageUpdated(true)
        viewModel.setImagePickError(error)
    }

    /**
     * Shown through childFragmentManager so its result reaches the listener registered on that
     * manager in onCreate.
     */
    private fun showSelectFontSheet(currentFont: CanvasFont?){
        SelectCanvasThemeFontBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = selectFontSheetKey,
            currentFont = currentFont?.name
        )
    }

    /**
     * Cancelling, for example by back press or outside tap, reports DISMISS to the caller;
     * setResult then calls dismiss.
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
        // Read once per composition and handed to the content as darkTheme.
        val isDarkTheme = isSystemInDarkTheme()

        BottomSheetLayout(
            onDismissRequest = { setResult(CreateCanvasThemeActions.DISMISS) },
            title = if (editMode) stringResource(id = R.string.edit_theme) else stringResource(id = R.string.create_new_theme),
        ) {
            // A new content object is built on each recomposition and rendered with Content() as
            // receiver; it gets this sheet so it can call setResult itself.
            val content = CreateCanvasThemeLayoutContent(
                viewModel = model,
                sheet = this@CreateCanvasThemeBottomSheet,
                launchImageGifPicker = launchImageGifPicker,
                dirty = 0,
                shouldSaveToLibrary = addToLibrary,
                isEditMode = editMode,
                showInfoSheet = showInfoSheet,
                darkTheme = isDarkTheme,
                showSelectFontSheet = showSelectFontSheet,
                canvasThemeId = canvasThemeId,
                context = context,
                roomId = roomId
            )
            with(content) { Content() }
        }
    }

    /**
     * Posts the result only if a request key was given in arguments; without one nothing is sent,
     * but the sheet is still dismissed.
     */
    internal fun setResult(
        action : CreateCanvasThemeActions,
        canvasThemeData: CanvasThemeData? = null,
        errorUIText : UIText? = null
    ){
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

        // Runs whether or not a result was posted, so every call closes the sheet.
        dismiss()
    }
}

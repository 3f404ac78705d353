/*
 * Hosts the create-or-edit template form as a Compose bottom sheet and reports the outcome to
 * whoever opened it. Callers go through showBottomSheet or newInstance, which pack a request key,
 * the edit flag and an optional template into the arguments. onCreate seeds the fragment-scoped
 * CreateTemplateViewModel from those arguments, and the image picker callbacks push the picked Uri
 * and any error into it. The composable watches the view model's create and update responses and,
 * on success or error, calls setResult, which posts a fragment result and dismisses the sheet.
 */
package com.nordavan.callin.ui.template.create

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.AspectRatio
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.models.TemplateData
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel
import com.nordavan.callin.util.collectAsStateLifecycleAware
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateTemplateBottomSheet : Hilt_CreateTemplateBottomSheet() {

    /**
     * Scoped to this fragment, so it holds form state for this sheet only; the two view models
     * below are shared with the activity.
     */
    private val viewModel: CreateTemplateViewModel by viewModels()
    private val connectPlatformsViewModel: ConnectPlatformsViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val isEditMode = arguments?.getBoolean(IS_EDIT_MODE) == true
        // A fragment view model outlives configuration changes, so the null check seeds it from
        // the arguments only the first time and keeps the user's edits when the fragment is
        // recreated.
        if (isEditMode && viewModel.currentTemplateData == null) {
            arguments?.getParcelable<TemplateData>(TEMPLATE_DATA)?.let { template ->
                viewModel.setTemplateData(template)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The arguments are read again here; templateId is null whenever no template was passed,
        // as in the default create call.
        return getBottomSheetComposeView {
            val isEditMode = arguments?.getBoolean(IS_EDIT_MODE) ?: false
            val template = arguments?.getParcelable<TemplateData>(TEMPLATE_DATA)
            // The picker is always asked for a 16:9 aspect ratio, and its outcome returns through
            // onImagePickerSuccess or onImagePickerError.
            CreateTemplateLayout(
                viewModel = viewModel,
                connectPlatformsViewModel = connectPlatformsViewModel,
                mainViewModel = mainViewModel,
                isEditMode = isEditMode,
                templateId = template?.id,
                launchImagePicker = { launchImageGifPicker(AspectRatio.SIXTEEN_BY_NINE) }
            )
        }
    }

    /**
     * A successful pick stores the Uri and clears any earlier error, so the form stops showing it.
     */
    override fun onImagePickerSuccess(uri: Uri) {
        super.onImagePickerSuccess(uri)
        viewModel.setImageUri(uri)
        viewModel.setImagePickError(null)
    }

    override fun onImagePickerError(
        uri: Uri?,
        error: String
    ) {
        super.onImagePickerError(uri, error)
        // The Uri may be null here; it is stored as is, replacing any earlier pick, alongside the
        // error message.
        viewModel.setImageUri(uri)
        viewModel.setImagePickError(error)
    }

    @Composable
    private fun CreateTemplateLayout(
        viewModel: CreateTemplateViewModel,
        connectPlatformsViewModel: ConnectPlatformsViewModel,
        mainViewModel: MainViewModel,
        isEditMode: Boolean,
        templateId: String?,
        launchImagePicker: () -> Unit
    ) {
        val context = LocalContext.current
        val rumbleChannelList = connectPlatformsViewModel.rumbleChannelList.value
        val createTemplateResponse = viewModel.createTemplateResponse.collectAsStateLifecycleAware(Resource.Empty).value
        val updateTemplateResponse = viewModel.updateTemplateResponse.collectAsStateLifecycleAware(Resource.Empty).value

        // stringResource is composable and cannot run inside the LaunchedEffect coroutine, so
        // these strings and the theme color are captured during composition first.
        val successMessage = stringResource(id = R.string.create_template_success_message)
        val createFromTemplateLabel = stringResource(id = R.string.create_from_template)
        val primaryColor = CallinTheme.colors.primary
        // Keyed on the response, so the block runs again only when a new Resource value arrives;
        // Empty and every other state fall through to else and leave the sheet open.
        LaunchedEffect(createTemplateResponse) {
        when (createTemplateResponse) {
            is Resource.Success -> {
                val boldFontFamily = FontFamily(
                    Font(R.font.causten_bold)
                )

                // The whole message is bold at 13sp: the success text, then a space and the
                // create-from-template label in double quotes tinted with the primary color, then
                // a period.
                mainViewModel.setSuccessAnnotatedString(
                    buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                fontFamily = boldFontFamily,
                                fontSize = 13.sp
                            )
                        ) {
                            append(successMessage)
                            withStyle(
                                style = SpanStyle(
                                    color = primaryColor
                                )
                            ) {
                                append(" \"$createFromTemplateLabel\"")
                            }
                            append(".")
                        }
                    }
                )
                // These calls come before setResult because setResult dismisses the sheet.
                mainViewModel.templates()
                setResult(CreateTemplateActions.CREATE_TEMPLATE_SUCCESS)
            }

            is Resource.ErrorUIText -> {
                setResult(
                    action = CreateTemplateActions.CREATE_TEMPLATE_ERROR,
                    errorUIText = (createTemplateResponse as Resource.ErrorUIText).uiText
                )
            }

            else -> {}
        }
        }

        // Edit outcomes only post a result; unlike create, no success message is set and
        // mainViewModel.templates() is not called.
        LaunchedEffect(updateTemplateResponse) {
        when (updateTemplateResponse) {
            is Resource.Success -> {
                setResult(
                    action = CreateTemplateActions.EDIT_TEMPLATE_SUCCESS
                )
            }
            is Resource.ErrorUIText -> {
                setResult(
                    action = CreateTemplateActions.EDIT_TEMPLATE_ERROR,
                    errorUIText = (updateTemplateResponse as Resource.ErrorUIText).uiText
                )
            }
            else -> {}
        }
        }

        // isEditMode picks the title here and is also passed down to the form content.
        val title = if (isEditMode) R.string.edit_template else R.string.create_template
        BottomSheetLayout(
            { dismiss() },
            false,
            stringResource(title),
            showCloseIcon = true,
            content = {
                CreateTemplateColumnContent(
                    viewModel = viewModel,
                    isEditMode = isEditMode,
                    launchImagePicker = launchImagePicker,
                    rumbleChannelList = rumbleChannelList,
                    updateTemplateResponse = updateTemplateResponse,
                    createTemplateResponse = createTemplateResponse,
                    templateId = templateId,
                    context = context
                )
            }
        )
    }

    /**
     * The result is posted only when a request key was supplied, but the sheet is dismissed either
     * way, so a caller without a key never hears the outcome.
     */
    private fun setResult(
        action: CreateTemplateActions,
        errorUIText: UIText? = null
    ) {
        // This literal must match the key that newInstance writes, because no shared constant ties
        // them together.
        arguments?.getString("request_key")?.let { request ->
            setFragmentResult(
                request,
                bundleOf(
                    CREATE_TEMPLATE_ACTION to action,
                    ERROR to errorUIText
                )
            )
        }
        dismiss()
    }

    companion object {

        /**
         * Listeners read the action and the error from the result bundle with these keys.
         */
        const val CREATE_TEMPLATE_ACTION = "create_room_action"
        const val ERROR = "error"
        const val IS_EDIT_MODE = "is_edit_mode"
        const val TEMPLATE_DATA = "template_data"

        /**
         * Only sets the arguments; the caller must show the sheet itself or use showBottomSheet.
         */
        fun newInstance(
            requestKey: String,
            editMode: Boolean,
            templateData: TemplateData? = null
        ) = CreateTemplateBottomSheet().apply {
            arguments = bundleOf(
                "request_key" to requestKey,
                IS_EDIT_MODE to editMode,
                TEMPLATE_DATA to templateData
            )
        }

        /**
         * Builds, shows and returns the sheet; apply keeps the new instance as the return value.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            editMode: Boolean,
            templateData: TemplateData? = null,
            tag: String = "CreateTemplateBottomSheet"
        ) = CreateTemplateBottomSheet.newInstance(requestKey, editMode, templateData).apply {
            show(fragmentManager, tag)
        }
    }
}

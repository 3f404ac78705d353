package com.nordavan.callin.ui.room.elements.media.create

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.AspectRatio
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.tab.TabDefaults
import com.nordavan.callin.compose.common.tab.TabPrimaryItem
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.models.CanvasMediaImageType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddMediaBottomSheet : Hilt_AddMediaBottomSheet() {

    private val viewModel: AddMediaViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return getBottomSheetComposeView {
            AddMediaLayout(viewModel) {
                launchImageGifPicker(AspectRatio.SIXTEEN_BY_NINE)
            }
        }
    }

    override fun onImagePickerSuccess(uri: Uri) {
        super.onImagePickerSuccess(uri)
        // Clearing the error means a successful pick replaces a previous failure.
        viewModel.imageUri = uri
        viewModel.imagePickError = null
    }

    /**
     * The URI is kept even on failure and may be null; the error string is what marks the pick as
     * failed.
     */
    override fun onImagePickerError(uri: Uri?, error: String) {
        super.onImagePickerError(uri, error)
        viewModel.imageUri = uri
        viewModel.imagePickError = error
    }

    @Composable
    private fun AddMediaLayout(
        viewModel: AddMediaViewModel,
        launchImageGifPicker: () -> Unit
    ) {
        // Closing the sheet reports DISMISS through the same path as onCancel.
        BottomSheetLayout(
            { setResult(AddMediaActions.DISMISS) },
            false,
            title = stringResource(R.string.add_media),
            autoHeight = true,
        ) {

            // Tab Row
            val selectedTabIndex = viewModel.selectedTabIndex.value
            TabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier.fillMaxWidth(),
                indicator = { tabPositions ->
                    TabDefaults.IndicatorPrimary(
                        selectedTabIndex = selectedTabIndex,
                        tabPositions = tabPositions
                    )
                },
                divider = {}
            ) {
                // Tab order must match the CanvasMediaImageType ordinals: TabRow places the
                // indicator by position, while selection is stored as an ordinal. This means
                // UPLOADED must be ordinal 0 and UNSPLASH ordinal 1.
                TabPrimaryItem(
                    text = stringResource(id = R.string.upload_media),
                    textStyle = CallinTheme.typography.bodyBold,
                    isSelected = selectedTabIndex == CanvasMediaImageType.UPLOADED.ordinal,
                    onClick = { viewModel.setSelectedTabIndex(CanvasMediaImageType.UPLOADED.ordinal) },
                    containerColor = CallinTheme.colors.surface_0d7
                )

                TabPrimaryItem(
                    text = stringResource(id = R.string.unsplash),
                    textStyle = CallinTheme.typography.bodyBold,
                    isSelected = selectedTabIndex == CanvasMediaImageType.UNSPLASH.ordinal,
                    onClick = { viewModel.setSelectedTabIndex(CanvasMediaImageType.UNSPLASH.ordinal) },
                    containerColor = CallinTheme.colors.surface_0d7
                )
            }

            // Page layout
            when (selectedTabIndex) {
                // Any other index renders no page, so a new enum value needs both a tab and a
                // branch here.
                CanvasMediaImageType.UPLOADED.ordinal ->
                    UploadMediaLayout(
                        viewModel = viewModel,
                        launchImageGifPicker = launchImageGifPicker
                    ) { uri -> setResult(AddMediaActions.ADD_MEDIA_SUCCESS, CanvasMediaImageType.UPLOADED, uri) }
                CanvasMediaImageType.UNSPLASH.ordinal ->
                    UnsplashLayout(
                        viewModel = viewModel
                    ) { uri -> setResult(AddMediaActions.ADD_MEDIA_SUCCESS, CanvasMediaImageType.UNSPLASH, uri) }
            }
        }
    }

    /**
     * A back press or outside tap still reports DISMISS, so the requester always receives a
     * result.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setResult(AddMediaActions.DISMISS)
    }

    companion object {
        const val ADD_MEDIA_ACTION = "add_media_action"
        const val STUDIO_MEDIA_TYPE = "studio_media_type"
        const val IMAGE_URI = "image_uri"

        /**
         * The request key is kept in the arguments so it is still available if the fragment is
         * recreated.
         */
        fun newInstance(requestKey: String) = AddMediaBottomSheet().apply {
            arguments = bundleOf("request_key" to requestKey)
        }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "AddMediaBottomSheet"
        ): AddMediaBottomSheet =
            newInstance(requestKey).also { it.show(fragmentManager, tag) }
    }

    private fun setResult(action: AddMediaActions, type: CanvasMediaImageType? = null, imageUri: Uri? = null) {
        // The result is sent only when a "request_key" argument exists; without it nothing is
        // reported, but the sheet is still dismissed. For DISMISS, the type and URI entries are
        // null.
        arguments?.getString("request_key")?.let { requestKey ->
            setFragmentResult(
                requestKey,
                bundleOf<String, Any?>(
                    ADD_MEDIA_ACTION to action,
                    STUDIO_MEDIA_TYPE to type,
                    IMAGE_URI to imageUri
                )
            )
        }
        dismiss()
    }
}

/*
 * Shows a bottom sheet where the user picks an image, either from the device or from a searchable,
 * paged Unsplash photo grid, and returns the choice to the caller through the fragment result API.
 * showBottomSheet stores a request key in the arguments. Every exit path (picking, the sheet's own
 * close control, cancelling) goes through setResult, which posts the action, media type and URI
 * under that key and then dismisses. AddMediaViewModel holds the shared state: selected tab,
 * picked URI and pick error, search query, paged photo list and selected photo. The picker
 * callbacks write into it, and the composables read it back to redraw.
 */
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
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButton
import com.nordavan.callin.compose.common.dashedBorder
import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.common.text.ErrorText
import com.nordavan.callin.compose.common.textfield.SearchTextField
import com.nordavan.callin.data.models.PhotoItem
import com.nordavan.callin.data.network.Resource
import com.skydoves.landscapist.glide.GlideImage

@AndroidEntryPoint
class AddMediaBottomSheet : Hilt_AddMediaBottomSheet() {

    /**
     * Scoped to this fragment by viewModels(), so tab, search and selection state survive
     * configuration changes but end when the sheet is destroyed.
     */
    private val viewModel: AddMediaViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view the superclass returns is discarded; the sheet's content is the Compose view
        // built below.
        super.onCreateView(inflater, container, savedInstanceState)

        return getBottomSheetComposeView {
            AddMediaLayout(viewModel) {
                // Tapping the upload area opens the inherited picker with a 16:9 aspect ratio. Its
                // outcome arrives later in onImagePickerSuccess or onImagePickerError, not as a
                // return value.
                launchImageGifPicker(AspectRatio.SIXTEEN_BY_NINE)
            }
        }
    }

    override fun onImagePickerSuccess(uri: Uri) {
        super.onImagePickerSuccess(uri)
        viewModel.setImageUri(uri)
        // Clearing a previous error matters because the Upload button is enabled only when a URI
        // is set and the error is null.
        viewModel.setImagePickError(null)
    }

    override fun onImagePickerError(uri: Uri?, error: String) {
        super.onImagePickerError(uri, error)
        // The URI, which may be null, is stored even on failure, so the preview can show the
        // rejected image while the error text keeps Upload disabled.
        viewModel.setImageUri(uri)
        viewModel.setImagePickError(error)
    }

    @Composable
    private fun AddMediaLayout(
        viewModel: AddMediaViewModel,
        launchImageGifPicker: () -> Unit
    ) {
        // The sheet's own dismiss control is routed through setResult(DISMISS), so the caller
        // receives a result on this path as well as on cancel.
        BottomSheetLayout(
            { setResult(AddMediaActions.DISMISS) },
            false,
            title = stringResource(R.string.add_media),
        ) {

            // Tab Row
            val selectedTabIndex = viewModel.selectedTabIndex.value
            // TabRow places its indicator by position, while the items and the page switch compare
            // against enum ordinals. The items must therefore stay in ordinal order, UPLOADED
            // first and UNSPLASH second, or the indicator and the page will disagree.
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
                TabPrimaryItem(
                    text = stringResource(id = R.string.upload_media),
                    style = CallinTheme.typography.bodyBold,
                    selected = selectedTabIndex == CanvasMediaImageType.UPLOADED.ordinal,
                    onClick = { viewModel.setSelectedTabIndex(CanvasMediaImageType.UPLOADED.ordinal) },
                    backgroundColor = CallinTheme.colors.surface
                )

                TabPrimaryItem(
                    text = stringResource(id = R.string.unsplash),
                    style = CallinTheme.typography.bodyBold,
                    selected = selectedTabIndex == CanvasMediaImageType.UNSPLASH.ordinal,
                    onClick = { viewModel.setSelectedTabIndex(CanvasMediaImageType.UNSPLASH.ordinal) },
                    backgroundColor = CallinTheme.colors.surface
                )
            }

            // Page layout
            when (selectedTabIndex) {
                // Pages are chosen by ordinal. An index matching neither type renders the tabs
                // with no page below them.
                CanvasMediaImageType.UPLOADED.ordinal ->
                    UploadMediaLayout(
                        viewModel = viewModel,
                        launchImagePicker = launchImageGifPicker
                    ) { uri -> setResult(AddMediaActions.ADD_MEDIA_SUCCESS, CanvasMediaImageType.UPLOADED, uri) }
                // Both pages report success with the same action and differ only in the media type
                // they attach, so the caller tells the source apart by STUDIO_MEDIA_TYPE.
                CanvasMediaImageType.UNSPLASH.ordinal ->
                    UnsplashLayout(
                        viewModel = viewModel
                    ) { uri -> setResult(AddMediaActions.ADD_MEDIA_SUCCESS, CanvasMediaImageType.UNSPLASH, uri) }
            }
        }
    }

    /**
     * Called by the dialog on back press or an outside tap, so these exits report DISMISS too.
     * setResult then calls dismiss() again on a dialog that is already closing.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setResult(AddMediaActions.DISMISS)
    }

    companion object {
        /**
         * Bundle keys the caller reads from the fragment result. The action is stored as an
         * AddMediaActions value, the type as a CanvasMediaImageType or null, and the URI or null.
         */
        const val ADD_MEDIA_ACTION = "add_media_action"
        const val STUDIO_MEDIA_TYPE = "studio_media_type"
        const val IMAGE_URI = "image_uri"

        /**
         * Storing the request key in the arguments lets it survive fragment recreation. Without a
         * key, setResult posts nothing but still dismisses.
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

    /**
     * For DISMISS, type and imageUri default to null, so the bundle still contains both keys,
     * mapped to null values.
     */
    private fun setResult(action: AddMediaActions, type: CanvasMediaImageType? = null, imageUri: Uri? = null) {
        arguments?.getString("request_key")?.let { requestKey ->
            setFragmentResult(
                requestKey,
                bundleOf(
                    ADD_MEDIA_ACTION to action,
                    STUDIO_MEDIA_TYPE to type,
                    IMAGE_URI to imageUri
                )
            )
        }
        // Runs whether or not a request key was found, so each call to setResult closes the sheet.
        dismiss()
    }
}


@Composable
private fun UploadMediaLayout(
    viewModel: AddMediaViewModel,
    launchImagePicker: () -> Unit,
    onUploadFile: (Uri) -> Unit,
) {
    // Reading the view model's state values during composition makes this layout recompose when
    // the picker callbacks change them.
    val imageUri = viewModel.imageUri.value
    val imagePickError = viewModel.imagePickError.value

    Column(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .verticalScroll(rememberScrollState())
            .padding(horizontal = CallinTheme.dimensions.paddingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .padding(
                    start = CallinTheme.dimensions.paddingSmall,
                    top = 40.dp,
                    end = CallinTheme.dimensions.paddingSmall,
                )
                .fillMaxWidth()
                .height(228.dp)
                .clip(
                    CallinTheme.shapes.medium
                )
                .dashedBorder(
                    stroke = BorderStroke(
                        1.dp,
                        CallinTheme.colors.ocean
                    ),
                    shape = CallinTheme.shapes.medium,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Shows the picked URI through Glide. With a null URI nothing is drawn, so only the
            // dashed frame and the add button are visible, and a tap anywhere on the frame reopens
            // the picker.
            GlideImage(
                imageModel = { imageUri },
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        launchImagePicker()
                    },
            )
            // The centred add button appears only before any image is picked. After that,
            // re-picking is done by tapping the preview.
            if (imageUri == null) {
                IconButton(
                    icon = R.drawable.ic_add,
                    onClick = {
                        launchImagePicker()
                    },
                    modifier = Modifier.align(Alignment.Center),
                    buttonType = ButtonType.SECONDARY,
                    buttonSize = ButtonSize.SMALL
                )
            }
        }

        Text(
            text = stringResource(R.string.upload_file_desc),
            modifier = Modifier.padding(
                start = CallinTheme.dimensions.paddingSmall,
                top = CallinTheme.dimensions.paddingDefault,
                end = CallinTheme.dimensions.paddingSmall
            ),
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.mini
        )

        // The error string comes from onImagePickerError and stays visible until a later
        // successful pick clears it.
        if (imagePickError != null) {
            ErrorText(
                error = imagePickError,
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingSmall)
            )
        }

        // The click handler checks imageUri again because the lambda captures the value of this
        // composition; enabled already blocks the null case in normal use.
        Button(
            text = stringResource(R.string.upload_file),
            onClick = {
                if (imageUri != null) {
                    onUploadFile(imageUri)
                }
            },
            modifier = Modifier
                .padding(vertical = CallinTheme.dimensions.paddingLarge)
                .fillMaxWidth(),
            enabled = imageUri != null && imagePickError == null,
            buttonSize = ButtonSize.MEDIUM
        )
    }
}


@Composable
private fun UnsplashLayout(
    viewModel: AddMediaViewModel,
    onSelectFile: (Uri) -> Unit,
) {

    val searchQuery = viewModel.searchQuery.value
    val photoListResponse = viewModel.photoListResponse.value
    // Falls back to an empty list when toData() yields null, so the grid code below never deals
    // with a missing list.
    val photoList = photoListResponse.toData() ?: arrayListOf()
    val selectedPhoto = viewModel.selectedPhoto.value

    Column(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .padding(horizontal = CallinTheme.dimensions.paddingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SearchTextField(
            value = searchQuery,
            onValueChange = viewModel::setSearchQuery,
            placeholderText = stringResource(R.string.search),
            onClearText = {
                viewModel.setSearchQuery(TextFieldValue())
            },
            modifier = Modifier
                .padding(
                    top = CallinTheme.dimensions.paddingLarge
                ),
        )
        // weight(1f) makes the grid take whatever height the search field and button leave, so the
        // Select button stays on screen while the grid scrolls by itself.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .padding(
                    top = CallinTheme.dimensions.paddingLarge
                )
                .weight(1f, fill = true),
            verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault)
        ) {
            // The grid is filled only for Success and the two next-page states, which keep the
            // already loaded items visible. The initial loading and error states show an empty
            // grid.
            when (photoListResponse) {
                is Resource.Success, is Resource.LoadingNextPage, is Resource.ErrorLoadingNextPage -> {
                    // Each item calls checkAndLoadNextPageIfRequired with its index and the
                    // current query while it is being composed. The view model decides from the
                    // index whether to fetch another page, so paging follows scrolling.
                    itemsIndexed(
                        items = photoList,
                    ) { index, item ->
                        viewModel.checkAndLoadNextPageIfRequired(index, searchQuery.text)
                        ItemUnsplashPhoto(
                            photoItem = item,
                            selected = selectedPhoto?.id == item.id,
                            onClick = {
                                viewModel.setSelectedPhoto(it)
                            },
                        )
                    }
                    // While the next page loads, a spinner spanning both columns (maxLineSpan) is
                    // added after the last photo.
                    if (photoListResponse is Resource.LoadingNextPage) {
                        item(
                            span = { GridItemSpan(maxLineSpan) }
                        ) {
                            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .padding(vertical = CallinTheme.dimensions.paddingLarge),
                                    color = CallinTheme.colors.primary
                                )
                            }
                        }
                    }
                }
                else -> {}
            }
        }

        Button(
            text = stringResource(R.string.select),
            onClick = {
                if (selectedPhoto != null) {
                    // The regular-size URL is what gets returned, while the grid shows thumbnails.
                    // If parsing throws, the stack trace is printed, the selection is not returned
                    // and the sheet stays open.
                    try {
                        val uri = Uri.parse(selectedPhoto.urls.regular)
                        onSelectFile(uri)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
            modifier = Modifier
                .padding(vertical = CallinTheme.dimensions.paddingLarge)
                .fillMaxWidth(),
            enabled = selectedPhoto != null,
            buttonSize = ButtonSize.MEDIUM
        )
    }
}

@Composable
private fun ItemUnsplashPhoto(
    photoItem: PhotoItem,
    selected: Boolean,
    onClick: (PhotoItem) -> Unit,
) {
    // Only the thumbnail URL is loaded here, which keeps the two-column grid light.
    val thumb = photoItem.urls.thumb
    // Both variants fill the cell width at 136dp high and report taps the same way. A selected
    // photo adds only a 2dp border in the primary colour, so cells keep the same size when the
    // selection changes.
    val modifier =
        if (selected) Modifier
            .fillMaxWidth()
            .height(136.dp)
            .clickable {
                onClick(photoItem)
            }
            .border(
                BorderStroke(2.dp, CallinTheme.colors.primary)
            )
        else {
            Modifier
                .fillMaxWidth()
                .height(136.dp)
                .clickable {
                    onClick(photoItem)
                }
        }
    GlideDefaultImage(
        thumb, modifier
    )
}

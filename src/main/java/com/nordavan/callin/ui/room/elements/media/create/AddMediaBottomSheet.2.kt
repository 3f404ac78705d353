package com.nordavan.callin.ui.room.elements.media.create

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButton
import com.nordavan.callin.compose.common.dashedBorder
import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.common.text.ErrorText
import com.nordavan.callin.compose.common.textfield.SearchTextField
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.models.PhotoItem
import com.nordavan.callin.data.network.Resource
import com.skydoves.landscapist.glide.GlideImage

/**
 * Lets the user pick a local image and upload it. The button stays disabled until a valid image is
 * chosen.
 */
@Composable
private fun UploadMediaLayout(
    viewModel: AddMediaViewModel,
    launchImagePicker: () -> Unit,
    onUploadFile: (Uri) -> Unit,
) {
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
            // The image is drawn even with no URI, so the whole dashed box stays a tap target for
            // the picker.
            GlideImage(
                imageModel = { imageUri },
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        launchImagePicker()
                    },
            )
            // The add icon appears only until an image is picked. It is drawn after the image, so
            // it sits on top and gets its own taps.
            if (imageUri == null) {
                IconButton(
                    iconRes = R.drawable.ic_add,
                    onClick = {
                        launchImagePicker()
                    },
                    modifier = Modifier.align(Alignment.Center),
                    type = ButtonType.SECONDARY,
                    size = ButtonSize.SMALL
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

        if (imagePickError != null) {
            ErrorText(
                error = imagePickError,
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingSmall)
            )
        }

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
            size = ButtonSize.MEDIUM
        )
    }
}


/**
 * Searches photos in a two-column, paged grid and returns the URI of the selected photo.
 */
@Composable
private fun UnsplashLayout(
    viewModel: AddMediaViewModel,
    onSelectFile: (Uri) -> Unit,
) {

    // Values are read once per composition, and the click lambdas below use these snapshots.
    val searchQuery = viewModel.searchQuery.value
    val photoListResponse = viewModel.photoListResponse.value
    // With no data in the response, the list is empty rather than null.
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
            query = searchQuery,
            onValueChange = viewModel::setSearchQuery,
            searchTitle = stringResource(R.string.search),
            onClearQuery = {
                viewModel.setSearchQuery(TextFieldValue())
            },
            modifier = Modifier
                .padding(
                    top = CallinTheme.dimensions.paddingLarge
                ),
            borderColor = if (isSystemInDarkTheme()) CallinTheme.colors.indigo else CallinTheme.colors.cloud,
        )
        // The weight gives the grid the height left between the search field and the button. This
        // Column has no verticalScroll, because a lazy grid cannot be measured under an unbounded
        // vertical scroll.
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
            // Items are listed only in these three states. In any other Resource state the grid is
            // empty. Rows already loaded stay visible while the next page loads or after it fails.
            when (photoListResponse) {
                is Resource.Success, is Resource.LoadingNextPage, is Resource.ErrorLoadingNextPage -> {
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
                    // The spinner is a single cell spanning both columns, placed after the loaded
                    // photos.
                    if (photoListResponse is Resource.LoadingNextPage) {
                        item(
                            span = { GridItemSpan(maxLineSpan) }
                        ) {
                            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .padding(vertical = CallinTheme.dimensions.paddingLarge),
                                    color = CallinTheme.colors.dusk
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
                    // Any exception from building the URI is printed and swallowed. In that case
                    // onSelectFile is not called and the sheet stays open.
                    try {
                        // The regular-size URL is handed on, while the grid cells show only the
                        // thumb URL.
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
            size = ButtonSize.MEDIUM
        )
    }
}

/**
 * One grid cell. A tap reports the whole PhotoItem to the caller.
 */
@Composable
private fun ItemUnsplashPhoto(
    photoItem: PhotoItem,
    selected: Boolean,
    onClick: (PhotoItem) -> Unit,
) {
    val thumb = photoItem.urls.thumb
    // Both branches share the same size and click handling, so selecting a cell adds only the 2dp
    // border and never changes the grid layout.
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

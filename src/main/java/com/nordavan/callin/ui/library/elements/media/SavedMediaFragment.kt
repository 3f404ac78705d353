/*
 * Shows the user's saved media as a paged list and drives adding and editing through bottom
 * sheets. The fragment asks the view model for the first page in onCreate, then renders
 * SavedMediaLayout, which reads the view model's response state, asks for more pages while
 * scrolling and deletes rows by item and index. Adding is a two-step chain: the type picker's
 * result opens the add sheet, and that sheet's result is handed to the view model at position 0.
 * Editing reuses the add sheet in edit mode under its own request key, and its result goes to
 * updateSavedCanvasMedia.
 */
package com.nordavan.callin.ui.library.elements.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.nordavan.callin.compose.theme.CallinThemeWithBottomNav
import com.nordavan.callin.fragment.CanvasMediaItem
import com.nordavan.callin.models.CanvasMediaImageData
import com.nordavan.callin.models.toCanvasMediaImageData
import com.nordavan.callin.models.toCanvasMediaItem
import com.nordavan.callin.models.CanvasMediaSoundData
import com.nordavan.callin.models.toCanvasMediaSoundData
import com.nordavan.callin.models.CanvasMediaVideoData
import com.nordavan.callin.models.toCanvasMediaVideoData
import com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaActions
import com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaBottomSheet
import com.nordavan.callin.ui.room.elements.media.create.SelectMediaTypeBottomSheet
import com.nordavan.callin.util.Utility
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.EmptyStateCard
import com.nordavan.callin.compose.common.EndlessLazyColumn
import com.nordavan.callin.compose.common.HeroToolbar
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.snackbar.ShowErrorSnackbar
import com.nordavan.callin.compose.common.snackbar.SnackbarHost
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.IconButton
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.CanvasMediaImageItem
import com.nordavan.callin.fragment.CanvasMediaSoundItem
import com.nordavan.callin.fragment.CanvasMediaVideoItem
import com.nordavan.callin.models.toCanvasAlignment
import com.nordavan.callin.ui.room.elements.media.CanvasMediaItemLayoutBase

@AndroidEntryPoint
class SavedMediaFragment : Hilt_SavedMediaFragment() {

    /**
     * Scoped to this fragment, so the loaded pages and error text survive configuration changes
     * along with the fragment's view model store.
     */
    private val viewModel: SavedMediaViewModel by viewModels()

    /**
     * Request keys shared by each showBottomSheet call and its matching setFragmentResultListener;
     * if the two strings differ, the sheet's result reaches no listener.
     */
    private val selectMediaTypeSheetKey = "select_media_type_sheet_key"
    private val addCanvasMediaKey = "add_canvas_media_key"
    private val updateCanvasMediaKey = "update_canvas_media_key"

    /**
     * Registers the three result listeners with this fragment as lifecycle owner, so results are
     * delivered only while it is at least started and registering the same key again replaces the
     * earlier listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every fragment creation, including recreation after a configuration change, so
        // the view model sees a new initial-page request each time.
        viewModel.loadInitialPage()

        childFragmentManager.setFragmentResultListener(
            selectMediaTypeSheetKey,
            this
        ) { _, bundle ->
            val mediaType =
                bundle.getSerializable("canvas_media_type") as Utility.CanvasMediaType?
            if (mediaType != null) {
                // A missing or unreadable type in the bundle is ignored, so no add sheet opens.
                showAddCanvasMediaSheet(mediaType)
            }
        }

        // The add sheet returns an action plus at most one useful payload; image is checked before
        // video and video before sound, so if several were present only the first non-null one is
        // added.
        childFragmentManager.setFragmentResultListener(
            addCanvasMediaKey,
            this
        ) { _, bundle ->
            val result = bundle.getSerializable("add_canvas_media_action") as AddCanvasMediaActions?
            val imageData =
                bundle.getParcelable<CanvasMediaImageData>("canvas_media_image_data")
            val videoData =
                bundle.getParcelable<CanvasMediaVideoData>("canvas_media_video_data")
            val soundData =
                bundle.getParcelable<CanvasMediaSoundData>("canvas_media_sound_data")
            // A null action, or any action other than ADD_MEDIA_SUCCESS, leaves the list
            // untouched.
            if (result != null) {
                when (result) {
                    AddCanvasMediaActions.ADD_MEDIA_SUCCESS -> {
                        if (imageData != null) {
                            // Passes 0 as the position argument, so a newly saved item is
                            // requested at the top rather than after the loaded pages.
                            viewModel.addToSavedCanvasMedia(imageData.toCanvasMediaItem(), 0)
                        } else if (videoData != null) {
                            viewModel.addToSavedCanvasMedia(videoData.toCanvasMediaItem(), 0)
                        } else if (soundData != null) {
                            viewModel.addToSavedCanvasMedia(soundData.toCanvasMediaItem(), 0)
                        }
                    }
                    else -> {}
                }
            }
        }

        // Reads the same bundle keys as the add listener but only acts on UPDATE_MEDIA_SUCCESS, so
        // a success action from the add flow arriving here is ignored.
        childFragmentManager.setFragmentResultListener(
            updateCanvasMediaKey,
            this
        ) { _, bundle ->
            val result = bundle.getSerializable("add_canvas_media_action") as AddCanvasMediaActions?
            val imageData =
                bundle.getParcelable<CanvasMediaImageData>("canvas_media_image_data")
            val videoData =
                bundle.getParcelable<CanvasMediaVideoData>("canvas_media_video_data")
            val soundData =
                bundle.getParcelable<CanvasMediaSoundData>("canvas_media_sound_data")
            if (result != null) {
                when (result) {
                    AddCanvasMediaActions.UPDATE_MEDIA_SUCCESS -> {
                        if (imageData != null) {
                            viewModel.updateSavedCanvasMedia(imageData.toCanvasMediaItem())
                        } else if (videoData != null) {
                            viewModel.updateSavedCanvasMedia(videoData.toCanvasMediaItem())
                        } else if (soundData != null) {
                            viewModel.updateSavedCanvasMedia(soundData.toCanvasMediaItem())
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view returned by super is discarded; the fragment's content comes only from the
        // Compose view built below.
        super.onCreateView(inflater, container, savedInstanceState)
        // The three callbacks keep sheet handling in the fragment, because the bottom sheets need
        // childFragmentManager, which the composable cannot reach.
        return getFragmentComposeViewWithBottomNav {
            CallinThemeWithBottomNav {
                SavedMediaLayout(
                    model = viewModel,
                    showSelectMediaTypeSheet = ::showSelectMediaTypeSheet,
                    showEditCanvasMediaSheet = { canvasMediaType, canvasMediaItem ->
                        showEditCanvasMediaSheet(canvasMediaType, canvasMediaItem)
                    },
                    showInfoSheet = { title, description ->
                        showInfoSheet(title, description)
                    },
                )
            }
        }
    }

    /**
     * The type picker reports back under selectMediaTypeSheetKey, which starts the second step in
     * the listener registered in onCreate.
     */
    private fun showSelectMediaTypeSheet() {
        SelectMediaTypeBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = selectMediaTypeSheetKey,
        )
    }

    /**
     * editMode false with no payloads opens an empty form for the chosen type, and its result
     * comes back under addCanvasMediaKey.
     */
    private fun showAddCanvasMediaSheet(mediaType: Utility.CanvasMediaType) {
        AddCanvasMediaBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = addCanvasMediaKey,
            editMode = false,
            canvasMediaType = mediaType,
            shouldSaveToLibrary = true,
        )
    }

    /**
     * All three conversions of the item are passed to the sheet along with the type, and its
     * result comes back under updateCanvasMediaKey instead of the add key.
     */
    private fun showEditCanvasMediaSheet(
        canvasMediaType: Utility.CanvasMediaType,
        canvasMediaItem: CanvasMediaItem
    ) {
        val imageData = canvasMediaItem.toCanvasMediaImageData()
        val videoData = canvasMediaItem.toCanvasMediaVideoData()
        val soundData = canvasMediaItem.toCanvasMediaSoundData()
        AddCanvasMediaBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = updateCanvasMediaKey,
            editMode = true,
            canvasMediaType = canvasMediaType,
            canvasMediaImageData = imageData,
            canvasMediaVideoData = videoData,
            canvasMediaSoundData = soundData,
            shouldSaveToLibrary = true,
        )
    }


}

/**
 * Renders the toolbar, the error snackbar and the saved media list from the view model's state,
 * and forwards add, edit, delete and info actions to the given callbacks or to the model.
 */
@Composable
private fun SavedMediaLayout(
    model: SavedMediaViewModel,
    showSelectMediaTypeSheet: () -> Unit,
    showEditCanvasMediaSheet: (Utility.CanvasMediaType, CanvasMediaItem) -> Unit,
    showInfoSheet: (String, String) -> Unit
) {
    // Kept with remember so the same snackbar host survives recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    ScaffoldLayout(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        customTopBar = {
            HeroToolbar(
                stringResource(R.string.media)
            ) {
                IconButton(
                    icon = R.drawable.ic_add,
                    contentDescription = stringResource(R.string.add_new_media),
                    onClick = showSelectMediaTypeSheet,
                    buttonSize = ButtonSize.MEDIUM
                )
            }
        }
    ) { paddingValues ->
        val savedCanvasMediaResponse = model.savedCanvasMediaResponse.value
        // Reading .value subscribes this scope to the response, and a response with no data falls
        // back to an empty list rather than null.
        val savedCanvasMediaList = savedCanvasMediaResponse.toData() ?: arrayListOf()
        // The clear callback is passed along with the error text, so the model can reset it and
        // the same message is not shown again on the next recomposition.
        ShowErrorSnackbar(
            snackbarHostState,
            model.errorUIText.value
        ) { model.clearErrorUiText() }

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only these three states show content; in any other Resource state the column stays
            // empty. A failed next page keeps the already loaded rows visible.
            if (savedCanvasMediaResponse is Resource.Success || savedCanvasMediaResponse is Resource.LoadingNextPage || savedCanvasMediaResponse is Resource.ErrorLoadingNextPage) {
                if (savedCanvasMediaList.isNotEmpty()) {
                    Row(modifier = Modifier.padding(
                        start = CallinTheme.dimensions.paddingLarge,
                        top = CallinTheme.dimensions.paddingDefault,
                        end = CallinTheme.dimensions.paddingLarge
                    ), horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(com.nordavan.callin.R.string.saved_media),
                            color = CallinTheme.colors.ocean,
                            style = CallinTheme.typography.nanoBold
                        )
                        // Resolved here in composable scope because stringResource cannot be
                        // called inside the non-composable onClick lambda.
                        val savedMediaTitle = stringResource(R.string.saved_media)
                        val savedMediaDescription = stringResource(R.string.saved_media_info)
                        IconButtonGeneric(
                            icon = com.nordavan.callin.R.drawable.ic_info,
                            contentDescription = stringResource(com.nordavan.callin.R.string.info),
                            buttonSize = 16.dp,
                            iconSize = 16.dp,
                            iconTint = CallinTheme.colors.ocean,
                            onClick = {
                                showInfoSheet(savedMediaTitle, savedMediaDescription)
                            }
                        )
                    }
                    // The index passed to each row is its position in the loaded list, and
                    // deletion hands that index to the model along with the item.
                    EndlessLazyColumn(
                        items = savedCanvasMediaList,
                        itemContent = { index, it ->
                            val canvasMediaImageItem = it.fragments.canvasMediaImageItem
                            val canvasMediaVideoItem = it.fragments.canvasMediaVideoItem
                            val canvasMediaSoundItem = it.fragments.canvasMediaSoundItem

                            val onDeleteCanvasMedia: (CanvasMediaItem) -> Unit = {
                                model.deleteCanvasMedia(canvasMediaItem = it, index = index)
                            }
                            if (canvasMediaImageItem != null) {
                                // Each row is dispatched on which media fragment the item carries,
                                // checking image, then video, then sound; an item with none of the
                                // three renders no row.
                                CanvasMediaImageItemLayout(
                                    canvasMediaItem = it,
                                    canvasMediaImageItem = canvasMediaImageItem,
                                    onEditMedia = {
                                        showEditCanvasMediaSheet(
                                            Utility.CanvasMediaType.IMAGE,
                                            it
                                        )
                                    },
                                    onDeleteMedia = onDeleteCanvasMedia
                                )
                            } else if (canvasMediaVideoItem != null) {
                                CanvasMediaVideoItemLayout(
                                    canvasMediaItem = it,
                                    canvasMediaVideoItem = canvasMediaVideoItem,
                                    onEditMedia = {
                                        showEditCanvasMediaSheet(
                                            Utility.CanvasMediaType.VIDEO,
                                            it
                                        )
                                    },
                                    onDeleteMedia = onDeleteCanvasMedia
                                )
                            } else if (canvasMediaSoundItem != null) {
                                CanvasMediaSoundItemLayout(
                                    canvasMediaItem = it,
                                    canvasMediaSoundItem = canvasMediaSoundItem,
                                    onEditMedia = {
                                        showEditCanvasMediaSheet(
                                            Utility.CanvasMediaType.SOUND,
                                            it
                                        )
                                    },
                                    onDeleteMedia = onDeleteCanvasMedia
                                )
                            }
                            if (index != savedCanvasMediaList.size - 1) {
                                // Skipped after the last row: with three items, only indexes 0 and
                                // 1 are followed by a separator.
                                Separator(
                                    modifier = Modifier.padding(
                                        horizontal = CallinTheme.dimensions.paddingLarge
                                    )
                                )
                            }
                        },
                        loadMore = {
                            model.loadNextPage()
                        },
                        modifier = Modifier
                            .fillMaxSize(),
                        loading = savedCanvasMediaResponse is Resource.LoadingNextPage
                    )
                } else {
                    // Shown when a data-bearing state holds an empty list, for example a
                    // successful first page with no items.
                    EmptyStateCard(
                        title = stringResource(R.string.saved_canvas_media_empty_title),
                        description = stringResource(R.string.saved_canvas_media_empty_desc),
                        icon = R.drawable.ic_books,
                        modifier = Modifier.padding(CallinTheme.dimensions.paddingLarge)
                    )
                }
            }
        }
    }
}

/**
 * Image rows keep their stored alignments and always show the duration, unlike video and sound
 * rows.
 */
@Composable
private fun CanvasMediaImageItemLayout(
    canvasMediaItem: CanvasMediaItem,
    canvasMediaImageItem: CanvasMediaImageItem,
    onEditMedia: (CanvasMediaItem) -> Unit,
    onDeleteMedia: (CanvasMediaItem) -> Unit
) {
    // Alignment enums from the item are converted to the app's canvas alignment type before they
    // reach the shared row.
    CanvasMediaItemLayout(
        canvasMediaItem = canvasMediaItem,
        mediaId = canvasMediaImageItem.id,
        mediaUrl = canvasMediaImageItem.mediaUrl,
        name = canvasMediaImageItem.name,
        isSound = false,
        verticalAlignment = canvasMediaImageItem.verticalAlignment.toCanvasAlignment(),
        horizontalAlignment = canvasMediaImageItem.horizontalAlignment.toCanvasAlignment(),
        durationSec = canvasMediaImageItem.durationSec,
        showDuration = true,
        onEditMedia = onEditMedia,
        onDeleteMedia = onDeleteMedia
    )
}

/**
 * Video rows pass no alignment and hide the duration when the video loops, since showDuration is
 * the negation of shouldLoop.
 */
@Composable
private fun CanvasMediaVideoItemLayout(
    canvasMediaItem: CanvasMediaItem,
    canvasMediaVideoItem: CanvasMediaVideoItem,
    onEditMedia: (CanvasMediaItem) -> Unit,
    onDeleteMedia: (CanvasMediaItem) -> Unit
) {
    CanvasMediaItemLayout(
        canvasMediaItem = canvasMediaItem,
        mediaId = canvasMediaVideoItem.id,
        mediaUrl = canvasMediaVideoItem.mediaUrl,
        name = canvasMediaVideoItem.name,
        isSound = false,
        verticalAlignment = null,
        horizontalAlignment = null,
        durationSec = canvasMediaVideoItem.durationSec,
        showDuration = !canvasMediaVideoItem.shouldLoop,
        onEditMedia = onEditMedia,
        onDeleteMedia = onDeleteMedia
    )
}

/**
 * Same as the video row except isSound is true, which the shared base layout receives to pick its
 * sound presentation.
 */
@Composable
private fun CanvasMediaSoundItemLayout(
    canvasMediaItem: CanvasMediaItem,
    canvasMediaSoundItem: CanvasMediaSoundItem,
    onEditMedia: (CanvasMediaItem) -> Unit,
    onDeleteMedia: (CanvasMediaItem) -> Unit
) {
    CanvasMediaItemLayout(
        canvasMediaItem = canvasMediaItem,
        mediaId = canvasMediaSoundItem.id,
        mediaUrl = canvasMediaSoundItem.mediaUrl,
        name = canvasMediaSoundItem.name,
        isSound = true,
        verticalAlignment = null,
        horizontalAlignment = null,
        durationSec = canvasMediaSoundItem.durationSec,
        showDuration = !canvasMediaSoundItem.shouldLoop,
        onEditMedia = onEditMedia,
        onDeleteMedia = onDeleteMedia
    )
}

/**
 * Adapts the per-type fields to CanvasMediaItemLayoutBase for the library list, where there is no
 * per-item timer map and no checked state.
 */
@Composable
private fun CanvasMediaItemLayout(
    canvasMediaItem: CanvasMediaItem,
    mediaId: String,
    mediaUrl: String,
    name: String,
    isSound: Boolean,
    verticalAlignment: Utility.CanvasAlignment?,
    horizontalAlignment: Utility.CanvasAlignment?,
    durationSec: Double?,
    showDuration: Boolean,
    onEditMedia: (CanvasMediaItem) -> Unit,
    onDeleteMedia: (CanvasMediaItem) -> Unit
) {
    // The base layout's callbacks take no argument, so the original canvasMediaItem is captured
    // here and passed back to the edit and delete handlers.
    CanvasMediaItemLayoutBase(
        modifier = Modifier
            .fillMaxWidth()
            .padding(CallinTheme.dimensions.paddingLarge),
        mediaId = mediaId,
        mediaUrl = mediaUrl,
        name = name,
        isSound = isSound,
        verticalAlignment = verticalAlignment,
        horizontalAlignment = horizontalAlignment,
        durationSec = durationSec,
        showDuration = showDuration,
        studioMediaTimerMap = emptyMap(),
        checked = false,
        onEditMedia = { onEditMedia(canvasMediaItem) },
        onDeleteMedia = { onDeleteMedia(canvasMediaItem) }
    )
}

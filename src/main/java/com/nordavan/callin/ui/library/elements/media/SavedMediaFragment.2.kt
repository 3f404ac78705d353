package com.nordavan.callin.ui.library.elements.media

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
import com.nordavan.callin.fragment.CanvasMediaItem
import com.nordavan.callin.fragment.CanvasMediaSoundItem
import com.nordavan.callin.fragment.CanvasMediaVideoItem
import com.nordavan.callin.models.toCanvasAlignment
import com.nordavan.callin.ui.room.elements.media.CanvasMediaItemLayoutBase
import com.nordavan.callin.util.Utility

/**
 * Screen listing saved canvas media. Rows open the edit sheet with their media type, the toolbar
 * button opens the type picker, and the info icon opens the info sheet.
 */
@Composable
private fun SavedMediaLayout(
    model: SavedMediaViewModel,
    showSelectMediaTypeSheet: () -> Unit,
    showEditCanvasMediaSheet: (Utility.CanvasMediaType, CanvasMediaItem) -> Unit,
    showInfoSheet: (String, String) -> Unit
) {
    // remember keeps one SnackbarHostState across recompositions. A new instance each pass would
    // drop any snackbar being shown.
    val snackbarHostState = remember { SnackbarHostState() }
    ScaffoldLayout(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = {
            HeroToolbar(
                stringResource(R.string.media)
            ) {
                IconButton(
                    drawableRes = R.drawable.ic_add,
                    contentDescription = stringResource(R.string.add_new_media),
                    onClick = showSelectMediaTypeSheet,
                    buttonSize = ButtonSize.MEDIUM
                )
            }
        }
    ) { paddingValues ->
        val savedCanvasMediaResponse = model.savedCanvasMediaResponse.value
        // A missing payload becomes an empty list, so the emptiness check and the last-index test
        // below never see null.
        val savedCanvasMediaList = savedCanvasMediaResponse.toData() ?: arrayListOf()
        // Shows the model's current error text in a snackbar and passes clearErrorUiText as the
        // callback.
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
            // Only these three states draw anything. Initial loading and a first-page error leave
            // the column blank, so the empty card never appears before a load succeeds. An error
            // on a later page keeps the pages already loaded on screen.
            if (savedCanvasMediaResponse is Resource.Success || savedCanvasMediaResponse is Resource.LoadingNextPage || savedCanvasMediaResponse is Resource.ErrorLoadingNextPage) {
                if (savedCanvasMediaList.isNotEmpty()) {
                    // The header with the info button appears only when the list has items. An
                    // empty result shows the empty card without it.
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
                        // stringResource is composable and cannot run inside onClick, so both
                        // strings are resolved here and captured by the lambda.
                        val savedMediaTitle = stringResource(R.string.saved_media)
                        val savedMediaDescription = stringResource(R.string.saved_media_info)
                        IconButtonGeneric(
                            icon = com.nordavan.callin.R.drawable.ic_info,
                            contentDescription = stringResource(com.nordavan.callin.R.string.info),
                            size = 16.dp,
                            iconSize = 16.dp,
                            iconColor = CallinTheme.colors.ocean,
                            onClick = {
                                showInfoSheet(savedMediaTitle, savedMediaDescription)
                            }
                        )
                    }
                    // The index given to deleteCanvasMedia is the position in the current list. It
                    // goes stale if the list changes before the callback runs. Paging is driven by
                    // onLoadMore, and the footer spinner shows only while the state is
                    // LoadingNextPage.
                    EndlessLazyColumn(
                        items = savedCanvasMediaList,
                        contentBuilder = { index, it ->
                            val canvasMediaImageItem = it.fragments.canvasMediaImageItem
                            val canvasMediaVideoItem = it.fragments.canvasMediaVideoItem
                            val canvasMediaSoundItem = it.fragments.canvasMediaSoundItem

                            val onDeleteCanvasMedia: (CanvasMediaItem) -> Unit = {
                                model.deleteCanvasMedia(canvasMediaItem = it, index = index)
                            }
                            if (canvasMediaImageItem != null) {
                                // The fragments are checked in a fixed order: image, then video,
                                // then sound. If more than one is set, the earlier type wins. An
                                // item with none set draws no row but still gets a separator.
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
                                // The separator is skipped after the last item, so a list of 3
                                // draws 2 separators.
                                Separator(
                                    modifier = Modifier.padding(
                                        horizontal = CallinTheme.dimensions.paddingLarge
                                    )
                                )
                            }
                        },
                        onLoadMore = {
                            model.loadNextPage()
                        },
                        modifier = Modifier
                            .fillMaxSize(),
                        isLoadingNextPage = savedCanvasMediaResponse is Resource.LoadingNextPage
                    )
                } else {
                    EmptyStateCard(
                        title = stringResource(R.string.saved_canvas_media_empty_title),
                        description = stringResource(R.string.saved_canvas_media_empty_desc),
                        iconRes = R.drawable.ic_books,
                        modifier = Modifier.padding(CallinTheme.dimensions.paddingLarge)
                    )
                }
            }
        }
    }
}

@Composable
private fun CanvasMediaImageItemLayout(
    canvasMediaItem: CanvasMediaItem,
    canvasMediaImageItem: CanvasMediaImageItem,
    onEditMedia: (CanvasMediaItem) -> Unit,
    onDeleteMedia: (CanvasMediaItem) -> Unit
) {
    // Images always show their duration and are the only type that passes alignment. Both
    // alignment values are converted with toCanvasAlignment.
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

@Composable
private fun CanvasMediaVideoItemLayout(
    canvasMediaItem: CanvasMediaItem,
    canvasMediaVideoItem: CanvasMediaVideoItem,
    onEditMedia: (CanvasMediaItem) -> Unit,
    onDeleteMedia: (CanvasMediaItem) -> Unit
) {
    // Video passes no alignment. The duration is hidden when the clip loops.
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

@Composable
private fun CanvasMediaSoundItemLayout(
    canvasMediaItem: CanvasMediaItem,
    canvasMediaSoundItem: CanvasMediaSoundItem,
    onEditMedia: (CanvasMediaItem) -> Unit,
    onDeleteMedia: (CanvasMediaItem) -> Unit
) {
    // Sound is the only type marked isSound. Like video, it has no alignment and hides its
    // duration when looping.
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
 * Common row for every saved media type. It fills the width with large padding and forwards the
 * type-specific fields to CanvasMediaItemLayoutBase.
 */
@Composable
private fun CanvasMediaItemLayout(
    canvasMediaItem: CanvasMediaItem,
    mediaId: String,
    mediaUrl: String,
    name: String?,
    isSound: Boolean,
    verticalAlignment: Utility.CanvasAlignment?,
    horizontalAlignment: Utility.CanvasAlignment?,
    durationSec: Double?,
    showDuration: Boolean,
    onEditMedia: (CanvasMediaItem) -> Unit,
    onDeleteMedia: (CanvasMediaItem) -> Unit
) {
    // karaoke is empty and isPlaying is false, so saved items show as static previews, never as
    // playing. The edit and delete callbacks take no argument here. They are rebound to pass the
    // wrapping CanvasMediaItem, not the type-specific fragment.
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
        karaoke = emptyMap(),
        isPlaying = false,
        onEditMedia = { onEditMedia(canvasMediaItem) },
        onDeleteMedia = { onDeleteMedia(canvasMediaItem) }
    )
}

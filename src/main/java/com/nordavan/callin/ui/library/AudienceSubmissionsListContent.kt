/*
 * Builds the rows of a lazy list of audience submissions from a load result and the current media
 * list. Rows appear only after media has loaded at least once, which means a success or paging
 * state. A non-empty list yields a header, an optional share link, a separator, one row per media
 * item and a trailing loader while the next page loads. An empty list yields one empty-state card.
 * Each media row asks the view model to check paging by its position, and sends play and save to
 * the view model and delete to the callback.
 */
package com.nordavan.callin.ui.library

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.EmptyStateCard
import com.nordavan.callin.compose.common.ListLoadingItem
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.query.content.inbox.InboxQuery

/**
 * Implements a function over LazyListScope so an instance can be passed where list content is
 * expected. Every input is a val, so new state needs a new instance.
 */
internal class AudienceSubmissionsListContent(
    private val inboxMediaResponse: Resource<List<InboxQuery.CanvasMedium>>,
    private val inboxMediaList: List<InboxQuery.CanvasMedium>,
    private val inboxOpen: Boolean,
    private val inboxUrl: String?,
    private val onShare: (String) -> Unit,
    private val viewModel: AudienceSubmissionsViewModel,
    private val isPlaying: Boolean,
    private val currentPlayingMedia: String?,
    private val deleteCanvasMedia: (Int, InboxQuery.CanvasMedium) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // Rows are only built once media has loaded at least once
            if (
                inboxMediaResponse is Resource.Success ||
                inboxMediaResponse is Resource.LoadingNextPage ||
                inboxMediaResponse is Resource.ErrorLoadingNextPage
            ) {
                // Emptiness is judged from inboxMediaList, not from the data inside the response,
                // so rows follow whatever list the caller supplies.
                if (inboxMediaList.isNotEmpty()) {
                    item {
                        InboxHeaderItem(inboxSwitchEnabled = inboxOpen)
                    }
                    // The share row needs the inbox open and a URL with non-whitespace text. A
                    // closed inbox hides it even when a URL exists.
                    if (inboxOpen && !inboxUrl.isNullOrBlank()) {
                        item {
                            ShareLinkItem(
                                url = inboxUrl,
                                onShare = onShare
                            )
                        }
                    }
                    item {
                        Separator()
                    }
                    // Each row reports its index while being composed so the view model can decide
                    // whether to fetch the next page. Recomposition may report the same index more
                    // than once.
                    itemsIndexed(inboxMediaList) { mediaIndex, mediaItem ->
                        viewModel.checkAndLoadNextPageIfRequired(
                            position = mediaIndex,
                        )
                        val mediaVideoItem = mediaItem.fragments.canvasMediaVideoItem
                        val mediaSoundItem = mediaItem.fragments.canvasMediaSoundItem

                        // Video wins when an item carries both fragments. An item with neither
                        // fragment emits an empty row at that index.
                        if (mediaVideoItem != null) {
                            // A null currentPlayingMedia is passed on as an empty string, in this
                            // branch and the sound one.
                            InboxListVideoItemLayout(
                                item = mediaVideoItem,
                                player = viewModel.exoPlayer,
                                isPlaying = isPlaying,
                                currentPlayingMedia = currentPlayingMedia.orEmpty(),
                                onPlay = { viewModel.setMedia(it) },
                                onSave = { viewModel.saveCanvasMediaVideo(mediaIndex, mediaItem) },
                                onDelete = { deleteCanvasMedia(mediaIndex, mediaItem) },
                            )
                        } else if (mediaSoundItem != null) {
                            InboxListSoundItemLayout(
                                item = mediaSoundItem,
                                player = viewModel.exoPlayer,
                                isPlaying = isPlaying,
                                currentPlayingMedia = currentPlayingMedia.orEmpty(),
                                onPlay = { viewModel.setMedia(it) },
                                onSave = { viewModel.saveCanvasMediaSound(mediaIndex, mediaItem) },
                                onDelete = { deleteCanvasMedia(mediaIndex, mediaItem) },
                            )
                        }
                    }
                    // Only LoadingNextPage adds the loader. ErrorLoadingNextPage shows the list
                    // with no trailing row.
                    if (inboxMediaResponse is Resource.LoadingNextPage) {
                        item {
                            ListLoadingItem()
                        }
                    }
                } else {
                    item {
                        // The description depends on whether the inbox is open. buttonText is null
                        // unless the inbox is open with a non-blank URL. The click handler is
                        // remembered per URL and callback, and it shares only when the URL is
                        // non-null.
                        EmptyStateCard(
                            title = stringResource(id = R.string.audience_submissions_empty_state_title),
                            description = stringResource(
                                id = if (inboxOpen) {
                                    R.string.audience_submissions_on_empty_state_desc
                                } else {
                                    R.string.audience_submissions_off_empty_state_desc
                                }
                            ),
                            icon = R.drawable.ic_performer,
                            modifier = Modifier.padding(CallinTheme.dimensions.paddingLarge),
                            buttonText = if (inboxOpen && !inboxUrl.isNullOrBlank()) {
                                stringResource(id = R.string.share_submission_link)
                            } else {
                                null
                            },
                            onButtonClick = remember(inboxUrl, onShare) { { if (inboxUrl != null) onShare(inboxUrl) } }
                        )
                    }
                }
            }
        }
    }
}

/*
 * A fragment hosts a Compose screen for searching videos, backed by its own DashboardViewModel.
 * The screen reads the query text and the paged list response from the view model and writes query
 * edits back through setVideoSearchQuery. As each row is composed, it calls
 * checkAndLoadVideoNextPageIfRequired with that row's index and the current query. Row actions go
 * back to the fragment: edit opens a bottom sheet on the child fragment manager, and that sheet's
 * result comes back through the listener registered in onCreate under the same key. Error and
 * success texts from the view model appear as snackbars.
 */
package com.nordavan.callin.ui.videos.search

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.BackButton
import com.nordavan.callin.compose.common.CircularProgressBar
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.VideoListItem
import com.nordavan.callin.compose.common.snackbar.ShowErrorSnackbar
import com.nordavan.callin.compose.common.snackbar.ShowSuccessSnackbar
import com.nordavan.callin.compose.common.snackbar.SnackbarHost
import com.nordavan.callin.compose.common.textfield.SearchTextField
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.fragment.VideoItem
import com.nordavan.callin.models.VideoAnalyticsData
import com.nordavan.callin.models.toVideoAnalyticsData
import com.nordavan.callin.type.Visibility
import com.nordavan.callin.ui.dashboard.DashboardViewModel
import com.nordavan.callin.ui.videos.analytics.VideoAnalyticsBottomSheet
import com.nordavan.callin.ui.videos.edit.EditVideoActions
import com.nordavan.callin.ui.videos.edit.EditVideoBottomSheet
import com.nordavan.callin.ui.videos.edit.VideoData
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt needs this annotation so it can supply the Hilt-backed view model to this fragment.
 */
@AndroidEntryPoint
class SearchVideosFragment : Hilt_SearchVideosFragment() {
    /**
     * viewModels() scopes the instance to this fragment, so the query and list state belong to
     * this screen alone and survive configuration changes.
     */
    private val viewModel: DashboardViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded, and the Compose-based view below is used
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return getFragmentComposeViewVariant {
            SearchVideosScreen(
                controller = findNavController(),
                model = viewModel,
                onVideoClick = {
                    showEditVideoSheet(it)
                },
                onVideoShowStats = {
                    showVideoAnalyticsSheet(it)
                },
            )
        }
    }

    /**
     * showEditVideoSheet sends this key with the sheet and onCreate listens for results under it,
     * so both must use the same value or results are never delivered.
     */
    private val editVideoSheetKey = "edit_video_key"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered on childFragmentManager because the edit sheet is shown
        // there, and with this fragment as lifecycle owner, so results arrive only while it is
        // started. It is registered again in each onCreate, so it still works after the fragment
        // is recreated.
        childFragmentManager.setFragmentResultListener(
            editVideoSheetKey,
            this
        ) { _, bundle ->
            val result = bundle.getSerializable("edit_video_action") as EditVideoActions?
            val editVideoData = bundle.getParcelable<VideoData>("video_data")
            // The as? cast gives null when the parcelable is missing or is not a UIText, so an
            // error result without a usable text is dropped.
            val errorUiText = bundle.getParcelable<Parcelable>("error") as? UIText
            // A missing or unreadable action leaves the list and the error state unchanged.
            result?.let {
                when (it) {
                    EditVideoActions.EDIT_VIDEO_SUCCESS -> {
                        // A success result without video data does not update the list.
                        editVideoData?.let { data -> viewModel.updateVideoInList(data) }
                    }

                    EditVideoActions.EDIT_VIDEO_ERROR -> {
                        // Setting the error text in the view model is enough to show it, because
                        // the screen composes ShowErrorSnackbar from errorUIText.
                        errorUiText?.let { ui -> viewModel.setErrorUIText(ui) }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Copies the displayed fields of the list item into VideoData. Fields such as visibility,
     * analytics and file links are not carried into the sheet.
     */
    private fun showEditVideoSheet(videoItem: VideoItem) {
        val videoData =
            VideoData(
                createdAt = videoItem.createdAt,
                description = videoItem.description,
                duration = videoItem.duration,
                id = videoItem.id,
                thumbnail = videoItem.thumbnail,
                title = videoItem.title,
                url = videoItem.url
            )
        // The sheet is shown on the child fragment manager with editVideoSheetKey, which ties its
        // result to the listener in onCreate.
        EditVideoBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = editVideoSheetKey,
            videoData = videoData
        )
    }

    /**
     * Shows the already-mapped analytics list in a bottom sheet on the child fragment manager. No
     * listener in this class handles a result from this sheet.
     */
    private fun showVideoAnalyticsSheet(videoAnalyticData: List<VideoAnalyticsData>) {
        VideoAnalyticsBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = "",
            videoAnalyticsDataList = videoAnalyticData
        )
    }
}

/**
 * Draws the search header and the result list from the view model's state. Row actions go to the
 * fragment through the two callbacks, and back and clip navigation go through controller.
 */
@Composable
private fun SearchVideosScreen(
    controller: NavController,
    model: DashboardViewModel,
    onVideoClick: (VideoItem) -> Unit,
    onVideoShowStats: (List<VideoAnalyticsData>) -> Unit
) {
    // remember keeps one SnackbarHostState across recompositions, so a snackbar that is showing is
    // not lost when the state is rebuilt.
    val snackbarHostState = remember { SnackbarHostState() }
    // The error and success texts are read on every composition and passed with their clear
    // functions, so each new text set in the view model reaches the snackbar host.
    ScaffoldLayout(
        snackbarHost = {
            SnackbarHost(snackbarHostState = snackbarHostState)
        },
        content = { padding ->
            ShowErrorSnackbar(
                snackbarHostState,
                model.errorUIText.value,
                model::clearErrorUiText
            )
            ShowSuccessSnackbar(
                snackbarHostState,
                model.successUIText.value,
                model::clearSuccessUIText
            )
            Column(Modifier.fillMaxSize()) {
                // Reading .value here subscribes this Column to the query state, so each keystroke
                // recomposes the field and the list.
                val searchTextValue = model.videoSearchQuery.value

                val response = model.videoListResponse.value
                // Any state without data, such as the first load or a failed load, becomes an
                // empty list.
                val searchList = response.toData() ?: listOf()
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(
                            horizontal = CallinTheme.dimensions.paddingLarge,
                            vertical = CallinTheme.dimensions.paddingDefault
                        ),
                    horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Back simply pops this destination off the navigation stack.
                    BackButton {
                        controller.popBackStack()
                    }
                    // remember keeps the same FocusRequester that the field's modifier is attached
                    // to, which requestFocus in the effect below relies on.
                    val focusRequester = remember { FocusRequester() }
                    // The keyboard controller may be null, so show() is called through ?. and is
                    // skipped when no controller is available.
                    val keyboardController = LocalSoftwareKeyboardController.current

                    SearchTextField(
                        value = searchTextValue,
                        modifier = Modifier
                            .focusRequester(focusRequester)
                            .onFocusChanged {
                                // Showing the keyboard on focus means the initial focus request
                                // below also raises the keyboard, not only a user tap.
                                if (it.isFocused) {
                                    keyboardController?.show()
                                }
                            },
                        placeholderText = stringResource(R.string.search_video),
                        onValueChange = { query ->
                            model.setVideoSearchQuery(query)
                        },
                        onClearText = {
                            model.setVideoSearchQuery(TextFieldValue())
                        }
                    )
                    // Focus the search field as soon as the screen is shown
                    LaunchedEffect(Unit) {
                        // Because the key is Unit, this runs once when the Row enters composition
                        // and not on each recomposition. The focusRequester is already attached by
                        // then, because effects start after composition.
                        focusRequester.requestFocus()
                    }
                }
                Separator(Modifier.fillMaxWidth())
                // Only these three states draw anything below the separator. For example, a
                // first-page Loading or a plain error state shows only the header and the
                // separator.
                if (response is Resource.Success || response is Resource.LoadingNextPage || response is Resource.ErrorLoadingNextPage) {
                    // A Success state with zero results shows the empty state instead of an empty
                    // list.
                    if (searchList.isNotEmpty()) {
                        LazyColumn(
                            Modifier.fillMaxSize(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Each row that is composed reports its index with the current query
                            // text, so scrolling near the end can trigger the next page; for 20
                            // loaded items, composing index 19 passes 19.
                            itemsIndexed(searchList) { index, item ->
                                model.checkAndLoadVideoNextPageIfRequired(index, searchTextValue.text)
                                // When analytics is null, onStatsClick below is null as well, and
                                // VideoListItem receives no stats callback.
                                val publishedAnalytics = item.analytics

                                // downloadUrl is null if the file or any of its nested parts is
                                // missing. onClipClick passes the callback's own argument as
                                // videoUrl, together with this item's id, to the publish-clip
                                // action.
                                VideoListItem(
                                    title = item.title,
                                    thumbnailUrl = item.thumbnail,
                                    description = item.description,
                                    createdAt = item.createdAt,
                                    duration = item.duration,
                                    itemUrl = item.url,
                                    downloadUrl = item.highestQualityFile?.fragments?.videoFileBasicItem?.url,
                                    onDownloadStarted = {
                                        model.setSuccessUIText(UIText.StringResource(R.string.download_started))
                                    },
                                    isPrivate = item.visibility == Visibility.private_,
                                    onStatsClick = publishedAnalytics?.let {
                                        {
                                            // Each analytics entry is converted through its
                                            // videoAnalyticsItem fragment before the list goes to
                                            // the fragment's sheet.
                                            onVideoShowStats(it.map { analytics ->
                                                analytics.fragments.videoAnalyticsItem.toVideoAnalyticsData()
                                            })
                                        }
                                    },
                                    onEditClick = { onVideoClick(item) },
                                    onClipClick = {
                                        controller.navigate(
                                            SearchVideosFragmentDirections.actionSearchVideosFragmentToPublishClipFragment(
                                                it,
                                                item.id
                                            )
                                        )
                                    }
                                )
                            }
                            // The spinner row follows the results only while the next page loads.
                            // ErrorLoadingNextPage keeps the rows but shows no spinner.
                            if (response is Resource.LoadingNextPage) {
                                item {
                                    CircularProgressBar()
                                }
                            }
                        }
                    } else {
                        // Shown only when the response is in one of the three list states but
                        // holds no items.
                        SearchVideoEmptyState()
                    }
                }
            }
        }
    )
}

/**
 * Centred pair of texts with fixed top padding, used when a search returns nothing.
 */
@Composable
fun SearchVideoEmptyState() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = CallinTheme.dimensions.paddingLarge,
                top = 80.dp,
                end = CallinTheme.dimensions.paddingLarge
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The bold title sits above the smaller description text.
        Text(
            text = stringResource(R.string.no_result),
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.bodyBold
        )
        Text(
            text = stringResource(R.string.no_result_desc),
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.small
        )
    }
}

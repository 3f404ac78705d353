/*
 * Hosts a Compose screen for searching clips: a back button and an auto-focused search field, a
 * separator, then either the matching clips or an empty state. All data flows through
 * DashboardViewModel: edits go to setClipSearchQuery, the screen reads back the query and the clip
 * list response, and each composed list row asks the model to load the next page if needed. Error
 * and success messages come from model state and are shown in one shared snackbar host, with
 * callbacks that let the model clear them.
 */
package com.nordavan.callin.ui.clips.search

import android.os.Bundle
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.BackButton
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
import com.nordavan.callin.ui.dashboard.DashboardViewModel
import com.nordavan.callin.ui.videos.search.SearchVideoEmptyState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchClipsFragment : Hilt_SearchClipsFragment() {

    /**
     * viewModels() scopes this DashboardViewModel to the fragment, so its query and results
     * survive configuration changes while the fragment stays.
     */
    private val viewModel: DashboardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded; the Compose-backed view from
        // getFragmentComposeViewVariant is what this fragment shows.
        super.onCreateView(inflater, container, savedInstanceState)
        return getFragmentComposeViewVariant {
            // The screen gets the fragment's NavController for back navigation and the
            // fragment-scoped model for all data.
            SearchClipsScreen(findNavController(), viewModel)
        }
    }
}

@Composable
fun SearchClipsScreen(
    controller: NavController,
    model: DashboardViewModel
) {
    // remember keeps one SnackbarHostState across recompositions, so both snackbar effects and
    // SnackbarHost share the same queue.
    val snackbarHostState = remember { SnackbarHostState() }
    ScaffoldLayout(
        showTopBar = false,
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        ShowErrorSnackbar(
            snackbarHostState,
            model.errorUIText.value
        ) { model.clearErrorUiText() }

        // As with the error snackbar, the message comes from model state and the lambda lets the
        // model clear it after it is shown.
        ShowSuccessSnackbar(
            snackbarHostState,
            model.successUIText.value
        ) { model.clearSuccessUIText() }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // query is a TextFieldValue; its text is what paging requests use below.
            val query = model.clipSearchQuery.value
            val clipListResponse = model.clipListResponse.value

            // When toData() yields null, an empty list stands in, so the emptiness check below
            // treats it as no results rather than failing.
            val clipList = clipListResponse.toData() ?: mutableListOf()

            // wrapContentWidth sizes the row to the back button plus the search field instead of
            // stretching it.
            Row(
                modifier =
                Modifier
                    .wrapContentWidth()
                    .padding(
                        horizontal = CallinTheme.dimensions.paddingLarge,
                        vertical = CallinTheme.dimensions.paddingDefault
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
            ) {
                BackButton {
                    controller.popBackStack()
                }
                // remember keeps the same FocusRequester across recompositions, so the
                // requestFocus call below reaches the one attached to the field.
                val focusRequester = remember { FocusRequester() }
                val keyboardController = LocalSoftwareKeyboardController.current
                val searchHint = stringResource(id = R.string.search_clip)
                // Show the keyboard whenever the search field gains focus
                val onFocusedChanged = remember(keyboardController) {
                    { focusState: FocusState ->
                        if (focusState.isFocused) {
                            // With no software keyboard controller available the safe call does
                            // nothing; the remember key rebuilds this lambda if the controller
                            // changes.
                            keyboardController?.show()
                        }
                    }
                }

                // Every edit goes straight to the model; clearing sends an empty TextFieldValue,
                // which resets both the text and the selection.
                SearchTextField(
                    value = query, onValueChange = {
                        model.setClipSearchQuery(it)
                    }, placeholderText = searchHint, onClearText = {
                        model.setClipSearchQuery(TextFieldValue())
                    }, modifier = Modifier
                        .focusRequester(focusRequester)
                        .onFocusChanged(onFocusedChanged)
                )

                // Focus the search field once when the screen is first shown
                LaunchedEffect(Unit) {
                    // Gaining focus fires onFocusedChanged, so this single request also opens the
                    // keyboard.
                    focusRequester.requestFocus()
                }
            }

            Separator(modifier = Modifier.fillMaxWidth())

            // Only these three response types draw anything below the separator; any other
            // Resource type leaves the area blank.
            if (
                clipListResponse is Resource.Success<*> ||
                clipListResponse is Resource.LoadingNextPage ||
                clipListResponse is Resource.ErrorLoadingNextPage
            ) {
                // A response of one of those types with no clips shows the empty state instead of
                // the list.
                if (clipList.isNotEmpty()) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Items compose lazily, so the paging check runs with the index of each
                        // row as it is composed, and again on recomposition, passing the current
                        // query text so the next page matches the search.
                        itemsIndexed(clipList) { index, clipItem ->
                            model.checkAndLoadClipNextPageIfRequired(index,query.text)
                            // The duration is the clip span in seconds; startSec 30 and stopSec 75
                            // give 45. clipItem.url is passed both as the thumbnail and as a later
                            // positional argument.
                            VideoListItem(
                                title = clipItem.title,
                                thumbnailUrl = clipItem.url,
                                null,
                                createdAt = clipItem.createdAt,
                                duration = clipItem.stopSec - clipItem.startSec,
                                null,
                                clipItem.url,
                                onDownloadStarted = {
                                    model.setSuccessUIText(
                                        UIText.StringResource(R.string.download_started)
                                    )
                                }
                            )
                        }

                        // The spinner is added after the last clip only while the next page loads;
                        // ErrorLoadingNextPage keeps the list but shows no spinner.
                        if (clipListResponse is Resource.LoadingNextPage) {
                            item {
                                // fillMaxWidth followed by wrapContentWidth(CenterHorizontally)
                                // centers the indicator across the full row width.
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(CallinTheme.dimensions.paddingDefault)
                                        .wrapContentWidth(Alignment.CenterHorizontally),
                                )
                            }
                        }
                    }
                } else {
                    // The empty state is the one from the video search screen.
                    SearchVideoEmptyState()
                }
            }
        }
    }
}

/*
 * Shows the user's saved canvas texts as a paged, endless list with add, edit, delete and info
 * actions. The fragment loads the first page once in onCreate and hosts the Compose layout, which
 * reads the view model's response and error state and calls back into the fragment to open bottom
 * sheets. Add and edit both use the same bottom sheet, told apart by the request key. The sheet's
 * result comes back through childFragmentManager listeners, which pass the returned text to the
 * view model to insert or update it.
 */
package com.nordavan.callin.ui.library.elements.text

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.nordavan.callin.compose.theme.CallinThemeWithBottomNav
import com.nordavan.callin.fragment.CanvasTextItem
import com.nordavan.callin.models.CanvasTextData
import com.nordavan.callin.models.toCanvasTextData
import com.nordavan.callin.models.toCanvasTextItem
import com.nordavan.callin.ui.room.elements.text.create.AddCanvasTextActions
import com.nordavan.callin.ui.room.elements.text.create.AddCanvasTextBottomSheet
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
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.IconButton
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.common.snackbar.ShowErrorSnackbar
import com.nordavan.callin.compose.common.snackbar.SnackbarHost
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.ui.room.elements.text.CanvasTextItemLayoutBase

@AndroidEntryPoint
internal class SavedTextFragment : Hilt_SavedTextFragment() {

    /**
     * Scoped to this fragment, so the list and its paging state survive view recreation as long as
     * the fragment lives.
     */
    private val viewModel: SavedTextViewModel by viewModels()
    /**
     * Two distinct request keys let one bottom sheet class report to two separate listeners, one
     * for adding and one for editing.
     */
    private val addCanvasTextKey = "add_canvas_text_key"
    private val updateCanvasTextKey = "update_canvas_text_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onCreateView, so the first page loads once per fragment
        // instance and not each time the view is rebuilt.
        viewModel.loadInitialPage()

        // Listens on childFragmentManager because both sheets are shown with childFragmentManager.
        // The listener is tied to this fragment's lifecycle, so results are only delivered while
        // it is started.
        childFragmentManager.setFragmentResultListener(
            addCanvasTextKey,
            this
        ) { requestKey, bundle ->
            val action = bundle.getSerializable("add_canvas_text_action") as AddCanvasTextActions?
            val canvasTextData = bundle.getParcelable<CanvasTextData>("canvas_text_data")
            // Only ADD_TEXT_SUCCESS with non-null data reaches the view model; any other action, a
            // null action or a missing parcel is ignored.
            when (action) {
                AddCanvasTextActions.ADD_TEXT_SUCCESS -> {
                    canvasTextData?.let {
                        viewModel.addToSavedCanvasText(canvasTextItem = it.toCanvasTextItem(), 0)
                    }
                }
                else -> {}
            }
        }
        childFragmentManager.setFragmentResultListener(
            updateCanvasTextKey,
            this
        ) { requestKey, bundle ->
            val action = bundle.getSerializable("add_canvas_text_action") as AddCanvasTextActions?
            val canvasTextData = bundle.getParcelable<CanvasTextData>("canvas_text_data")
            // Only UPDATE_TEXT_SUCCESS with non-null data updates the list; every other result is
            // dropped.
            when (action) {
                AddCanvasTextActions.UPDATE_TEXT_SUCCESS -> {
                    canvasTextData?.let {
                        viewModel.updateSavedCanvasText(it.toCanvasTextItem())
                    }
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
        return getFragmentComposeViewWithBottomNav {
            CallinThemeWithBottomNav {
                SavedTextLayout(
                    model = viewModel,
                    showAddTextSheet = { showAddTextSheet() },
                    showEditTextSheet = { canvasTextItem ->
                        showEditTextSheet(canvasTextItem)
                    },
                    showInfoSheet = { title, description ->
                        showInfoSheet(title, description)
                    },
                )
            }
        }
    }

    /**
     * Opens the sheet in create mode under the add key, so its result arrives at the add listener.
     */
    private fun showAddTextSheet() {
        AddCanvasTextBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = addCanvasTextKey,
            editMode = false,
            shouldSaveToLibrary = true,
        )
    }

    private fun showEditTextSheet(canvasTextItem: CanvasTextItem) {

        // The sheet takes CanvasTextData, so the item is converted here and converted back with
        // toCanvasTextItem when the update result returns.
        val data = canvasTextItem.toCanvasTextData()

        AddCanvasTextBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = updateCanvasTextKey,
            editMode = true,
            canvasTextData = data,
            shouldSaveToLibrary = true,
        )
    }
}

/**
 * Reads the view model's state values directly, so it recomposes when the response or error text
 * changes. Sheet handling stays in the fragment through the passed-in callbacks.
 */
@Composable
fun SavedTextLayout(
    model: SavedTextViewModel,
    showAddTextSheet: () -> Unit,
    showEditTextSheet: (CanvasTextItem) -> Unit,
    showInfoSheet: (String, String) -> Unit
) {

    // Remembered so the same snackbar state is kept across recompositions instead of being reset
    // on each one.
    val snackbarHostState = remember {
        SnackbarHostState()
    }

    ScaffoldLayout(
        customTopBar = {
            HeroToolbar(stringResource(R.string.text)) {
                IconButton(
                    icon = R.drawable.ic_add,
                    onClick = showAddTextSheet,
                    contentDescription = stringResource(R.string.add_new_text),
                    buttonSize = ButtonSize.MEDIUM
                )
            }
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        }
    ) { padding ->
        val response = model.savedCanvasTextResponse.value
        // A state with no data gives an empty list, which the branch below shows as the
        // empty-state card.
        val items = response.toData() ?: arrayListOf()
        // True only while a further page is loading, and it drives the list's loading indicator;
        // the initial load does not set it.
        val isLoading = response is Resource.LoadingNextPage
        
        // Clearing the error after it is shown keeps the same message from being shown again on
        // the next recomposition.
        ShowErrorSnackbar(
            snackbarHostState = snackbarHostState,
            uiText = model.errorUIText.value,
            onMessageShown = { model.clearErrorUiText() }
        )

        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Initial loading and initial error states fall to the empty else branch, so the
            // column stays blank and errors appear only through the snackbar.
            when (response) {
                is Resource.Success, is Resource.LoadingNextPage, is Resource.ErrorLoadingNextPage -> {
                    // An empty result shows the empty card even while a next page is loading or
                    // has failed to load.
                    if (items.isEmpty()) {
                        EmptyStateCard(
                            title = stringResource(id = R.string.saved_canvas_text_empty_title),
                            description = stringResource(id = R.string.saved_canvas_text_empty_desc),
                            icon = R.drawable.ic_writing,
                            modifier = Modifier.padding(CallinTheme.dimensions.paddingLarge)
                        )
                    } else {
                        Row(modifier = Modifier.padding(
                            start = CallinTheme.dimensions.paddingLarge,
                            top = CallinTheme.dimensions.paddingDefault,
                            end = CallinTheme.dimensions.paddingLarge,
                        ), horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall), verticalAlignment = Alignment.CenterVertically
                        ){
                            Text(
                                text = stringResource(R.string.saved_texts),
                                color = CallinTheme.colors.ocean,
                                style = CallinTheme.typography.nanoBold,
                            )
                            
                            // stringResource is composable and cannot be called inside the click
                            // lambda, so the strings are resolved here and captured. They are also
                            // remember keys, so the lambda is rebuilt when they change.
                            val savedTextString = stringResource(R.string.saved_texts)
                            val savedTextInfoString = stringResource(R.string.saved_texts_info)
                            IconButtonGeneric(
                                icon = R.drawable.ic_info,
                                contentDescription = stringResource(R.string.info),
                                iconTint = CallinTheme.colors.ocean,
                                onClick = remember(showInfoSheet, savedTextString, savedTextInfoString) {
                                    { showInfoSheet(savedTextString, savedTextInfoString) }
                                },
                                buttonSize = 16.dp, iconSize = 16.dp,
                            )
                        }

                        // Rows are keyed by item id so they keep their identity when items are
                        // inserted or deleted. The list calls loadMore to fetch the next page, and
                        // the delete callback passes the row index along with the item.
                        EndlessLazyColumn(
                            items = items,
                            itemKey = { it.id },
                            itemContent = { index, item ->
                                CanvasTextItemLayoutBase(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(CallinTheme.dimensions.paddingLarge),
                                    canvasTextItem = item,
                                    studioTextTimerMap = emptyMap(),
                                    checked = false,
                                    onEditText = { showEditTextSheet(item) },
                                    onDeleteText = { model.deleteCanvasText(item, index) }
                                )
                                if (items.size - 1 != index) {
                                    // Placed between rows only: with three items, indices 0 and 1
                                    // get a separator and index 2 does not.
                                    Separator(modifier = Modifier.padding(horizontal = CallinTheme.dimensions.paddingLarge))
                                }
                            },
                            loadMore = { model.loadNextPage() },
                            modifier = Modifier.fillMaxSize(),
                            loading = isLoading
                        )
                    }
                }

                else -> {}
            }
        }
    }
}

/*
 * Shows the library's saved canvas themes in a Compose screen hosted by a fragment. The fragment
 * asks the view model for the first page and registers two result listeners on its child fragment
 * manager, one per request key. The create or edit bottom sheet reports back under the key it was
 * opened with. A successful result is converted and either inserted at the top of the list or
 * passed on as an update. SavedThemesLayout reads the response and error state from the view
 * model, draws the header and the endless list, and sends create, edit, delete and info actions
 * back to the fragment or the view model.
 */
package com.nordavan.callin.ui.library.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.nordavan.callin.compose.theme.CallinThemeWithBottomNav
import com.nordavan.callin.fragment.CanvasThemeItem
import com.nordavan.callin.models.CanvasThemeData
import com.nordavan.callin.models.toCanvasThemeData
import com.nordavan.callin.models.toCanvasThemeItem
import com.nordavan.callin.ui.room.theme.create.CreateCanvasThemeActions
import com.nordavan.callin.ui.room.theme.create.CreateCanvasThemeBottomSheet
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
import com.nordavan.callin.ui.room.theme.CanvasThemeItemLayoutBase

@AndroidEntryPoint
class SavedThemesFragment : Hilt_SavedThemesFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so loaded pages and error state outlive
     * configuration changes.
     */
    private val viewModel: SavedThemesViewModel by viewModels()

    /**
     * Each key pairs one bottom sheet call with one listener, so a result is routed to insert or
     * update without checking the sheet's mode.
     */
    private val createCanvasThemeKey = "create_canvas_theme_key"
    private val updateCanvasThemeKey = "update_canvas_theme_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate rather than onCreateView, so returning from the back stack rebuilds
        // only the view and does not load the first page again.
        viewModel.loadInitialPage()

        // Registered with this fragment as lifecycle owner, so a result set by the sheet is held
        // until the fragment is at least STARTED and is then delivered once.
        childFragmentManager.setFragmentResultListener(createCanvasThemeKey, this) { _, bundle ->
            val action = bundle.getSerializable("create_canvas_theme_action") as CreateCanvasThemeActions?
            val canvasThemeData = bundle.getParcelable<CanvasThemeData>("canvas_theme_data")
            // A null or unexpected action falls to the else branch and leaves the list unchanged,
            // as does a success that carries no theme data.
            when (action) {
                CreateCanvasThemeActions.CREATE_THEME_SUCCESS -> {
                    if (canvasThemeData != null) {
                        // Index 0 puts the newly created theme ahead of every page already loaded.
                        viewModel.addToSavedCanvasThemes(canvasThemeData.toCanvasThemeItem(), 0)
                    }
                }

                else -> {
                    // noop
                }
            }
        }

        childFragmentManager.setFragmentResultListener(updateCanvasThemeKey, this) { _, bundle ->
            val action = bundle.getSerializable("create_canvas_theme_action") as CreateCanvasThemeActions?
            val canvasThemeData = bundle.getParcelable<CanvasThemeData>("canvas_theme_data")
            when (action) {
                CreateCanvasThemeActions.UPDATE_THEME_SUCCESS -> {
                    if (canvasThemeData != null) {
                        // Unlike insert and delete, no position is passed, so finding the entry to
                        // replace is left to updateSavedCanvasTheme.
                        viewModel.updateSavedCanvasTheme(canvasThemeData.toCanvasThemeItem())
                    }
                }

                else -> {
                    // noop
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base result is discarded because the Compose view returned below is the fragment's
        // whole view.
        super.onCreateView(inflater, container, savedInstanceState)

        return getFragmentComposeViewWithBottomNav {
            CallinThemeWithBottomNav {
                // The callbacks wrap fragment methods, so the composable never touches the
                // FragmentManager and only raises actions.
                SavedThemesLayout(
                    model = viewModel,
                    showCreateThemeSheet = { showCreateThemeSheet() },
                    showEditThemeSheet = { showEditThemeSheet(canvasTheme = it) },
                    showInfoSheet = { title, description -> showInfoSheet(title, description) }
                )
            }
        }
    }

    private fun showCreateThemeSheet() {
        // The result comes back under createCanvasThemeKey and is handled by the first listener
        // registered in onCreate.
        CreateCanvasThemeBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = createCanvasThemeKey,
            editMode = false,
            shouldSaveToLibrary = true
        )
    }

    private fun showEditThemeSheet(canvasTheme: CanvasThemeItem) {
        // The item is converted back to CanvasThemeData for the sheet in edit mode, and the result
        // comes back under updateCanvasThemeKey.
        CreateCanvasThemeBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = updateCanvasThemeKey,
            editMode = true,
            canvasThemeData = canvasTheme.toCanvasThemeData(),
            shouldSaveToLibrary = true
        )
    }
}

/**
 * Holds no state of its own apart from the snackbar host: list and error text come from the view
 * model, and every user action leaves through the callbacks.
 */
@Composable
private fun SavedThemesLayout(
  model: SavedThemesViewModel,
  showCreateThemeSheet: () -> Unit,
  showEditThemeSheet: (CanvasThemeItem) -> Unit,
  showInfoSheet: (title: String, description: String) -> Unit
) {
  // remember keeps a single SnackbarHostState across recompositions, so a snackbar on screen is
  // not lost when the list updates.
  val snackbarHostState = remember { SnackbarHostState() }

  ScaffoldLayout(
    customTopBar = {
      HeroToolbar(
        title = stringResource(R.string.theme),
      ) {
        IconButton(
          icon = R.drawable.ic_add,
          onClick = showCreateThemeSheet,
          contentDescription = stringResource(R.string.add_new_theme),
          buttonSize = ButtonSize.MEDIUM
        )
      }
    },
      snackbarHost = { SnackbarHost(snackbarHostState = snackbarHostState) },
  ) { innerPadding ->
    val savedThemesResponse = model.savedCanvasThemesResponse.value
    // When toData gives null, an empty list is drawn instead, so the column shows no rows rather
    // than failing.
    val savedCanvasThemes = savedThemesResponse.toData() ?: arrayListOf()

    // Clearing the error text through onMessageShown keeps the same message from being shown again
    // on the next recomposition.
    ShowErrorSnackbar(
      snackbarHostState = snackbarHostState,
      uiText = model.errorUIText.value,
      onMessageShown = { model.clearErrorUiText() }
    )

    Column(
      modifier = Modifier
        .padding(innerPadding)
        .fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Row(
        modifier = Modifier.padding(
          start = CallinTheme.dimensions.paddingLarge,
          top = CallinTheme.dimensions.paddingDefault,
          end = CallinTheme.dimensions.paddingLarge
        ),
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // Title and description are resolved here in composable scope, because stringResource
        // cannot be called inside the onClick lambda below.
        val savedThemesTitle = stringResource(R.string.saved_themes)
        Text(
          text = savedThemesTitle,
          color = CallinTheme.colors.ocean,
          style = CallinTheme.typography.nanoBold
        )

        val description = stringResource(R.string.saved_themes_info)

        // One value sets both the touch area and the glyph, so the info button is no larger than
        // its 16dp icon.
        val iconSize = 16.dp

        IconButtonGeneric(
          R.drawable.ic_info,
          buttonSize = iconSize,
          iconSize = iconSize,
          iconTint = CallinTheme.colors.ocean,
          contentDescription = stringResource(R.string.info),
          onClick = {
            showInfoSheet(savedThemesTitle, description)
          }
        )
      }

      // loading is true only for Resource.LoadingNextPage, and loadMore asks the view model for
      // the next page. The options button appears only for themes with a non-null id. Delete
      // passes the row index so the view model can remove the item by position.
      EndlessLazyColumn<CanvasThemeItem>(
        modifier = Modifier.fillMaxSize(),
        items = savedCanvasThemes,
        itemKey = null,
        loadMore = { model.loadNextPage() },
        loading = savedThemesResponse is Resource.LoadingNextPage,
        itemContent = { index, canvasTheme ->
          CanvasThemeItemLayoutBase(
            modifier = Modifier
              .fillMaxWidth()
              .padding(CallinTheme.dimensions.paddingLarge),
            canvasThemeItem = canvasTheme,
            checked = false,
            onEditTheme = {
              showEditThemeSheet(canvasTheme)
            },
            showOptionsButton = canvasTheme.id != null,
            onDeleteTheme = { model.deleteCanvasTheme(canvasTheme, index) },
          )

          if (index != savedCanvasThemes.lastIndex) {
            // Skipping the separator after the last row means the list ends without a trailing
            // divider.
            Separator(modifier = Modifier.padding(horizontal = CallinTheme.dimensions.paddingLarge))
          }
        }
      )
    }
  }
}

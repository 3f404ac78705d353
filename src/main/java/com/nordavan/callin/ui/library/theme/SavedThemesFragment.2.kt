package com.nordavan.callin.ui.library.theme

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
import com.nordavan.callin.fragment.CanvasThemeItem
import com.nordavan.callin.ui.room.theme.CanvasThemeItemLayoutBase

/**
 * Lists the saved canvas themes. Sheets are not shown here; creating, editing and info requests go
 * out through the callbacks.
 */
@Composable
private fun SavedThemesLayout(
  model: SavedThemesViewModel,
  showCreateThemeSheet: () -> Unit,
  showEditThemeSheet: (CanvasThemeItem) -> Unit,
  showInfoSheet: (title: String, description: String) -> Unit
) {
  // Remembered so the same host state survives recomposition; the bottom-bar SnackbarHost and
  // ShowErrorSnackbar must share this one instance.
  val snackbarHostState = remember { SnackbarHostState() }

  ScaffoldLayout(
    topBar = {
      HeroToolbar(
        titleText = stringResource(R.string.theme),
      ) {
        IconButton(
          iconResId = R.drawable.ic_add,
          onClick = showCreateThemeSheet,
          contentDescription = stringResource(R.string.add_new_theme),
          size = ButtonSize.MEDIUM
        )
      }
    },
      bottomBar = { SnackbarHost(hostState = snackbarHostState) },
  ) { innerPadding ->
    val savedThemesResponse = model.savedCanvasThemesResponse.value
    // When the response holds no data, an empty list is used so the column still renders with no
    // items.
    val savedCanvasThemes = savedThemesResponse.toData() ?: arrayListOf()

    // Dismissing clears the model's error text.
    ShowErrorSnackbar(
      snackbarHostState = snackbarHostState,
      errorText = model.errorUIText.value,
      onDismiss = { model.clearErrorUiText() }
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
        // Kept in a val because the info sheet reuses it as its title.
        val savedThemesTitle = stringResource(R.string.saved_themes)
        Text(
          text = savedThemesTitle,
          color = CallinTheme.colors.ocean,
          style = CallinTheme.typography.nanoBold
        )

        val description = stringResource(R.string.saved_themes_info)

        // Same value for button and icon size, so the tappable area is no larger than the 16dp
        // glyph.
        val iconSize = 16.dp

        IconButtonGeneric(
          R.drawable.ic_info,
          size = iconSize,
          iconSize = iconSize,
          tintColor = CallinTheme.colors.ocean,
          contentDescription = stringResource(R.string.info),
          onClick = {
            showInfoSheet(savedThemesTitle, description)
          }
        )
      }

      // isLoadingNextPage is true only for Resource.LoadingNextPage; the items already loaded
      // still come from toData().
      EndlessLazyColumn<CanvasThemeItem>(
        modifier = Modifier.fillMaxSize(),
        items = savedCanvasThemes,
        loadNextPage = { model.loadNextPage() },
        isLoadingNextPage = savedThemesResponse is Resource.LoadingNextPage,
        content = { index, canvasTheme ->
          CanvasThemeItemLayoutBase(
            modifier = Modifier
              .fillMaxWidth()
              .padding(CallinTheme.dimensions.paddingLarge),
            canvasTheme = canvasTheme,
            isSelected = false,
            onItemClick = {
              showEditThemeSheet(canvasTheme)
            },
            editTheme = canvasTheme.id != null,
            onDeleteTheme = { model.deleteCanvasTheme(canvasTheme, index) },
          )

          if (index != savedCanvasThemes.lastIndex) {
            // Drawn between items only, never after the last one.
            Separator(modifier = Modifier.padding(horizontal = CallinTheme.dimensions.paddingLarge))
          }
        }
      )
    }
  }
}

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

@AndroidEntryPoint
class SavedThemesFragment : Hilt_SavedThemesFragment() {

    private val viewModel: SavedThemesViewModel by viewModels()

    private val createCanvasThemeKey = "create_canvas_theme_key"
    private val updateCanvasThemeKey = "update_canvas_theme_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onCreateView runs it once per fragment instance, not again
        // each time the view is rebuilt.
        viewModel.loadInitialPage()

        // Results come back through childFragmentManager under this key, which must match the
        // fragmentKey passed in showCreateThemeSheet. Registering with this fragment as lifecycle
        // owner drops the listener when the fragment is destroyed.
        childFragmentManager.setFragmentResultListener(createCanvasThemeKey, this) { _, bundle ->
            val action = bundle.getSerializable("create_canvas_theme_action") as CreateCanvasThemeActions?
            val canvasThemeData = bundle.getParcelable<CanvasThemeData>("canvas_theme_data")
            when (action) {
                CreateCanvasThemeActions.CREATE_THEME_SUCCESS -> {
                    // A success action without theme data is ignored.
                    if (canvasThemeData != null) {
                        // Index 0 places the newly created theme at the top of the list.
                        viewModel.addToSavedCanvasThemes(canvasThemeData.toCanvasThemeItem(), 0)
                    }
                }

                else -> {
                    // noop
                }
            }
        }

        // A separate key lets update results replace an existing entry instead of being inserted
        // as new ones. Any action other than UPDATE_THEME_SUCCESS is ignored.
        childFragmentManager.setFragmentResultListener(updateCanvasThemeKey, this) { _, bundle ->
            val action = bundle.getSerializable("create_canvas_theme_action") as CreateCanvasThemeActions?
            val canvasThemeData = bundle.getParcelable<CanvasThemeData>("canvas_theme_data")
            when (action) {
                CreateCanvasThemeActions.UPDATE_THEME_SUCCESS -> {
                    if (canvasThemeData != null) {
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
        // The superclass view is discarded; the Compose view below is what gets returned.
        super.onCreateView(inflater, container, savedInstanceState)

        return getFragmentComposeViewWithBottomNav {
            CallinThemeWithBottomNav {
                SavedThemesLayout(
                    viewModel = viewModel,
                    showCreateThemeSheet = { showCreateThemeSheet() },
                    showEditThemeSheet = { showEditThemeSheet(canvasTheme = it) },
                    showInfoSheet = { title, description -> showInfoSheet(title, description) }
                )
            }
        }
    }

    private fun showCreateThemeSheet() {
        CreateCanvasThemeBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            fragmentKey = createCanvasThemeKey,
            isUpdate = false,
            fromLibrary = true
        )
    }

    private fun showEditThemeSheet(canvasTheme: CanvasThemeItem) {
        CreateCanvasThemeBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            fragmentKey = updateCanvasThemeKey,
            isUpdate = true,
            currentTheme = canvasTheme.toCanvasThemeData(),
            fromLibrary = true
        )
    }
}

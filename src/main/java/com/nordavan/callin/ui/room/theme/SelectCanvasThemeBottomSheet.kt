package com.nordavan.callin.ui.room.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.fragment.RoomCanvasThemeItem
import com.nordavan.callin.models.CanvasThemeData
import com.nordavan.callin.models.toCanvasRoomThemeItem
import com.nordavan.callin.models.toCanvasThemeData
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.theme.create.CreateCanvasThemeActions
import com.nordavan.callin.ui.room.theme.create.CreateCanvasThemeBottomSheet
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this sheet through the generated base class, so it must stay annotated for
 * `activityViewModels` to resolve.
 */
@AndroidEntryPoint
class SelectCanvasThemeBottomSheet: Hilt_SelectCanvasThemeBottomSheet() {

    /**
     * Shared with the host activity, so theme list changes made here are seen by the live room
     * screen.
     */
    private val viewModel: LiveRoomViewModel by activityViewModels()
    /**
     * Create and update results use separate keys so each listener sees only its own sheet's
     * result.
     */
    private val createCanvasThemeKey = "create_canvas_theme_key"
    private val updateCanvasThemeKey = "update_canvas_theme_key"

    /**
     * Listeners are registered on childFragmentManager because the create and edit sheets are
     * shown there; the keys must match those passed in showBottomSheet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Results of the create/edit sheets are merged into the shared theme list
        childFragmentManager.setFragmentResultListener(createCanvasThemeKey, this) { _, bundle ->
            val action = bundle.getSerializable("create_canvas_theme_action") as CreateCanvasThemeActions?
            val themeData = bundle.getParcelable<CanvasThemeData>("canvas_theme_data")
            // A missing action, any other action or absent theme data leaves the list unchanged;
            // only a successful create appends.
            action?.let {
                when (action) {
                    CreateCanvasThemeActions.CREATE_THEME_SUCCESS -> {
                        themeData?.let { viewModel.addToCanvasThemeList(themeData.toCanvasRoomThemeItem()) }
                    }
                    else -> {}
                }
            }

        }

        // Same bundle keys as the create listener, but only UPDATE_THEME_SUCCESS replaces the
        // matching list entry.
        childFragmentManager.setFragmentResultListener(updateCanvasThemeKey, this) { _, bundle ->
            val action = bundle.getSerializable("create_canvas_theme_action") as CreateCanvasThemeActions?
            val themeData = bundle.getParcelable<CanvasThemeData>("canvas_theme_data")
            action?.let {
                when (action) {
                    CreateCanvasThemeActions.UPDATE_THEME_SUCCESS -> {
                        themeData?.let { viewModel.updateCanvasThemeInList(themeData.toCanvasRoomThemeItem()) }
                    }
                    else -> {}
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The returned view is the Compose sheet; the view from the super call is not used.
        return getBottomSheetComposeView {

            SelectCanvasThemeLayout(
                model = viewModel,
                showCreateThemeSheet = ::showCreateThemeSheet,
                showEditThemeSheet = ::showEditThemeSheet,
                showInfoSheet = ::showInfoSheet
            )

        }
    }

    @Composable
    private fun SelectCanvasThemeLayout(
        model: LiveRoomViewModel,
        showCreateThemeSheet: (String) -> Unit,
        showEditThemeSheet: (RoomCanvasThemeItem) -> Unit,
        showInfoSheet: (String, String) -> Unit,
    ){
        BottomSheetLayout(
            onClose = ::dismiss,
            titleOnTop = false,
            title = stringResource(R.string.theme),
            largePadding = true
        ) {
            SelectCanvasThemeLayoutContent(
                model = model,
                showCreateThemeSheet = showCreateThemeSheet,
                showEditThemeSheet = showEditThemeSheet,
                showInfoSheet = showInfoSheet
            )
        }
    }

    /**
     * New themes are tied to roomId and reported back under createCanvasThemeKey.
     */
    private fun showCreateThemeSheet(roomId: String) {
        CreateCanvasThemeBottomSheet.showBottomSheet(parentFragmentManager = childFragmentManager,
            requestKey = createCanvasThemeKey,
            update = false,
            roomId = roomId
        )
    }

    /**
     * The existing theme is converted to CanvasThemeData so the edit sheet starts prefilled; its
     * result comes back under updateCanvasThemeKey.
     */
    private fun showEditThemeSheet(canvasTheme: RoomCanvasThemeItem) {
        CreateCanvasThemeBottomSheet.showBottomSheet(parentFragmentManager = childFragmentManager,
            requestKey = updateCanvasThemeKey,
            update = true,
            themeData = canvasTheme.toCanvasThemeData()
        )
    }

    companion object {
        fun newInstance(requestKey: String): SelectCanvasThemeBottomSheet {
            val args = bundleOf("request_key" to requestKey)
            val fragment = SelectCanvasThemeBottomSheet()
            fragment.arguments = args
            return fragment
        }

        /**
         * Returns the shown instance so the caller can keep a reference; tag defaults to the class
         * name.
         */
        fun showBottomSheet(parentFragmentManager: FragmentManager,
                            requestKey: String,
                            tag: String = "SelectCanvasThemeBottomSheet",): SelectCanvasThemeBottomSheet {
            val bottomSheet = newInstance(requestKey)
            bottomSheet.show(parentFragmentManager, tag)
            return bottomSheet
        }
    }
}

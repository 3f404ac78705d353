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

@AndroidEntryPoint
internal class SavedTextFragment : Hilt_SavedTextFragment() {

    private val viewModel: SavedTextViewModel by viewModels()
    private val addCanvasTextKey = "add_canvas_text_key"
    private val updateCanvasTextKey = "update_canvas_text_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onCreateView means a recreated view does not trigger another
        // initial load.
        viewModel.loadInitialPage()

        // The listener is tied to this fragment's lifecycle, so it outlives view recreation. Its
        // key must stay equal to the tag used in showAddTextSheet.
        childFragmentManager.setFragmentResultListener(
            addCanvasTextKey,
            this
        ) { requestKey, bundle ->
            val action = bundle.getSerializable("add_canvas_text_action") as AddCanvasTextActions?
            val canvasTextData = bundle.getParcelable<CanvasTextData>("canvas_text_data")
            // Any other action, or a missing action, is ignored.
            when (action) {
                AddCanvasTextActions.ADD_TEXT_SUCCESS -> {
                    // If no text data comes back, nothing is added.
                    canvasTextData?.let {
                        // Index 0 puts the newly added text at the front of the saved list.
                        viewModel.addToSavedCanvasText(canvasTextItem = it.toCanvasTextItem(), 0)
                    }
                }
                else -> {}
            }
        }
        // This key must stay equal to the tag used in showEditTextSheet, kept apart from the add
        // key so edits are not taken as additions.
        childFragmentManager.setFragmentResultListener(
            updateCanvasTextKey,
            this
        ) { requestKey, bundle ->
            val action = bundle.getSerializable("add_canvas_text_action") as AddCanvasTextActions?
            val canvasTextData = bundle.getParcelable<CanvasTextData>("canvas_text_data")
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
        // The view returned by super is discarded and replaced by the Compose view below.
        super.onCreateView(inflater, container, savedInstanceState)
        return getFragmentComposeViewWithBottomNav {
            CallinThemeWithBottomNav {
                SavedTextLayout(
                    viewModel = viewModel,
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

    private fun showAddTextSheet() {
        AddCanvasTextBottomSheet.showBottomSheet(
            supportFragmentManager = childFragmentManager,
            tag = addCanvasTextKey,
            editMode = false,
            fromLibrary = true,
        )
    }

    private fun showEditTextSheet(canvasTextItem: CanvasTextItem) {

        val data = canvasTextItem.toCanvasTextData()

        AddCanvasTextBottomSheet.showBottomSheet(
            supportFragmentManager = childFragmentManager,
            tag = updateCanvasTextKey,
            editMode = true,
            canvasTextData = data,
            fromLibrary = true,
        )
    }
}

package com.nordavan.callin.ui.room.elements.text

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
import com.nordavan.callin.fragment.RoomCanvasTextItem
import com.nordavan.callin.models.CanvasTextData
import com.nordavan.callin.models.toCanvasRoomTextItem
import com.nordavan.callin.models.toCanvasTextData
import com.nordavan.callin.ui.room.elements.text.create.AddCanvasTextActions
import com.nordavan.callin.ui.room.elements.text.create.AddCanvasTextBottomSheet
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectCanvasTextBottomSheet: Hilt_SelectCanvasTextBottomSheet() {

    /**
     * Shared with the host activity, so texts added or edited here land in the same list the live
     * room reads.
     */
    private val viewModel: LiveRoomViewModel by activityViewModels()

    /**
     * Separate keys route add and edit results to separate listeners, so each applies only its own
     * success action.
     */
    private val addCanvasTextKey = "add_canvas_text_key"
    private val updateCanvasTextKey = "update_canvas_text_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered on childFragmentManager because the add and edit sheets are shown there. With
        // this fragment as owner, the listener is dropped when it is destroyed.
        childFragmentManager.setFragmentResultListener(
            addCanvasTextKey,
            this
        ) { _, bundle ->
            val result = bundle.getSerializable("add_canvas_text_action")
                    as AddCanvasTextActions?
            val canvasText = bundle.getParcelable<CanvasTextData>("canvas_text_data")

            // A missing action, another action or missing text data leaves the list unchanged.
            result?.let {
                when(it) {
                    AddCanvasTextActions.ADD_TEXT_SUCCESS -> {
                        canvasText?.let { text ->
                            viewModel.addToCanvasTextList(text.toCanvasRoomTextItem())
                        }
                    }
                    else -> {}
                }
            }
        }

        childFragmentManager.setFragmentResultListener(
            updateCanvasTextKey,
            this
        ) { _, bundle ->
            val result = bundle.getSerializable("add_canvas_text_action")
                    as AddCanvasTextActions?
            val canvasText = bundle.getParcelable<CanvasTextData>("canvas_text_data")

            result?.let {
                when(it) {
                    AddCanvasTextActions.UPDATE_TEXT_SUCCESS -> {
                        canvasText?.let { item ->
                            viewModel.updateCanvasTextInList(item.toCanvasRoomTextItem())
                        }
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

        return getBottomSheetComposeView {
            SelectCanvasTextLayout(
                viewModel,
                ::showAddTextSheet,
                ::showEditTextSheet,
                InfoSheetOpener(this)
            )
        }
    }

    companion object {

        fun newInstance(requestKey: String) = SelectCanvasTextBottomSheet().apply {
            arguments = bundleOf("request_key" to requestKey)

        }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "SelectCanvasTextBottomSheet"
        ) = newInstance(requestKey).also {
            it.show(fragmentManager, tag)
        }
    }

    /**
     * The result comes back under addCanvasTextKey, so only ADD_TEXT_SUCCESS from this sheet adds
     * an item.
     */
    private fun showAddTextSheet(roomId: String) {

        AddCanvasTextBottomSheet.showBottomSheet(
            childFragmentManager,
            addCanvasTextKey,
            false,
            roomId = roomId
        )
    }

    /**
     * The sheet works on CanvasTextData. Its result returns under updateCanvasTextKey and replaces
     * the item through updateCanvasTextInList.
     */
    private fun showEditTextSheet(roomCanvasItem: RoomCanvasTextItem) {
        val canvasTextData = roomCanvasItem.toCanvasTextData()

        AddCanvasTextBottomSheet.showBottomSheet(
            childFragmentManager,
            updateCanvasTextKey,
            true,
            canvasTextData
        )

    }

    @Composable
    private fun SelectCanvasTextLayout(
        model: LiveRoomViewModel,
        showAddTextSheet: (String) -> Unit,
        showEditTextSheet: (RoomCanvasTextItem) -> Unit,
        showInfoSheet: (String, String) -> Unit,
    ) {
        // Closing the sheet dismisses this fragment.
        BottomSheetLayout(
            { dismiss() },
            false,
            stringResource(id = R.string.text),
            showCloseIcon = true,
            content = {
                SelectCanvasTextLayoutContent(
                    model = model,
                    showEditCanvasTextSheet = { item -> showEditTextSheet(item) },
                    showSavedTextInfo = { title, description ->
                        showInfoSheet(title, description)
                    },
                    showAddCanvasTextSheet = {
                        showAddTextSheet(it)
                    }
                )
            }
        )
    }

}

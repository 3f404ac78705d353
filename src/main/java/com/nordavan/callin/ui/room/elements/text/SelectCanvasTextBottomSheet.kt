/*
 * Shows a bottom sheet listing the canvas text items of a live room, and opens child sheets that
 * add or edit those items. The fragment shares the activity's LiveRoomViewModel and hands it to
 * its compose content. It opens AddCanvasTextBottomSheet on its own child fragment manager under
 * one of two request keys. Results come back through the matching listeners registered in
 * onCreate, which convert the returned CanvasTextData to a RoomCanvasTextItem and either append it
 * to the view model list or update it there. The top-level composables below draw one item row: a
 * checkbox, the content, tags for alignment, background, ticker and duration, and a popup with
 * save, edit and remove entries.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.PopUp
import com.nordavan.callin.compose.common.PopupItem
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.checkbox.Checkbox
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.CanvasTextItem
import com.nordavan.callin.models.toCanvasAlignment
import com.nordavan.callin.util.getRemainingDuration
import com.nordavan.callin.util.toVerticalAlignmentName
import com.skydoves.balloon.compose.BalloonWindow

/**
 * Hilt-injected bottom sheet fragment that writes each successful add or edit result from its
 * child sheet into the same view model it passes to its compose content.
 */
@AndroidEntryPoint
class SelectCanvasTextBottomSheet: Hilt_SelectCanvasTextBottomSheet() {

    /**
     * Scoped to the activity, so this sheet works on the same LiveRoomViewModel instance as any
     * other fragment of that activity that uses activityViewModels.
     */
    private val viewModel: LiveRoomViewModel by activityViewModels()

    /**
     * Request key for the add flow: showAddTextSheet passes it to the child sheet and the first
     * listener in onCreate listens on it, so both must use the same value.
     */
    private val addCanvasTextKey = "add_canvas_text_key"
    /**
     * Request key for the edit flow, used by showEditTextSheet and the second listener; keeping it
     * separate from the add key is what lets an edit update an item instead of appending a new
     * one.
     */
    private val updateCanvasTextKey = "update_canvas_text_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate with this fragment as lifecycle owner, so the listener exists
        // before any child sheet can post a result and is removed when the fragment is destroyed.
        childFragmentManager.setFragmentResultListener(
            addCanvasTextKey,
            this
        ) { _, bundle ->
            val result = bundle.getSerializable("add_canvas_text_action")
                    as AddCanvasTextActions?
            val canvasText = bundle.getParcelable<CanvasTextData>("canvas_text_data")

            // A missing action yields null and nothing happens; only ADD_TEXT_SUCCESS together
            // with non-null CanvasTextData appends an item, and any other action is ignored.
            result?.let {
                when(it) {
                    AddCanvasTextActions.ADD_TEXT_SUCCESS -> {
                        // The returned data is converted to the room item type before it reaches
                        // the view model list.
                        canvasText?.let { text ->
                            viewModel.addToCanvasTextList(text.toCanvasRoomTextItem())
                        }
                    }
                    else -> {}
                }
            }
        }

        // Edit results use a second listener on a separate key. The payload keys are the same as
        // for adds, so only the request key and the expected action tell the two flows apart.
        childFragmentManager.setFragmentResultListener(
            updateCanvasTextKey,
            this
        ) { _, bundle ->
            val result = bundle.getSerializable("add_canvas_text_action")
                    as AddCanvasTextActions?
            val canvasText = bundle.getParcelable<CanvasTextData>("canvas_text_data")

            result?.let {
                when(it) {
                    // Only UPDATE_TEXT_SUCCESS with data present changes the list; the converted
                    // item is passed to updateCanvasTextInList with no index.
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

        // Builds the sheet from the compose layout and passes this fragment's methods as
        // callbacks, so the compose content can open the add and edit sheets on
        // childFragmentManager.
        return getBottomSheetComposeView {
            SelectCanvasTextLayout(
                viewModel,
                ::showAddTextSheet,
                ::showEditTextSheet,
                InfoSheetCallback(this)
            )
        }
    }

    companion object {

        /**
         * Stores the request key in the arguments under request_key; no other state is set on the
         * new fragment.
         */
        fun newInstance(requestKey: String) = SelectCanvasTextBottomSheet().apply {
            arguments = bundleOf("request_key" to requestKey)

        }

        /**
         * Creates the sheet, shows it under the given tag and returns the shown instance; the
         * default tag is the class name.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "SelectCanvasTextBottomSheet"
        ) = newInstance(requestKey).also {
            it.show(fragmentManager, tag)
        }
    }

    /**
     * Opens the child sheet with the add key, the flag false and no text data, forwarding only the
     * room id, which may be null.
     */
    internal fun showAddTextSheet(roomId: String?) {

        AddCanvasTextBottomSheet.showBottomSheet(
            childFragmentManager,
            addCanvasTextKey,
            false,
            roomId = roomId
        )
    }

    /**
     * Converts the item back to CanvasTextData so the child sheet receives its current values. It
     * passes true where the add flow passes false, and the result returns on updateCanvasTextKey.
     */
    internal fun showEditTextSheet(roomCanvasItem: RoomCanvasTextItem) {
        val canvasTextData = roomCanvasItem.toCanvasTextData()

        AddCanvasTextBottomSheet.showBottomSheet(
            childFragmentManager,
            updateCanvasTextKey,
            true,
            canvasTextData
        )

    }

    /**
     * Wraps the list content in the shared bottom sheet frame, with a close icon and the Text
     * title; closing dismisses this fragment. Each callback from the content is forwarded
     * unchanged to the matching parameter.
     */
    @Composable
    private fun SelectCanvasTextLayout(
        model: LiveRoomViewModel,
        showAddTextSheet: (String) -> Unit,
        showEditTextSheet: (RoomCanvasTextItem) -> Unit,
        showInfoSheet: (String, String) -> Unit,
    ) {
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


/**
 * Layout for a bottom sheet item in the SelectCanvasTextBottomSheet
 */
@Composable
internal fun CanvasTextItemLayout(
    item: RoomCanvasTextItem,
    studioTextTimerMap: Map<String, Long>,
    checked: Boolean,
    onCheckedChange: (Boolean, RoomCanvasTextItem) -> Unit,
    onEditText: (RoomCanvasTextItem) -> Unit,
    onDeleteText: (RoomCanvasTextItem) -> Unit,
    onSaveText: ((RoomCanvasTextItem) -> Unit)? = null
) {
    // The row draws the CanvasTextItem fragment nested in the room item, while every callback
    // still receives the whole RoomCanvasTextItem.
    val canvasTextItem = item.text.fragments.canvasTextItem
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The whole row is toggleable, so a tap anywhere flips the state: with checked false the
        // callback gets true and the item. The padding comes after toggleable, so the padded
        // margin is tappable too.
        CanvasTextItemLayoutBase(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(
                    value = checked,
                    onValueChange = { onCheckedChange(!checked, item) })
                .padding(CallinTheme.dimensions.paddingDefault),
            canvasTextItem = canvasTextItem,
            studioTextTimerMap = studioTextTimerMap,
            checked = checked,
            onEditText = { onEditText(item) },
            onDeleteText = { onDeleteText(item) },
            onSaveText = if (onSaveText != null) {
                { onSaveText(item) }
            } else {
                // Passing null down keeps the Save entry out of the options popup.
                null
            },
            onCheckedChange = {
                onCheckedChange(it, item)
            }
        )
        // A separator follows every item, including the last one.
        Separator()
    }
}

/**
 * Draws one text item as a row: an optional checkbox, a weighted middle column with the content
 * and tags, and the options popup at the end. It takes plain item data and parameterless
 * callbacks, so it does not depend on RoomCanvasTextItem.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CanvasTextItemLayoutBase(
    modifier: Modifier,
    canvasTextItem: CanvasTextItem,
    studioTextTimerMap: Map<String, Long>,
    checked: Boolean,
    onEditText: () -> Unit,
    onDeleteText: () -> Unit,
    onSaveText: (() -> Unit)? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        verticalAlignment = Alignment.Top
    ) {
        // The checkbox appears only when a change callback is given.
        if (onCheckedChange != null) {
            // Its semantics are cleared so screen readers do not announce a second toggle next to
            // the one that CanvasTextItemLayout puts on the whole row.
            Checkbox(
                checked = checked,
                onCheckedChange = { onCheckedChange(it) },
                modifier = Modifier.clearAndSetSemantics { },
                size = 16.dp
            )
        }

        // Weight 1 gives this column all the width left after the checkbox and the popup, so long
        // content wraps instead of pushing the popup off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
        ) {
            Text(
                text = canvasTextItem.content,
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.body,
            )
            // Tags wrap onto extra lines when they do not fit on one line.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini),
                verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini)
            ) {
                // Vertical alignment shown as text
                StudioElementTag(
                    text = canvasTextItem.verticalAlignment
                        .toCanvasAlignment()
                        .toVerticalAlignmentName(context)
                )
                // The background and ticker tags appear only when the item has those options set.
                if (canvasTextItem.hasBackground) {
                    StudioElementTag(
                        text = stringResource(R.string.add_text_background_label)
                    )
                }
                // The ticker tag carries an icon, while the alignment and background tags show
                // text only.
                if (canvasTextItem.isMarquee) {
                    StudioElementTag(
                        text = stringResource(R.string.add_text_ticker_label),
                        iconResource = R.drawable.ic_smartspeed
                    )
                }
                // Text Timer is shown real-time if text is checked and timer has started
                // Else shows the original duration
                studioTextTimerMap[canvasTextItem.id].let { timer ->
                    val duration = when {
                        // Live value: a checked item whose id has an entry in the timer map shows
                        // that entry's remaining duration, even if durationSec is also set.
                        checked && timer != null -> timer.getRemainingDuration()
                        // Fallback for unchecked items, or checked items with no map entry: an
                        // item with durationSec set shows that stored duration. With neither value
                        // present, duration stays null.
                        canvasTextItem.durationSec != null ->
                            canvasTextItem.durationSec!!.getRemainingDuration()

                        else -> null
                    }
                    // No time tag is drawn when no duration is known.
                    if (duration != null) {
                        StudioElementTag(
                            text = duration,
                            iconResource = R.drawable.ic_time
                        )
                    }
                }
            }
        }

        // The popup is centered vertically, while the other children of the row align to the top.
        // A null onSaveText stays null, so the Save entry is hidden.
        CanvasTextOptionsPopUp(
            modifier = Modifier.align(alignment = Alignment.CenterVertically),
            onSaveText = if (onSaveText != null) {
                { onSaveText() }
            } else null,
            actionButton = {
                IconWithResource(
                    icon = R.drawable.ic_more,
                    modifier = Modifier.size(12.dp),
                    tint = CallinTheme.colors.secondary
                )
            },
            onEditText = { onEditText() },
            onDeleteText = { onDeleteText() }
        )
    }
}

/**
 * Small rounded label for item properties: an indigo background in dark theme and sky otherwise,
 * with ocean-coloured text and an optional 16 dp icon in the same colour.
 */
@Composable
fun StudioElementTag(
    text: String,
    modifier: Modifier = Modifier,
    shape: Shape = CallinTheme.shapes.curved,
    iconResource: Int? = null
) {
    Row(
        modifier = modifier
            .clip(shape)
            .background(
                if (isSystemInDarkTheme()) CallinTheme.colors.indigo
                else CallinTheme.colors.sky
            )
            .padding(
                horizontal = CallinTheme.dimensions.paddingMedium,
                vertical = CallinTheme.dimensions.paddingMini
            ),
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (iconResource != null) {
            IconWithResource(
                icon = iconResource,
                modifier = Modifier.size(16.dp),
                tint = CallinTheme.colors.ocean
            )
        }

        Text(
            text = text,
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.nanoBold
        )
    }
}

/**
 * Options menu opened by the action button. Entries appear in the order Save, Edit, Remove, and
 * Save appears only when onSaveText is given.
 */
@Composable
private fun CanvasTextOptionsPopUp(
    modifier: Modifier = Modifier,
    actionButton: @Composable (BalloonWindow) -> Unit,
    onEditText: () -> Unit,
    onDeleteText: () -> Unit,
    onSaveText: (() -> Unit)? = null,
) {
    PopUp(
        modifier = modifier,
        actionButton = actionButton
    ) {
        if (onSaveText != null) {
            // Each entry first dismisses the balloon, when one is passed, and then runs its
            // action, so the popup closes before the action takes effect.
            PopupItem(
                text = stringResource(R.string.save_text),
                onClick = {
                    it?.dismiss()
                    onSaveText()
                },
                icon = R.drawable.ic_add_secondary
            )
        }
        PopupItem(
            text = stringResource(R.string.edit),
            onClick = {
                it?.dismiss()
                onEditText()
            },
            icon = R.drawable.ic_edit_secondary
        )
        PopupItem(
            text = stringResource(R.string.remove),
            onClick = {
                it?.dismiss()
                onDeleteText()
            },
            false,
            icon = R.drawable.ic_delete_secondary
        )
    }
}

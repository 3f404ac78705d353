/*
 * Bottom sheet that lists the room's canvas themes and opens child sheets to create or edit them.
 * Its data lives in the activity-scoped LiveRoomViewModel. The sheet registers result listeners in
 * onCreate and then builds its Compose content, whose callbacks open the create or edit sheet on
 * childFragmentManager under one of two request keys. When a child sheet reports success under a
 * key, the matching listener converts the returned CanvasThemeData and adds it to, or updates it
 * in, the view model's list. Each theme row is drawn by RoomCanvasThemeItemLayout over
 * CanvasThemeItemLayoutBase, with an options popup that offers save, edit and remove.
 */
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
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nordavan.callin.compose.common.DropdownMenuPopUp
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.PopupItem
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.common.checkbox.Checkbox
import com.nordavan.callin.compose.common.images.GlideRoundedImageDefault
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.CanvasThemeItem
import com.nordavan.callin.util.Constants.RATIO_16_9
import com.nordavan.callin.util.Utility

@AndroidEntryPoint
class SelectCanvasThemeBottomSheet: Hilt_SelectCanvasThemeBottomSheet() {

    /**
     * Scoped to the activity, so theme list changes made here are seen by the activity and by
     * other fragments that use the same view model.
     */
    private val viewModel: LiveRoomViewModel by activityViewModels()
    /**
     * The two keys keep create and edit results apart: each child sheet is launched with one key,
     * and only the listener for that key reacts to it.
     */
    private val createCanvasThemeKey = "create_canvas_theme_key"
    private val updateCanvasThemeKey = "update_canvas_theme_key"

    /**
     * Listeners are registered here, before any child sheet can be shown, on the same child
     * manager the create and edit sheets are shown on; with this fragment as lifecycle owner,
     * results are delivered only while it is at least started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Results of the create/edit sheets are merged into the shared theme list
        childFragmentManager.setFragmentResultListener(createCanvasThemeKey, this) { _, bundle ->
            val action = bundle.getSerializable("create_canvas_theme_action") as CreateCanvasThemeActions?
            val themeData = bundle.getParcelable<CanvasThemeData>("canvas_theme_data")
            // A missing action, or any action other than CREATE_THEME_SUCCESS, is ignored; a
            // success with no theme data also changes nothing.
            action?.let {
                when (action) {
                    CreateCanvasThemeActions.CREATE_THEME_SUCCESS -> {
                        // The parcelable data is converted to the list's item type before it is
                        // appended.
                        themeData?.let { viewModel.addToCanvasThemeList(themeData.toCanvasRoomThemeItem()) }
                    }
                    else -> {}
                }
            }

        }

        // Same shape as the create listener, but only UPDATE_THEME_SUCCESS is acted on, so a
        // create result sent under this key would be dropped.
        childFragmentManager.setFragmentResultListener(updateCanvasThemeKey, this) { _, bundle ->
            val action = bundle.getSerializable("create_canvas_theme_action") as CreateCanvasThemeActions?
            val themeData = bundle.getParcelable<CanvasThemeData>("canvas_theme_data")
            action?.let {
                when (action) {
                    CreateCanvasThemeActions.UPDATE_THEME_SUCCESS -> {
                        // Hands the edited theme to the view model, which updates the matching
                        // entry in its list.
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

        // The UI is a Compose tree hosted in the bottom-sheet view; method references let that
        // tree open sheets hosted by this fragment.
        return getBottomSheetComposeView {

            SelectCanvasThemeLayout(
                model = viewModel,
                showCreateThemeSheet = ::showCreateThemeSheet,
                showEditThemeSheet = ::showEditThemeSheet,
                showInfoSheet = ::showInfoSheet
            )

        }
    }

    /**
     * Wraps the content in the shared bottom-sheet frame with the theme title; a dismiss request
     * closes this dialog fragment.
     */
    @Composable
    private fun SelectCanvasThemeLayout(
        model: LiveRoomViewModel,
        showCreateThemeSheet: (String) -> Unit,
        showEditThemeSheet: (RoomCanvasThemeItem) -> Unit,
        showInfoSheet: (String, String) -> Unit,
    ){
        BottomSheetLayout(
            onDismissRequest = ::dismiss,
            title = stringResource(R.string.theme),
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
     * Opens the create sheet in non-edit mode under the create key, so its result reaches the
     * first listener; roomId may be null.
     */
    internal fun showCreateThemeSheet(roomId: String?) {
        CreateCanvasThemeBottomSheet.showBottomSheet(fragmentManager = childFragmentManager,
            requestKey = createCanvasThemeKey,
            editMode = false,
            roomId = roomId
        )
    }

    /**
     * Opens the same sheet in edit mode, prefilled with the theme converted to CanvasThemeData;
     * its result comes back under the update key.
     */
    internal fun showEditThemeSheet(canvasTheme: RoomCanvasThemeItem) {
        CreateCanvasThemeBottomSheet.showBottomSheet(fragmentManager = childFragmentManager,
            requestKey = updateCanvasThemeKey,
            editMode = true,
            canvasThemeData = canvasTheme.toCanvasThemeData()
        )
    }

    companion object {
        /**
         * Stores the caller's request key in the fragment arguments under "request_key".
         */
        fun newInstance(requestKey: String): SelectCanvasThemeBottomSheet {
            val args = bundleOf("request_key" to requestKey)
            val fragment = SelectCanvasThemeBottomSheet()
            fragment.arguments = args
            return fragment
        }

        /**
         * Creates the sheet, shows it with the given tag, and returns the instance so the caller
         * can keep a reference to it.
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


/**
 * One list entry per room theme: the whole row toggles selection, and the options button appears
 * only for a host when the item has a non-null id.
 */
@Composable
internal fun RoomCanvasThemeItemLayout(
    item: RoomCanvasThemeItem,
    checked: Boolean,
    type: Utility.UserType,
    onClick: (RoomCanvasThemeItem) -> Unit,
    onEditTheme: (RoomCanvasThemeItem) -> Unit,
    onDeleteTheme: (RoomCanvasThemeItem) -> Unit,
    onSaveTheme: ((RoomCanvasThemeItem) -> Unit)? = null,
) {
    // The display fields come from the nested CanvasThemeItem fragment of the theme.
    val canvasThemeItem = item.theme.fragments.canvasThemeItem
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tapping the row and ticking the checkbox both call onClick(item); neither passes the new
        // checked value on.
        CanvasThemeItemLayoutBase(
            Modifier
                .fillMaxWidth()
                .toggleable(
                    value = checked,
                ) {
                    onClick(item)
                }
                .padding(CallinTheme.dimensions.paddingDefault),
            canvasThemeItem,
            checked,
            showOptionsButton = item.id != null && type == Utility.UserType.HOST,
            onEditTheme = {
                onEditTheme(item)
            },
            onDeleteTheme = {
                onDeleteTheme(item)
            },
            onSaveTheme = onSaveTheme?.let {
                {
                    it(item)
                }
            }
        ) {
            onClick(item)
        }

        // A separator follows every entry, including the last.
        Separator()
    }
}

/**
 * Shared row layout: an optional checkbox, a thumbnail or placeholder, the one-line name, and an
 * optional options button with its popup.
 */
@Composable
internal fun CanvasThemeItemLayoutBase(
    modifier: Modifier,
    canvasThemeItem: CanvasThemeItem,
    checked: Boolean,
    showOptionsButton: Boolean,
    onEditTheme: () -> Unit,
    onDeleteTheme: () -> Unit,
    onSaveTheme: (() -> Unit)? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    // Colours follow the system dark-mode setting, read at composition time.
    val systemInDarkTheme = isSystemInDarkTheme()
    // Popup visibility is local to each row and survives recomposition but is not saved across
    // configuration changes.
    var showOptions by remember {
        mutableStateOf(false)
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
    ) {
        // Shown only when a change handler is supplied; clearAndSetSemantics removes the checkbox
        // from the accessibility tree, so accessibility services only see the row's toggle.
        if (onCheckedChange != null) {
            Checkbox(
                checked = checked,
                onCheckedChange = {
                    onCheckedChange(it)
                },
                modifier = Modifier.clearAndSetSemantics { },
                size = 16.dp,
            )
        }
        // The thumbnail is 120dp wide, and aspectRatio sets its height from RATIO_16_9 (width
        // divided by height).
        if (canvasThemeItem.backgroundImgUrl != null) {
            GlideRoundedImageDefault(
                imageUrl = canvasThemeItem.backgroundImgUrl,
                modifier = Modifier
                    .width(120.dp)
                    .aspectRatio(RATIO_16_9),
                shape = CallinTheme.shapes.medium
            )
        } else {
            // Fill and border colours of the placeholder are chosen separately for dark and light
            // system modes.
            val color = if (systemInDarkTheme) {
                CallinTheme.colors.navy
            } else {
                CallinTheme.colors.light
            }
            val borderColor = if (systemInDarkTheme) {
                CallinTheme.colors.indigo
            } else {
                CallinTheme.colors.ice
            }

            // Placeholder tile shown when the theme has no background image
            Box(
                modifier = Modifier
                    .width(120.dp)
                    .aspectRatio(RATIO_16_9)
                    .clip(CallinTheme.shapes.medium)
                    .background(color)
                    .border(
                        BorderStroke(1.dp, borderColor),
                        CallinTheme.shapes.medium
                    ),
                contentAlignment = Alignment.Center
            ) {
                IconWithResource(
                    icon = R.drawable.ic_rumble,
                    modifier = Modifier.size(12.dp),
                    tint = CallinTheme.colors.primary
                )
            }
        }
        // Weight with fill true gives the name all remaining width, which pushes the options
        // button to the end; long names are cut to one line with an ellipsis.
        Text(
            text = canvasThemeItem.name,
            color = CallinTheme.colors.onBackground,
            modifier = Modifier
                .weight(1f, true),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CallinTheme.typography.mini
        )
        if (showOptionsButton) {
            Box {
                IconButtonGeneric(
                    icon = R.drawable.ic_more,
                    iconSize = 24.dp,
                    buttonSize = 16.dp,
                    contentDescription = stringResource(R.string.more_actions)
                ) {
                    // Only raises the flag; the popup below is declared inside the same Box and
                    // opens when the flag is true.
                    showOptions = true
                }
                // Every action closes the popup before it runs its callback, so the menu never
                // stays open after a choice.
                CanvasThemeOptionsPopUp(
                    showOptions,
                    {
                        showOptions = false
                    },
                    {
                        showOptions = false
                        onEditTheme()
                    },
                    {
                        showOptions = false
                        onDeleteTheme()
                    },
                    onSaveTheme?.let {
                        {
                            showOptions = false
                            it()
                        }
                    }
                )
            }
        }
    }
}

/**
 * Menu order is save (when given), then edit, then remove; the dismiss callback only closes the
 * menu.
 */
@Composable
private fun CanvasThemeOptionsPopUp(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    onEditTheme: () -> Unit,
    onDeleteTheme: () -> Unit,
    onSaveTheme: (() -> Unit)? = null
) {
    DropdownMenuPopUp(
        expanded,
        onDismissRequest,
    ) {
        if (onSaveTheme != null) {
            PopupItem(
                text = stringResource(R.string.save_theme),
                onClick = onSaveTheme,
                icon = R.drawable.ic_add_secondary
            )
        }
        PopupItem(
            text = stringResource(R.string.edit),
            onClick = onEditTheme,
            icon = R.drawable.ic_edit_secondary
        )
        PopupItem(
            stringResource(R.string.remove),
            onDeleteTheme,
            false,
            icon = R.drawable.ic_delete_secondary
        )
    }
}

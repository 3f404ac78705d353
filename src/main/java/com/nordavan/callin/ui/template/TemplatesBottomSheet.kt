/*
 * Shows a bottom sheet that lists stream templates in one of two modes: choosing a template to
 * hand back, or managing templates by editing and deleting them. The fragment keeps two view
 * models. The sheet-scoped one loads pages of templates and holds the current selection. The
 * activity-scoped one gets told about edits and deletions so its own template list stays current.
 * Edit and delete happen in child sheets whose results come back through childFragmentManager
 * listeners registered in onCreate. A choice or a skip goes to the caller under the request key
 * from the arguments, and then the sheet dismisses itself.
 */
package com.nordavan.callin.ui.template

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.DropdownMenuPopUp
import com.nordavan.callin.compose.common.ListLoadingItem
import com.nordavan.callin.compose.common.PopupItem
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButton
import com.nordavan.callin.compose.common.images.GlideRoundedImageDefault
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.fragment.TemplateItem
import com.nordavan.callin.models.TemplateData
import com.nordavan.callin.models.toTemplateData
import com.nordavan.callin.models.toTemplateItem
import com.nordavan.callin.ui.template.create.CreateTemplateActions
import com.nordavan.callin.ui.template.create.CreateTemplateBottomSheet
import com.nordavan.callin.util.Utility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TemplatesBottomSheet: Hilt_TemplatesBottomSheet() {

    /**
     * Scoped to this fragment, so the loaded pages and the selection are owned by this sheet
     * alone.
     */
    private val viewModel: TemplatesViewModel by viewModels()

    /**
     * Shared with the hosting activity, so the template list elsewhere in the app can be updated
     * from here.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Request keys that the child edit and delete sheets use to report back. They are only valid
     * on childFragmentManager, because both the sheets and the listeners are registered there.
     */
    private val editTemplateSheetKey = "edit_template_sheet_key"
    private val deleteTemplateSheetKey = "delete_template_sheet_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loads only when nothing has been loaded yet, so recreating the fragment with a view
        // model that is still alive does not fetch the first page again.
        if (viewModel.templateListResponse.value is Resource.Empty) {
            viewModel.loadTemplates()
        }

        // The delete sheet returns its action, the template and the list index it was given. A
        // missing index defaults to -1, and in that case nothing is deleted.
        childFragmentManager.setFragmentResultListener(
            deleteTemplateSheetKey,
            this
        ) { _, bundle ->
            val action = bundle.getSerializable("delete_template_action") as DeleteTemplateActions?
            val templateData = bundle.getParcelable<TemplateData>(TEMPLATE_DATA)
            val position = bundle.getInt("template_index", -1)
            action?.let {
                when (action) {
                    DeleteTemplateActions.DELETE_TEMPLATE -> {
                        if (templateData != null && position != -1) {
                            viewModel.deleteTemplate(templateData.toTemplateItem(), position)
                        }
                    }
                    else -> {}
                }
            }
        }

        // The edit sheet reports under "create_room_action". The error is read as a plain
        // Parcelable and cast safely, so a value that is not a UIText becomes null and is ignored.
        childFragmentManager.setFragmentResultListener(
            editTemplateSheetKey,
            this
        ) { _, bundle ->
            val action = bundle.getSerializable("create_room_action") as CreateTemplateActions?
            val error = bundle.getParcelable<Parcelable>("error") as? UIText
            action?.let {
                when (action) {
                    // After a successful edit the paging state is reset and reloaded from the
                    // start, and the activity view model refreshes its own list so both views show
                    // the edited template.
                    CreateTemplateActions.EDIT_TEMPLATE_SUCCESS -> {
                        viewModel.resetData()
                        viewModel.loadTemplates()
                        mainViewModel.templates()
                    }
                    CreateTemplateActions.EDIT_TEMPLATE_ERROR -> {
                        error?.let {
                            viewModel.setErrorUIText(it)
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
        // The view from the superclass is discarded, and the sheet shows only the Compose view
        // built below.
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            // Without arguments, or without the flag, the sheet opens in manage mode.
            val selectMode = arguments?.getBoolean(SELECT_MODE) ?: false
            SelectTemplateLayout(
                viewModel = viewModel,
                mainViewModel = mainViewModel,
                selectMode = selectMode,
                this::showEditTemplateSheet,
                this::showDeleteTemplateSheet
            )
        }
    }

    /**
     * Opens the create sheet in edit mode as a child of this sheet, so its result reaches the
     * editTemplateSheetKey listener.
     */
    private fun showEditTemplateSheet(templateData: TemplateData) {
        CreateTemplateBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = editTemplateSheetKey,
            editMode = true,
            templateData = templateData
        )
    }

    /**
     * Passes the list index along so the delete listener can give it back to deleteTemplate.
     */
    private fun showDeleteTemplateSheet(templateData: TemplateData, position: Int) {
        DeleteTemplateBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = deleteTemplateSheetKey,
            templateData = templateData,
            templateIndex = position
        )
    }

    @Composable
    private fun SelectTemplateLayout(
        viewModel: TemplatesViewModel,
        mainViewModel: MainViewModel,
        selectMode: Boolean,
        showEditTemplateSheet: (TemplateData) -> Unit,
        showDeleteTemplateSheet: (TemplateData, Int) -> Unit
    ) {
        // True while the sheet shows its default screen. "Manage templates" sets it to false, and
        // a dismiss request while it is false sets it back to true instead of closing the sheet.
        val startScreenInSelectMode = remember {
            mutableStateOf(true)
        }
        // Keyed on the default-screen flag, so the state is rebuilt each time that flag flips.
        // Select mode is shown only when both the flag and the selectMode argument are true. For
        // example, with selectMode=true, pressing Manage gives false && true = false (manage
        // mode), and dismissing then gives true && true = true (select mode again). With
        // selectMode=false the result is always false.
        val selectModeState = remember(startScreenInSelectMode.isDefaultSelectMode()) {
            mutableStateOf(startScreenInSelectMode.isDefaultSelectMode() && selectMode)
        }
        BottomSheetLayout(
            onDismissRequest = {
                if (!startScreenInSelectMode.isDefaultSelectMode()) {
                    startScreenInSelectMode.setOverrideSelectMode(true)
                } else {
                    dismiss()
                }
            },
            title = stringResource(
                if (selectModeState.isActualSelectMode())
                    R.string.select_a_template
                else
                    R.string.all_stream_templates
            ),
            showCloseIcon = true
        ) {
            // The state values are read inside the composable, so the content recomposes when the
            // list, the selection or the deleted id changes.
            val templateListResponse = viewModel.templateListResponse.value
            val templateList = templateListResponse.toData() ?: ArrayList()
            val selectedTemplate = viewModel.selectedTemplate.value

            // Remove template item
            viewModel.deletedTemplateId.value?.let {
                // Clearing the id right after forwarding it means a deletion reaches the activity
                // view model once, not again on every recomposition.
                mainViewModel.removeFromTemplates(it)
                viewModel.clearDeletedTemplateId()
            }

            if (selectModeState.isActualSelectMode()) {
                // The Manage and Skip actions appear only on the select screen.
                Row(
                    modifier = Modifier
                        .padding(
                            start = CallinTheme.dimensions.paddingLarge,
                            end = CallinTheme.dimensions.paddingLarge,
                            bottom = CallinTheme.dimensions.paddingLarge
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Button(
                        text = stringResource(R.string.manage_templates),
                        onClick = {
                            startScreenInSelectMode.setOverrideSelectMode(false)
                        },
                        buttonType = ButtonType.TERTIARY,
                        buttonSize = ButtonSize.MEDIUM,
                    )
                    Button(
                        text = stringResource(R.string.skip),
                        onClick = { setResult(TemplatesActions.SKIP) },
                        buttonType = ButtonType.SECONDARY,
                        buttonSize = ButtonSize.MEDIUM,
                    )
                }
            }

            // A weight with fill=false lets the list shrink to the space left in the column
            // without being stretched to fill it, so the Select button below stays on screen when
            // the list is long.
            LazyColumn(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .weight(1F, false)
            ) {
                // Rows are drawn only for the success state and the two next-page states. Any
                // other state of the response leaves the list empty.
                if (
                    templateListResponse is Resource.Success ||
                    templateListResponse is Resource.LoadingNextPage ||
                    templateListResponse is Resource.ErrorLoadingNextPage
                ) {
                    // Each row that gets composed passes its index to the view model, which
                    // decides whether that index is close enough to the end to fetch the next
                    // page.
                    itemsIndexed(
                        items = templateList
                    ) { index, item ->
                        viewModel.checkAndLoadTemplateNextPageIfRequired(index)

                        val backgroundColor = if (isSystemInDarkTheme())
                            CallinTheme.colors.indigo_0d7
                        else
                            CallinTheme.colors.cloud_0d7

                        // Stays false in manage mode, so no row gets the selected border there.
                        var isItemSelected = false

                        if (selectModeState.isActualSelectMode()) {
                            // Matching by id rather than by instance keeps the highlight on the
                            // right row after the list is reloaded.
                            isItemSelected = selectedTemplate?.id == item.id
                        }

                        // In select mode a row can be toggled but has no edit or delete menu. In
                        // manage mode it is the other way round.
                        TemplateItemLayout(
                            templateItem = item,
                            backgroundColor = backgroundColor,
                            checked = isItemSelected,
                            onCheckedChange = if (selectModeState.isActualSelectMode()) {
                                { viewModel.setSelectedTemplate(item) }
                            } else null,
                            onEdit = if (selectModeState.isActualSelectMode()) {
                            null
                        } else {
                            { showEditTemplateSheet(item.toTemplateData()) }
                        },
                            onDelete = if (selectModeState.isActualSelectMode()) {
                            null
                        } else {
                            { showDeleteTemplateSheet(item.toTemplateData(), index) }
                        }
                        )
                    }
                    // A loading row is appended after the items while the next page is being
                    // fetched.
                    if (templateListResponse is Resource.LoadingNextPage) {
                        item {
                            ListLoadingItem()
                        }
                    }
                }
            }
            if (selectModeState.isActualSelectMode()) {
                // Disabled until a template has been chosen, so a SELECT_TEMPLATE result always
                // carries template data.
                Button(
                    text = stringResource(R.string.select),
                    onClick = { setResult(TemplatesActions.SELECT_TEMPLATE, selectedTemplate?.toTemplateData()) },
                    enabled = selectedTemplate != null,
                    modifier = Modifier
                        .padding(
                            start = CallinTheme.dimensions.paddingLarge,
                            end = CallinTheme.dimensions.paddingLarge,
                            top = 40.dp
                        )
                        .fillMaxWidth(),
                )
            }
        }
    }

    // Templates layout: select mode

    private fun MutableState<Boolean>.isDefaultSelectMode(): Boolean {
        // Both readers return the same state value and differ only in which of the two states they
        // are called on.
        return this.value
    }

    private fun MutableState<Boolean>.setOverrideSelectMode(value: Boolean) {
        this.value = value
    }

    private fun MutableState<Boolean>.isActualSelectMode(): Boolean {
        return this.value
    }

    // Callback

    private fun setResult(action: TemplatesActions, templateData: TemplateData? = null) {
        // Without a request key no result is sent, but the sheet still dismisses.
        val requestKey = arguments?.getString("request_key")
        // The stream action from the arguments is passed back unchanged, so the caller can tell
        // which stream flow asked for the template.
        val streamAction = arguments?.getParcelable<Utility.StreamAction>(STREAM_ACTION)
        requestKey?.let {
            setFragmentResult(
                it,
                bundleOf(
                    TEMPLATES_ACTION to action,
                    TEMPLATE_DATA to templateData,
                    STREAM_ACTION to streamAction
                )
            )
        }
        // Runs for every action, so Select and Skip both close the sheet.
        dismiss()
    }

    companion object {
        /**
         * Bundle keys shared by the arguments and the result bundle, so callers can read results
         * with the same constants.
         */
        const val SELECT_MODE = "select_mode"
        const val TEMPLATES_ACTION = "templates_action"
        const val TEMPLATE_DATA = "template_data"
        const val STREAM_ACTION = "stream_action"

        fun newInstance(requestKey: String, selectMode: Boolean, streamAction: Utility.StreamAction? = null): TemplatesBottomSheet {
            // A null stream action is still stored under its key, and reading it back then yields
            // null.
            val args = bundleOf("request_key" to requestKey, SELECT_MODE to selectMode, STREAM_ACTION to streamAction)
            return TemplatesBottomSheet().apply {
                arguments = args
            }
        }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            selectMode: Boolean,
            streamAction: Utility.StreamAction? = null,
            tag: String = "TemplatesBottomSheet"
        ): TemplatesBottomSheet {
            // Shows the sheet right after creating it and returns the instance to the caller.
            return newInstance(requestKey, selectMode, streamAction).also {
                it.show(fragmentManager, tag)
            }
        }
    }
}

/**
 * Draws one template card: a thumbnail, then a title and description cut to one line each, plus an
 * optional overflow menu. The card can be toggled only when onCheckedChange is given.
 */
@Composable
fun TemplateItemLayout(
    templateItem: TemplateItem,
    backgroundColor: Color,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onEdit: ((TemplateItem) -> Unit)? = null,
    onDelete: ((TemplateItem) -> Unit)? = null,
) {

    // Whether the overflow menu is open. This state is local to each card.
    var showOptions by remember { mutableStateOf(false) }
    val shape = CallinTheme.shapes.large
    // The clip is applied before the background so the fill follows the rounded shape. The inner
    // padding comes after toggleable, so the whole card, padding included, responds to touch.
    ConstraintLayout(
        Modifier
            .padding(
                horizontal = CallinTheme.dimensions.paddingLarge,
                vertical = CallinTheme.dimensions.paddingSmall
            )
            .fillMaxWidth()
            .clip(shape)
            .background(backgroundColor)
            .border(
                1.dp,
                if (checked) {
                    CallinTheme.colors.primary
                } else {
                    Color.Transparent
                },
                shape = shape
            )
            .then(
                if (onCheckedChange != null) {
                    Modifier.toggleable(
                        value = checked,
                        onValueChange = onCheckedChange
                    )
                } else {
                    Modifier
                }
            )
            .padding(CallinTheme.dimensions.paddingMedium)
    ) {
        // The third reference is constrained only when the menu box below is composed.
        val (thumbnail, details, btnDelete) = createRefs()

        GlideRoundedImageDefault(
            imageUrl = templateItem.thumbnail,
            modifier = Modifier.constrainAs(thumbnail) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.value(120.dp)
                // With a fixed width of 120dp, the 16:9 ratio gives a height of 120 × 9 / 16 =
                // 67.5dp.
                height = Dimension.ratio("16:9")
            }
        )

        val detailsMargin = CallinTheme.dimensions.paddingDefault
        Column(
            Modifier.constrainAs(details) {
                start.linkTo(thumbnail.end, detailsMargin)
                // The text column ends at the menu button when a delete callback exists, and at
                // the card edge otherwise. With fillToConstraints it then takes the width between
                // those anchors.
                end.linkTo(
                    if (onDelete != null) btnDelete.start
                    else parent.end,
                    detailsMargin
                )
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = templateItem.title,
                style = CallinTheme.typography.smallBold,
                color = CallinTheme.colors.onBackground,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Text(
                text = templateItem.description,
                style = CallinTheme.typography.mini,
                color = CallinTheme.colors.onBackground,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        // The menu is shown only when both edit and delete are available.
        if (onEdit != null && onDelete != null) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.constrainAs(btnDelete) {
                    start.linkTo(details.end)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
            ) {
                IconButton(
                    icon = R.drawable.ic_more,
                    onClick = { showOptions = true },
                    contentDescription = stringResource(R.string.more_actions),
                    buttonType = ButtonType.GHOST,
                    buttonSize = ButtonSize.SMALL
                )

                // Each menu action closes the menu before running its callback, so the menu is not
                // left open behind the sheet that the callback opens.
                TemplateOptionsPopUp(
                    expanded = showOptions,
                    templateItem = templateItem,
                    onDismissRequest = { showOptions = false },
                    onEdit = {
                        showOptions = false
                        onEdit(it)
                    },
                    onDelete = {
                        showOptions = false
                        onDelete(it)
                    }
                )
            }
        }
    }
}

/**
 * Shows a dropdown with Edit and Delete entries, and each entry passes the same template item to
 * its callback. The callbacks do not close the menu themselves, so the caller must do that.
 */
@Composable
fun TemplateOptionsPopUp(
    expanded: Boolean,
    templateItem: TemplateItem,
    onDismissRequest: () -> Unit,
    onEdit: (TemplateItem) -> Unit,
    onDelete: (TemplateItem) -> Unit
) {
    DropdownMenuPopUp(
        expanded = expanded,
        onDismissRequest = onDismissRequest
    ) {
        PopupItem(
            text = stringResource(id = R.string.edit),
            onClick = {
                onEdit(templateItem)
            },
            icon = R.drawable.ic_edit_secondary
        )

        // The separator is turned off for this entry because it is the last one in the menu.
        PopupItem(
            text = stringResource(id = R.string.delete),
            onClick = {
                onDelete(templateItem)
            },
            showSeparator = false,
            icon = R.drawable.ic_delete_secondary
        )
    }
}

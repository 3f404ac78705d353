package com.nordavan.callin.ui.template

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.models.TemplateData
import com.nordavan.callin.models.toTemplateData
import com.nordavan.callin.models.toTemplateItem
import com.nordavan.callin.ui.template.create.CreateTemplateActions
import com.nordavan.callin.ui.template.create.CreateTemplateBottomSheet
import com.nordavan.callin.util.Utility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TemplatesBottomSheet: BottomSheetComposeFragment() {

    private val viewModel: TemplatesViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    private val editTemplateSheetKey = "edit_template_sheet_key"
    private val deleteTemplateSheetKey = "delete_template_sheet_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model survives configuration changes, so templates are fetched only while
        // nothing has been loaded yet. A recreated fragment keeps its current list and page.
        if (viewModel.templateListResponse.value is Resource.Empty) {
            viewModel.loadTemplates()
        }

        // The edit and delete sheets are shown on childFragmentManager with these same keys, so
        // their results arrive here. The keys must match those passed in showEditTemplateSheet and
        // showDeleteTemplateSheet.
        childFragmentManager.setFragmentResultListener(
            deleteTemplateSheetKey,
            this
        ) { _, bundle ->
            val action = bundle.getSerializable("delete_template_action") as DeleteTemplateActions?
            val templateData = bundle.getParcelable<TemplateData>(TEMPLATE_DATA)
            // -1 marks a missing index. Deletion runs only when both the template and its list
            // position came back.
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

        childFragmentManager.setFragmentResultListener(
            editTemplateSheetKey,
            this
        ) { _, bundle ->
            val action = bundle.getSerializable("create_room_action") as CreateTemplateActions?
            val error = bundle.getParcelable<Parcelable>("error") as? UIText
            action?.let {
                when (action) {
                    // Reset happens before reload so the list is fetched again from the reset
                    // state. The activity-wide template list is refreshed as well, so other
                    // screens see the edit.
                    CreateTemplateActions.EDIT_TEMPLATE_SUCCESS -> {
                        viewModel.resetData()
                        viewModel.loadTemplates()
                        mainViewModel.templates()
                    }
                    // A missing or non-UIText error is ignored, so nothing is shown for it.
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
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            // A missing argument opens the sheet in manage mode.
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

    private fun showEditTemplateSheet(templateData: TemplateData) {
        CreateTemplateBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = editTemplateSheetKey,
            editMode = true,
            templateData = templateData
        )
    }

    private fun showDeleteTemplateSheet(templateData: TemplateData, position: Int) {
        DeleteTemplateBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = deleteTemplateSheetKey,
            templateData = templateData,
            position = position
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
        val startScreenInSelectMode = remember {
            mutableStateOf(true)
        }
        // Keyed on the default/manage flag, so pressing Manage or Close recomputes this state.
        // When the sheet was opened with selectMode false, this is always false.
        val selectModeState = remember(startScreenInSelectMode.isDefaultSelectMode()) {
            mutableStateOf(startScreenInSelectMode.isDefaultSelectMode() && selectMode)
        }
        BottomSheetLayout(
            onCloseButtonClick = {
                if (!startScreenInSelectMode.isDefaultSelectMode()) {
                    startScreenInSelectMode.setOverrideSelectMode(true)
                } else {
                    dismiss()
                }
            },
            isLoading = false,
            toolbarText = stringResource(
                if (selectModeState.isActualSelectMode())
                    R.string.select_a_template
                else
                    R.string.all_stream_templates
            ),
            showCloseButton = true
        ) {
            val templateListResponse = viewModel.templateListResponse.value
            // Any state without data gives an empty list.
            val templateList = templateListResponse.toData() ?: ArrayList()
            val selectedTemplate = viewModel.selectedTemplate.value

            // Remove template item
            viewModel.deletedTemplateId.value?.let {
                mainViewModel.removeFromTemplates(it)
                viewModel.clearDeletedTemplateId()
            }

            if (selectModeState.isActualSelectMode()) {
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
                        onButtonClick = {
                            startScreenInSelectMode.setOverrideSelectMode(false)
                        },
                        type = ButtonType.TERTIARY,
                        size = ButtonSize.MEDIUM,
                    )
                    Button(
                        text = stringResource(R.string.skip),
                        onButtonClick = { setResult(TemplatesActions.SKIP) },
                        type = ButtonType.SECONDARY,
                        size = ButtonSize.MEDIUM,
                    )
                }
            }

            LazyColumn(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .weight(1F, false)
            ) {
                // Rows are drawn only for these states, so rows already loaded stay visible while
                // another page loads or fails. Any other state shows an empty list.
                if (
                    templateListResponse is Resource.Success ||
                    templateListResponse is Resource.LoadingNextPage ||
                    templateListResponse is Resource.ErrorLoadingNextPage
                ) {
                    itemsIndexed(
                        items = templateList
                    ) { index, item ->
                        viewModel.checkAndLoadTemplateNextPageIfRequired(index)

                        val backgroundColor = if (isSystemInDarkTheme())
                            CallinTheme.colors.indigo_0d7
                        else
                            CallinTheme.colors.cloud_0d7

                        var isItemSelected = false

                        if (selectModeState.isActualSelectMode()) {
                            // Selection is matched by id, so a reloaded item equal in id stays
                            // selected.
                            isItemSelected = selectedTemplate?.id == item.id
                        }

                        TemplateItemLayout(
                            item = item,
                            backgroundColor = backgroundColor,
                            isSelected = isItemSelected,
                            onClickRadioButton = if (selectModeState.isActualSelectMode()) {
                                { viewModel.setSelectedTemplate(item) }
                            } else null,
                            showEditTemplateSheet = if (selectModeState.isActualSelectMode()) {
                            // In select mode only the radio button acts; edit and delete are
                            // unavailable.
                            null
                        } else {
                            { showEditTemplateSheet(item.toTemplateData()) }
                        },
                            showDeleteTemplateSheet = if (selectModeState.isActualSelectMode()) {
                            null
                        } else {
                            { showDeleteTemplateSheet(item.toTemplateData(), index) }
                        }
                        )
                    }
                    // A loading footer is appended after the last row while the next page is
                    // fetched.
                    if (templateListResponse is Resource.LoadingNextPage) {
                        item {
                            NextPageLoadingIndicator()
                        }
                    }
                }
            }
            if (selectModeState.isActualSelectMode()) {
                // Disabled until a template is chosen, so SELECT_TEMPLATE is always sent with
                // template data.
                Button(
                    text = stringResource(R.string.select),
                    onButtonClick = { setResult(TemplatesActions.SELECT_TEMPLATE, selectedTemplate?.toTemplateData()) },
                    isEnabled = selectedTemplate != null,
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
        // Reads the flag that is true on the default select view and false on the manage view.
        return this.value
    }

    private fun MutableState<Boolean>.setOverrideSelectMode(value: Boolean) {
        this.value = value
    }

    /**
     * Reads the computed state that decides whether select controls are shown.
     */
    private fun MutableState<Boolean>.isActualSelectMode(): Boolean {
        return this.value
    }

    // Callback

    private fun setResult(action: TemplatesActions, templateData: TemplateData? = null) {
        // Without "request_key" no result is delivered, but the sheet is still dismissed.
        val requestKey = arguments?.getString("request_key")
        // The stream action given at creation is returned unchanged, so the caller can tell which
        // flow asked for the template.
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
        dismiss()
    }

    companion object {
        const val SELECT_MODE = "select_mode"
        const val TEMPLATES_ACTION = "templates_action"
        const val TEMPLATE_DATA = "template_data"
        const val STREAM_ACTION = "stream_action"

        fun newInstance(requestKey: String, selectMode: Boolean, streamAction: Utility.StreamAction? = null): TemplatesBottomSheet {
            // streamAction may be null; it is then stored as a null entry and read back as null.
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
            return newInstance(requestKey, selectMode, streamAction).also {
                it.show(fragmentManager, tag)
            }
        }
    }
}

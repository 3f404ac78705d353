package com.nordavan.callin.ui.settings

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.compose.theme.CallinThemeWithBottomNav
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.fragment.CustomRtmpItem
import com.nordavan.callin.models.TemplateData
import com.nordavan.callin.models.toTemplateItem
import com.nordavan.callin.ui.auth.AddNewDestinationBottomSheet
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel
import com.nordavan.callin.ui.auth.rtmp.CustomRTMPBottomSheet
import com.nordavan.callin.ui.auth.rtmp.CustomRtmpActions
import com.nordavan.callin.ui.auth.rtmp.RTMPData
import com.nordavan.callin.ui.debugging.OrientationSettingsBottomSheet
import com.nordavan.callin.ui.feedback.FeedbackViewModel
import com.nordavan.callin.ui.template.DeleteTemplateActions
import com.nordavan.callin.ui.template.DeleteTemplateBottomSheet
import com.nordavan.callin.ui.template.TemplatesBottomSheet
import com.nordavan.callin.ui.template.create.CreateTemplateActions
import com.nordavan.callin.ui.template.create.CreateTemplateBottomSheet
import com.nordavan.callin.util.viewLifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Settings screen hosting several bottom sheets as child fragments. Each sheet reports back
 * through a fragment result keyed by one of the request keys below, and onCreate registers the
 * listeners for those results.
 */
@AndroidEntryPoint
class SettingsFragment : BaseComposeFragmentWithBottomNav() {

    /**
     * Scoped to this fragment. The three view models below are activity-scoped, so their state
     * outlives this fragment and is shared with other screens.
     */
    private val viewModel: SettingsViewModel by viewModels()

    private val feedbackViewModel: FeedbackViewModel by activityViewModels()
    private val connectPlatformsViewModel: ConnectPlatformsViewModel by activityViewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    private val newDestinationSheetKey = "new_destination_key"

    private val editCustomRtmpSheetKey = "edit_custom_rtmp_key"

    private val templateSheetKey = "templates_sheet_key"

    private val createTemplateSheetKey = "create_template_sheet_key"

    private val editTemplateSheetKey = "edit_template_sheet_key"

    private val deleteTemplateSheetKey = "delete_template_sheet_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fetch the platform list only if the shared view model has no data yet. Otherwise
        // returning to this screen would refetch on every fragment creation.
        if (connectPlatformsViewModel.platformListResponse.value.toData() == null) {
            connectPlatformsViewModel.platforms()
        }
        // Channels are requested only while the shared list is empty, so an already loaded list is
        // reused.
        if (connectPlatformsViewModel.rumbleChannelList.value.isEmpty()) {
            connectPlatformsViewModel.rumbleChannels()
        }

        viewModel.getProfileImage()
        viewModel.getUsername()
        viewModel.getNewJoinRequestSoundEnabled()

        // DialogFragment results..
        childFragmentManager.setFragmentResultListener(
            editCustomRtmpSheetKey,
            this
        ) { _, bundle ->
            val customRtmpAction = bundle.getSerializable("custom_rtmp_action") as CustomRtmpActions?
            val rtmpData = bundle.getParcelable<Parcelable>("rtmp_data") as? RTMPData
            val error = bundle.getParcelable<Parcelable>("error") as? UIText

            // A missing action key yields null and falls to else, as do actions this screen does
            // not handle.
            when(customRtmpAction) {
                CustomRtmpActions.EDIT_SUCCESS -> { rtmpData?.let { connectPlatformsViewModel.updateCustomRtmpInPlatformList(it) } }
                CustomRtmpActions.ERROR -> { error?.let { viewModel.setErrorUIText(it) } }
                else -> { }
            }
        }

        // Create and edit both report under "create_room_action". Only the request key tells them
        // apart, so each flow needs its own listener.
        childFragmentManager.setFragmentResultListener(
            createTemplateSheetKey,
            this
        ) { _, bundle ->
            val actions = bundle.getSerializable("create_room_action") as CreateTemplateActions?
            val error = bundle.getParcelable<Parcelable>("error") as? UIText

            when(actions) {
                CreateTemplateActions.CREATE_TEMPLATE_ERROR -> { error?.let { viewModel.setErrorUIText(it) } }
                else -> { }
            }
        }

        childFragmentManager.setFragmentResultListener(
            editTemplateSheetKey,
            this
        ) { _, bundle ->
            val actions = bundle.getSerializable("create_room_action") as CreateTemplateActions?
            val error = bundle.getParcelable<Parcelable>("error") as? UIText

            when(actions) {
                CreateTemplateActions.EDIT_TEMPLATE_ERROR -> { error?.let { viewModel.setErrorUIText(it) } }
                // After a successful edit the template list is reloaded from the shared view
                // model.
                CreateTemplateActions.EDIT_TEMPLATE_SUCCESS -> { mainViewModel.templates() }
                else -> { }
            }
        }

        childFragmentManager.setFragmentResultListener(
            deleteTemplateSheetKey,
            this
        ) { _, bundle ->
            val actions = bundle.getSerializable("delete_template_action") as DeleteTemplateActions?
            val templateData = bundle.getParcelable<TemplateData>("template_data")
            // -1 marks a missing index. Deletion runs only when both the template and a real index
            // came back.
            val templateIndex = bundle.getInt("template_index", -1)

            when(actions) {
                DeleteTemplateActions.DELETE_TEMPLATE -> {
                    if (templateData != null && templateIndex != -1) {
                        mainViewModel.deleteTemplate(templateData.toTemplateItem(), templateIndex)
                    }
                }
                else -> { }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The return value is not used. The view comes from getFragmentComposeViewWithBottomNav
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)

        return getFragmentComposeViewWithBottomNav {
            CallinThemeWithBottomNav {
                SettingsScreen(
                    findNavController(),
                    viewModel,
                    connectPlatformsViewModel,
                    feedbackViewModel,
                    mainViewModel,
                    onChangeOrientationClick = { showChangeOrientationSheet() },
                    onAddNewDestinationClick = { showAddNewDestinationSheet() },
                    onEditCustomRtmpClick = { rtmpItem -> showEditCustomRtmpSheet(rtmpItem) },
                    onTemplatesClick = { showTemplatesSheet() },
                    onCreateRoomTemplateClick = { showCreateTemplateSheet() },
                    onEditTemplateClick = { showEditTemplateSheet(it) },
                    onDeleteTemplateClick = { template, index -> showDeleteTemplateSheet(template, index) },
                    onInformationClick = { title, subtitle -> showInfoSheet(title, subtitle) }
                )
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Started in onViewCreated, so each new view resumes collecting and re-applies the stored
        // orientation setting.
        viewLifecycleScope.launch {
            viewModel.preferences.orientationSetting.collect { setting ->
                viewModel.setOrientationSetting(setting)
            }
        }
    }

    private fun showChangeOrientationSheet() {
        OrientationSettingsBottomSheet.showBottomSheet(childFragmentManager, tag = "")
    }

    private fun showAddNewDestinationSheet() {
        AddNewDestinationBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = newDestinationSheetKey,
            isDismissable = false
        )
    }

    /**
     * Copies the item's id, name, url, stream key and icon, in that order, into the data the sheet
     * edits.
     */
    private fun showEditCustomRtmpSheet(rtmpItem: CustomRtmpItem) {
        CustomRTMPBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = editCustomRtmpSheetKey,
            isDismissable = true,
            rtmpData = RTMPData(rtmpItem.id, rtmpItem.name, rtmpItem.url, rtmpItem.streamKey, rtmpItem.icon)
        )
    }

    private fun showTemplatesSheet() {
        TemplatesBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = templateSheetKey,
            isDismissable = false,
        )
    }

    private fun showCreateTemplateSheet() {
        CreateTemplateBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = createTemplateSheetKey,
            isDismissable = false
        )
    }

    /**
     * Reuses the create sheet with a template passed in, reporting under the edit key instead of
     * the create key.
     */
    private fun showEditTemplateSheet(templateData: TemplateData) {
        CreateTemplateBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = editTemplateSheetKey,
            isDismissable = true,
            template = templateData
        )
    }

    /**
     * The index is handed to the sheet, and the delete listener reads it back as "template_index".
     */
    private fun showDeleteTemplateSheet(templateData: TemplateData, index: Int) {
        DeleteTemplateBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = deleteTemplateSheetKey,
            template = templateData,
            index = index
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The platform view model is activity-scoped and outlives this view. Its sign-in event
        // subscription is cancelled here so it does not keep running after the view is gone.
        connectPlatformsViewModel.cancelPlatformSignInEventSubscription()
    }
}

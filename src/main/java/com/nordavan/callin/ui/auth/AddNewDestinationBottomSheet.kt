/*
 * Shows a bottom sheet listing platforms the user has not yet connected, plus a custom RTMP entry
 * that opens a child sheet. Platform data and sign-in state come from a view model shared with the
 * host activity. Tapping a platform opens its auth URL and subscribes to sign-in events, and that
 * subscription is cancelled when the view is destroyed. Every way out (cancel, dismiss request, a
 * newly connected platform, a successful custom RTMP creation) goes through setResult, which posts
 * a DISMISS action under the caller's request key and then dismisses the sheet.
 */
package com.nordavan.callin.ui.auth

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.PlatformItem
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel
import com.nordavan.callin.ui.auth.rtmp.CustomRTMPBottomSheet
import com.nordavan.callin.ui.auth.rtmp.CustomRtmpActions
import com.nordavan.callin.ui.auth.rtmp.RTMPData
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.openPlatformAuth
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddNewDestinationBottomSheet: Hilt_AddNewDestinationBottomSheet() {

    /**
     * Scoped to the activity, so a custom RTMP entry added here stays in the platform list after
     * this sheet closes.
     */
    private val connectPlatformsViewModel by activityViewModels<ConnectPlatformsViewModel>()

    /**
     * Request key that the child CustomRTMPBottomSheet posts its result under; the listener
     * registration and showCustomRtmpSheet must use the same value.
     */
    private val customRtmpSheetKey = "custom_rtmp_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is on childFragmentManager because the RTMP sheet is shown through it.
        // Passing this fragment as lifecycle owner ties the listener to this sheet's lifecycle.
        childFragmentManager.setFragmentResultListener(
            customRtmpSheetKey,
            this
        ) { _, bundle ->
            val action = bundle.getSerializable("custom_rtmp_action") as CustomRtmpActions?
            val dataRtmp = bundle.getParcelable<Parcelable>("rtmp_data") as? RTMPData
            // Only CREATE_SUCCESS is handled; a null or any other action is ignored. If the parcel
            // is missing or not RTMPData, nothing is added, but the sheet is still dismissed.
            when (action) {
                CustomRtmpActions.CREATE_SUCCESS -> {
                    dataRtmp?.let {
                        connectPlatformsViewModel.addCustomRtmpToPlatformList(dataRtmp)
                    }
                    setResult(AddNewDestinationActions.DISMISS)
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view from super is discarded, and the compose view is returned in its place.
        super.onCreateView(inflater, container, savedInstanceState)

        return getBottomSheetComposeView {
            // Missing arguments or a missing key fall back to no back icon.
            val showBackIcon = arguments?.getBoolean(SHOW_BACK_ICON) ?: false
            AddNewDestinationLayout(
                model = connectPlatformsViewModel,
                showBackIcon = showBackIcon,
                showCustomRtmpSheet = { showCustomRtmpSheet() }
            )
        }
    }

    fun showCustomRtmpSheet(){
        CustomRTMPBottomSheet.showBottomSheet(childFragmentManager, customRtmpSheetKey, false)
    }

    /**
     * Back press or an outside touch reports DISMISS to the caller, the same as the other exits.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setResult(AddNewDestinationActions.DISMISS)
    }

    @Composable
    private fun AddNewDestinationLayout(
        model: ConnectPlatformsViewModel,
        showBackIcon: Boolean,
        showCustomRtmpSheet: () -> Unit
    ) {
        val title = stringResource(R.string.add_new_destination)

        BottomSheetLayout(
            onDismissRequest = { setResult(AddNewDestinationActions.DISMISS) },
            title = title,
            showBackIcon = showBackIcon,
        ) {
            val context = LocalContext.current
            val listResponse = model.platformListResponse.value
            val newPlatformAdded =
                model.newPlatformConnected.collectAsStateLifecycleAware(false).value
            // When the view model reports a new connection, this sheet reports DISMISS and resets
            // the flag. Without the reset, the next collection would see true again and close the
            // sheet at once.
            if(newPlatformAdded){
                setResult(AddNewDestinationActions.DISMISS)
                model.setNewPlatformConnected(false)
            }
            Column(
                modifier = Modifier
                    .padding(horizontal = CallinTheme.dimensions.paddingLarge),
                verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
                horizontalAlignment = Alignment.Start
            ) {
                if (listResponse is Resource.Success) {
                    // The two filters keep only entries that have a platformAuthItem that is not
                    // connected. For example, [A connected, B not connected, a custom RTMP entry]
                    // becomes [B].
                    val platforms = listResponse.data
                        .filter { it.fragments.platformAuthItem != null }
                        .filter { it.fragments.platformAuthItem?.connected == false}
                    platforms.forEach { platform ->
                        val platformItem = platform.fragments.platformAuthItem
                        val customRtmpItem = platform.fragments.customRtmpItem
                        if(platformItem != null){
                            PlatformItem(
                                title = platformItem.name,
                                connected = platformItem.connected,
                                imageUrl = platformItem.icon,
                                onClick = if(platformItem.connected) null else {{
                                    // After the auth URL is opened, subscribing lets
                                    // newPlatformConnected flip when sign-in completes.
                                    // onDestroyView cancels this subscription.
                                    context.openPlatformAuth(platformItem.authUrl)
                                    model.subscribeToPlatformSignInEvent()
                                }}
                            )
                        } else if (customRtmpItem != null){
                            PlatformItem(
                                title = customRtmpItem.name,
                                connected = true,
                                connectedLabel = stringResource(R.string.saved),
                                imageUrl = customRtmpItem.icon,
                                onClick = null
                            )
                        }

                    }
                }
                // This entry is shown in every list state, including loading and error, as the
                // last row with extra bottom padding.
                PlatformItem(
                    title = stringResource(R.string.custom_rtmp),
                    connected = false,
                    modifier = Modifier.padding(bottom = 40.dp),
                    iconResource = R.drawable.ic_add,
                    onClick = showCustomRtmpSheet
                )
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives this sheet, so the sign-in subscription started by a tap must be
        // ended here.
        connectPlatformsViewModel.cancelPlatformSignInEventSubscription()
    }

    companion object {
        const val ADD_NEW_DESTINATION_ACTION = "new_destination_action"

        const val SHOW_BACK_ICON = "show_back_icon"

        /**
         * The request key is kept in arguments so setResult can read it back after the fragment is
         * recreated.
         */
        fun newInstance(requestKey: String, showBackIcon: Boolean = false): AddNewDestinationBottomSheet {
            val args = bundleOf(
                "request_key" to requestKey,
                SHOW_BACK_ICON to showBackIcon
            )
            val fragment = AddNewDestinationBottomSheet()
            fragment.arguments = args
            return fragment
        }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            showBackIcon: Boolean = false,
            tag: String = "AddNewDestinationBottomSheet"
        ): AddNewDestinationBottomSheet {
            // show is called on the new instance, so callers get back a fragment that is already
            // being shown.
            return newInstance(requestKey, showBackIcon)
                .apply { show(fragmentManager, tag) }
        }
    }

    /**
     * With no request key in the arguments, no result is posted, but the sheet is still dismissed.
     */
    fun setResult(action: AddNewDestinationActions){
        arguments?.getString("request_key")?.let {
            setFragmentResult(it, bundleOf(ADD_NEW_DESTINATION_ACTION to action))
        }
        dismiss()
    }
}

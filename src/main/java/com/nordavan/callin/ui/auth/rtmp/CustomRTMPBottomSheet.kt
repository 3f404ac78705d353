/*
 * Shows a bottom sheet where the user adds a new custom RTMP destination or edits an existing one,
 * entering a destination name, URL and optional stream key, and reports the outcome to the caller
 * as a fragment result. The caller opens it through the companion factory, which packs the request
 * key, mode and existing data into the fragment arguments. In edit mode the view model is seeded
 * from those arguments, and the Compose layout binds its fields to the view model's state. The
 * Compose layout watches the view model's create and update responses, turns success or error into
 * a result bundle, clears the response and closes the sheet; cancelling also posts a dismiss
 * result.
 */
package com.nordavan.callin.ui.auth.rtmp

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.textfield.TextField
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.fragment.CustomRtmpItem
import com.nordavan.callin.type.CreateRtmpInput
import com.nordavan.callin.type.UpdateRtmpInput
import com.nordavan.callin.util.collectAsStateLifecycleAware
import dagger.hilt.android.AndroidEntryPoint

/**
 * Each path out of the sheet (success, error, close icon, cancel) ends in setResult, so the caller
 * receives one action per close.
 */
@AndroidEntryPoint
class CustomRTMPBottomSheet : Hilt_CustomRTMPBottomSheet() {
    /**
     * Bundle keys shared with the caller: IS_EDIT_MODE and RTMP_DATA are argument keys, and
     * CUSTOM_RTMP_ACTION, RTMP_DATA and ERROR are the keys the caller reads from the result
     * bundle.
     */
    companion object {
        const val IS_EDIT_MODE = "is_edit_mode"
        const val RTMP_DATA = "rtmp_data"
        const val CUSTOM_RTMP_ACTION = "custom_rtmp_action"
        const val ERROR = "error"

        /**
         * Builds the sheet with its arguments; rtmpData is only used when editMode is true, so the
         * add flow can leave it null.
         */
        fun newInstance(
            requestKey: String,
            editMode: Boolean,
            rtmpData: RTMPData? = null,
        ): CustomRTMPBottomSheet {
            // The literal "request_key" must match the key that setResult reads, or no result is
            // ever delivered.
            val fragmentArgs =
                bundleOf(
                    "request_key" to requestKey,
                    IS_EDIT_MODE to editMode,
                    RTMP_DATA to rtmpData,
                )
            return CustomRTMPBottomSheet().apply {
                arguments = fragmentArgs
            }
        }

        /**
         * Creates the sheet, shows it under the given tag and returns it so the caller can keep a
         * reference.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            editMode: Boolean,
            rtmpData: RTMPData? = null,
            tag: String = "CustomRTMPBottomSheet",
        ): CustomRTMPBottomSheet {
            val bottomSheet = newInstance(requestKey, editMode, rtmpData)
            bottomSheet.show(fragmentManager, tag)
            return bottomSheet
        }
    }

    /**
     * Scoped to this fragment, so field text and request state live in the view model rather than
     * in the composition.
     */
    private val viewModel: CustomRtmpViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments fall back to add mode.
        val isEditMode = arguments?.getBoolean(IS_EDIT_MODE) ?: false
        val rtmpData = arguments?.getParcelable<RTMPData>(RTMP_DATA)

        // Both conditions are needed: edit mode without data, or data in add mode, leaves the
        // fields empty.
        if (isEditMode && rtmpData != null) {
            viewModel.setRtmpData(rtmpData)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Arguments are read again here because the layout needs the mode for the title and
        // buttons and the id for the update call.
        return getBottomSheetComposeView {
            val isEditMode = arguments?.getBoolean(IS_EDIT_MODE) ?: false
            val rtmpData = arguments?.getParcelable<RTMPData>(RTMP_DATA)
            CustomRTMPLayout(viewModel, isEditMode, rtmpId = rtmpData?.id)
        }
    }

    /**
     * Cancelling, for example by tapping outside or pressing back, still tells the caller the
     * sheet closed without a change.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setResult(CustomRtmpActions.DISMISS)
    }

    /**
     * Renders the form and also acts on request results during composition, so each response must
     * be cleared after it is handled or it would be reported again on the next recomposition.
     */
    @Composable
    private fun CustomRTMPLayout(
        model: CustomRtmpViewModel,
        isEditMode: Boolean,
        rtmpId: String?,
    ) {
        // Both flows start as Empty, which matches the else branches below and does nothing until
        // a request produces a result.
        val createRtmpResponse by model.createRtmpResponse.collectAsStateLifecycleAware(initial = Resource.Empty)
        val updateRtmpResponse by model.updateRtmpResponse.collectAsStateLifecycleAware(initial = Resource.Empty)

        // A successful create is copied into RTMPData so the caller gets the new entry, including
        // the id, without reading the network type.
        when (createRtmpResponse) {
            is Resource.Success -> {
                (createRtmpResponse as Resource.Success<CustomRtmpItem>).data.let { data ->
                    setResult(
                        CustomRtmpActions.CREATE_SUCCESS,
                        rtmpData =
                            RTMPData(
                                id = data.id,
                                name = data.name,
                                url = data.url,
                                streamKey = data.streamKey,
                                icon = data.icon,
                            ),
                    )
                }

                // Resets the response after posting so the same success is not sent twice.
                model.clearCreateRtmpResponse()
            }

            is Resource.ErrorUIText -> {
                // A failed create is reported as the ERROR action with the message text, and the
                // sheet closes like on success.
                setResult(CustomRtmpActions.ERROR, null, (createRtmpResponse as Resource.ErrorUIText).uiText)
                model.clearCreateRtmpResponse()
            }

            else -> Unit
        }

        // Same handling as create, but success is reported as EDIT_SUCCESS so the caller can
        // replace an existing entry instead of adding one.
        when (updateRtmpResponse) {
            is Resource.Success -> {
                (updateRtmpResponse as Resource.Success<CustomRtmpItem>).data.let { data ->
                    setResult(
                        CustomRtmpActions.EDIT_SUCCESS,
                        rtmpData =
                            RTMPData(
                                id = data.id,
                                name = data.name,
                                url = data.url,
                                streamKey = data.streamKey,
                                icon = data.icon,
                            ),
                    )
                }

                model.clearUpdateRtmpResponse()
            }

            is Resource.ErrorUIText -> {
                setResult(CustomRtmpActions.ERROR, null, (updateRtmpResponse as Resource.ErrorUIText).uiText)
                model.clearUpdateRtmpResponse()
            }

            else -> Unit
        }
        // The close icon goes through the same DISMISS result as onCancel.
        BottomSheetLayout(
            onDismissRequest = {
                setResult(CustomRtmpActions.DISMISS)
            },
            title = stringResource(if (isEditMode) R.string.edit_custom_rtmp else R.string.add_custom_rtmp),
            showCloseIcon = true,
        ) {
            // The nested scroll connection lets this Compose scroll work with the hosting view's
            // nested scrolling, so scrolling the form and dragging the sheet do not fight.
            Column(
                modifier =
                    Modifier
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = CallinTheme.dimensions.paddingLarge),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Reading the state values here makes the column recompose when any field changes,
                // which updates the button's enabled state.
                val customRtmpDestination = model.customRtmpDestination.value
                val customRtmpUrl = model.customRtmpUrl.value
                val customRtmpStreamKey = model.customRtmpStreamKey.value

                // Each field writes straight back to the view model, which holds the only copy of
                // the text.
                TextField(
                    value = customRtmpDestination,
                    onValueChange = {
                        model.setCustomRtmpDestination(it)
                    },
                    labelText = stringResource(id = R.string.destination_name),
                    placeholderText = stringResource(id = R.string.destination_name_hint),
                    modifier =
                        Modifier
                            .padding(top = CallinTheme.dimensions.paddingDefault)
                            .fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                )

                TextField(
                    value = customRtmpUrl,
                    onValueChange = {
                        model.setCustomRtmpUrl(it)
                    },
                    labelText = stringResource(id = R.string.rtmp_url),
                    placeholderText = stringResource(id = R.string.rtmp_url_hint),
                    modifier =
                        Modifier
                            .padding(top = CallinTheme.dimensions.paddingLarge)
                            .fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                )

                // Only the stream key is marked optional; it is the one field the button's enabled
                // check ignores.
                TextField(
                    value = customRtmpStreamKey,
                    onValueChange = {
                        model.setCustomRtmpStreamKey(it)
                    },
                    labelText = stringResource(id = R.string.stream_key),
                    labelSupportText = stringResource(id = R.string.optional),
                    placeholderText = stringResource(id = R.string.stream_key_hint),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    modifier =
                        Modifier
                            .padding(top = CallinTheme.dimensions.paddingLarge)
                            .fillMaxWidth(),
                )

                if (isEditMode) {
                    // Name and URL must contain non-whitespace text; for example a URL of "   "
                    // keeps the button disabled.
                    Button(
                        text = stringResource(id = R.string.save),
                        enabled = customRtmpDestination.text.isNotBlank() && customRtmpUrl.text.isNotBlank(),
                        loading = updateRtmpResponse.isLoading(),
                        onClick = {
                            if (!rtmpId.isNullOrEmpty()) {
                                val trimmedStreamKey = customRtmpStreamKey.text.trim()
                                // A stream key that trims to empty, such as "  ", becomes Absent
                                // and is left out of the update, while " abc " is sent as "abc";
                                // name and URL are always sent, trimmed.
                                val streamKeyInput =
                                    if (trimmedStreamKey.isEmpty()) {
                                        Optional.Absent
                                    } else {
                                        Optional.presentIfNotNull(trimmedStreamKey)
                                    }
                                // The loading flag on this button comes from updateRtmpResponse,
                                // so it spins until the update result arrives and is handled
                                // above.
                                model.updateCustomRtmp(
                                    id = rtmpId,
                                    input =
                                        UpdateRtmpInput(
                                            name = Optional.presentIfNotNull(customRtmpDestination.text.trim()),
                                            url = Optional.presentIfNotNull(customRtmpUrl.text.trim()),
                                            streamKey = streamKeyInput,
                                        ),
                                )
                            }
                        },
                        modifier =
                            Modifier
                                .padding(
                                    top = 80.dp,
                                    bottom = CallinTheme.dimensions.paddingLarge,
                                ).fillMaxWidth(),
                    )
                } else {
                    // In add mode the stream key is wrapped with presentIfNotNull on a non-null
                    // trimmed string, so it is sent as present even when it trims to an empty
                    // string.
                    Button(
                        text = stringResource(id = R.string.add),
                        enabled = customRtmpDestination.text.isNotBlank() && customRtmpUrl.text.isNotBlank(),
                        loading = createRtmpResponse.isLoading(),
                        onClick = {
                            model.createCustomRtmp(
                                CreateRtmpInput(
                                    name = customRtmpDestination.text.trim(),
                                    url = customRtmpUrl.text.trim(),
                                    streamKey = Optional.presentIfNotNull(customRtmpStreamKey.text.trim()),
                                ),
                            )
                        },
                        modifier =
                            Modifier
                                .padding(
                                    top = 80.dp,
                                    bottom = CallinTheme.dimensions.paddingLarge,
                                ).fillMaxWidth(),
                    )
                }
            }
        }
    }

    /**
     * Posts the action, optional data and optional error text to the caller and then closes the
     * sheet.
     */
    private fun setResult(
        action: CustomRtmpActions,
        rtmpData: RTMPData? = null,
        errorUIText: UIText? = null,
    ) {
        // With no request key in the arguments no result is posted, but the sheet still closes.
        arguments?.getString("request_key")?.let {
            setFragmentResult(
                it,
                bundleOf(
                    CUSTOM_RTMP_ACTION to action,
                    RTMP_DATA to rtmpData,
                    ERROR to errorUIText,
                ),
            )
        }
        // Runs whether or not a result was posted, so every path through setResult closes the
        // sheet.
        dismiss()
    }
}

/*
 * Presents a bottom sheet that creates a new canvas text or edits an existing one, and reports the
 * outcome to the caller through the Fragment Result API. A caller builds it with newInstance or
 * showBottomSheet, which pack the request key, mode, existing text data, room id and library flag
 * into the arguments bundle. When editing, onCreate seeds the view model from that data, and the
 * Compose layout reads the same arguments to pick its title, controls and button. Form state lives
 * in the view model; the layout sends create or update inputs to it and watches its response
 * streams. Success, error, dismiss request and cancel each go through setResult, which publishes a
 * bundle under the request key and then closes the sheet.
 */
package com.nordavan.callin.ui.room.elements.text.create

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.textfield.TextField
import com.nordavan.callin.compose.common.toggle.ToggleRow
import com.nordavan.callin.compose.common.toggle.ToggleRowTransparent
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.models.CanvasTextData
import com.nordavan.callin.models.toCanvasOverlayAlignment
import com.nordavan.callin.models.toCanvasTextData
import com.nordavan.callin.type.CreateCanvasTextInput
import com.nordavan.callin.type.UpdateCanvasTextInput
import com.nordavan.callin.ui.room.elements.media.create.DisplayDurationLayout
import com.nordavan.callin.ui.room.elements.media.create.VerticalAlignmentLayout
import com.nordavan.callin.util.Constants.MAX_STUDIO_TEXT_LENGTH
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddCanvasTextBottomSheet : Hilt_AddCanvasTextBottomSheet() {
    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes, and typed
     * form values survive a rotation.
     */
    private val viewModel: AddCanvasTextViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isEdit = arguments?.getBoolean(IS_EDIT_MODE) ?: false
        val canvasTextData = arguments?.getParcelable<CanvasTextData>(CANVAS_TEXT_DATA)

        // The null check on the current item makes seeding happen once: after a rotation the view
        // model already holds an item, so the argument data does not overwrite what the user has
        // edited since. In create mode, or with no data passed, the form keeps the view model's
        // own starting values.
        if (isEdit && canvasTextData != null && viewModel.getCurrentCanvasTextItem() == null) {
            viewModel.setCanvasTextData(canvasTextData)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Arguments are read inside the composable content, so every recomposition sees the bundle
        // set by newInstance. Only the id of the passed text reaches the layout; the rest of its
        // data reaches the form through the view model seeded in onCreate.
        return getBottomSheetComposeView {
            val isEdit = arguments?.getBoolean(IS_EDIT_MODE) ?: false
            val roomId = arguments?.getString(ROOM_ID)
            val shouldSaveToLibrary = arguments?.getBoolean(ADD_TO_LIBRARY) ?: false
            val canvasTextData = arguments?.getParcelable<CanvasTextData>(CANVAS_TEXT_DATA)
            AddCanvasTextLayout(
                model = viewModel,
                canvasTextId = canvasTextData?.id,
                roomId = roomId,
                isEditMode = isEdit,
                shouldSaveToLibrary = shouldSaveToLibrary
            ) { title, description ->
                showInfoSheet(title, description)
            }
        }
    }

    /**
     * Back press or a tap outside the sheet cancels the dialog; the caller still gets a DISMISS
     * action instead of no result at all.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setResult(action = AddCanvasTextActions.DISMISS)
    }

    @Composable
    private fun AddCanvasTextLayout(
        model: AddCanvasTextViewModel,
        canvasTextId: String?,
        roomId: String?,
        isEditMode: Boolean,
        shouldSaveToLibrary: Boolean,
        showInfoSheet: (String, String) -> Unit
    ) {
        // The title resource follows the mode: edit_text when editing, create_new_text otherwise.
        BottomSheetLayout(
            onDismissRequest = {
                setResult(action = AddCanvasTextActions.DISMISS)
            },
            showCloseIcon = false,
            title = stringResource(
                id = if (isEditMode) R.string.edit_text else R.string.create_new_text
            ),
            showDragHandle = true,
        ) {
            Column(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = CallinTheme.dimensions.paddingLarge)
            ) {
                // Both responses start as Resource.Empty, so no branch below fires until the view
                // model emits a real result.
                val createCanvasTextResponse by model.createCanvasTextResponse.collectAsStateLifecycleAware(Resource.Empty)
                val updateCanvasTextResponse by model.updateCanvasTextResponse.collectAsStateLifecycleAware(Resource.Empty)
                val text by model.text
                val verticalAlignment by model.verticalAlignment
                val backgroundEnabled by model.backgroundEnabled
                val tickerEnabled by model.tickerEnabled
                val disappearing by model.disappearing
                val displayDuration by model.displayDuration
                val displayDurationMetric by model.displayDurationMetric
                val isSaved by model.isSaved
                val valuesUpdated by model.valuesUpdated

                // Copied into a local val so the smart cast to Success or ErrorUIText works; a
                // delegated property cannot be smart cast.
                val createCanvasTextResource = createCanvasTextResponse
                if (createCanvasTextResource is Resource.Success) {
                    val textData = createCanvasTextResource.data?.toCanvasTextData()
                    setResult(
                        action = AddCanvasTextActions.ADD_TEXT_SUCCESS,
                        canvasTextData = textData
                    )
                    // Clearing the response resets it so this branch is not taken again on the
                    // next recomposition. Without it the same success would be reported more than
                    // once.
                    model.clearCreateCanvasTextResponse()
                } else if (createCanvasTextResource is Resource.ErrorUIText) {
                    setResult(
                        action = AddCanvasTextActions.ERROR,
                        errorUIText = createCanvasTextResource.uiText
                    )
                    model.clearCreateCanvasTextResponse()
                }

                val updateCanvasTextResource = updateCanvasTextResponse
                if (updateCanvasTextResource is Resource.Success) {
                    // Success may carry null data; the result then holds a null CanvasTextData
                    // with action UPDATE_TEXT_SUCCESS, and the receiver has to handle that case.
                    val textData = updateCanvasTextResource.data?.toCanvasTextData()
                    setResult(
                        action = AddCanvasTextActions.UPDATE_TEXT_SUCCESS,
                        canvasTextData = textData
                    )
                    model.clearUpdateCanvasTextResponse()
                } else if (updateCanvasTextResource is Resource.ErrorUIText) {
                    setResult(
                        action = AddCanvasTextActions.ERROR,
                        errorUIText = updateCanvasTextResource.uiText
                    )
                    model.clearUpdateCanvasTextResponse()
                }

                TextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = text,
                    onValueChange = {
                        if (it.text.length <= MAX_STUDIO_TEXT_LENGTH) {
                            model.setText(it)
                        }
                    },
                    labelText = stringResource(id = R.string.text),
                    placeholderText = stringResource(id = R.string.text_hint),
                    singleLine = true,
                    maxCharacters = MAX_STUDIO_TEXT_LENGTH,
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next,
                    )
                )

                VerticalAlignmentLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = CallinTheme.dimensions.paddingLarge),
                    verticalAlignment = verticalAlignment,
                    onSelectionChange =  {
                        model.setVerticalAlignment(it)
                    }
                )

                ToggleRow(
                    modifier = Modifier
                        .padding(top = CallinTheme.dimensions.paddingDefault),
                    text = stringResource(R.string.add_text_background_label),
                    description = stringResource(R.string.add_text_background_desc),
                    checked = backgroundEnabled,
                    onCheckedChanged = {
                        model.setBackgroundEnabled(it)
                    }
                )

                ToggleRow(
                    modifier = Modifier
                        .padding(top = CallinTheme.dimensions.paddingDefault),
                    text = stringResource(R.string.add_text_ticker_label),
                    description = stringResource(R.string.add_text_ticker_desc),
                    checked = tickerEnabled,
                    onCheckedChanged = {
                        model.setTickerEnabled(it)
                    }
                )

                DisplayDurationLayout(
                    modifier = Modifier
                        .padding(top = CallinTheme.dimensions.paddingDefault),
                    disappearingTextDescription = stringResource(R.string.disappearing_text_desc),
                    disappearing = disappearing,
                    displayDurationMetric = displayDurationMetric,
                    displayDuration = displayDuration,
                    onDisappearingChange = {
                        model.setDisappearing(it)
                    },
                    onDisplayDurationMetricChange = {
                        model.setDisplayDurationMetric(it)
                    },
                    onDisplayDurationChange = {
                        model.setDisplayDuration(it)
                    },
                )

                // The save-to-library toggle appears only when creating a text outside library
                // mode. In library mode the item is always saved (see isLibraryItem below), and
                // editing never sends isSaved.
                if (!shouldSaveToLibrary && !isEditMode) {
                    val savedTextTitle = stringResource(R.string.saved_texts)
                    val savedTextDescription = stringResource(R.string.saved_texts_info)

                    ToggleRowTransparent(
                        modifier = Modifier
                            .padding(top = CallinTheme.dimensions.paddingLarge),
                        text = stringResource(R.string.save_to_library),
                        checked = isSaved,
                        onCheckedChanged = {
                            model.setIsSaved(it)
                        },
                        showInfoSheet = {
                            showInfoSheet(
                                savedTextTitle,
                                savedTextDescription
                            )
                        },
                    )
                }

                if (isEditMode) {
                    // Only the update response drives the spinner here; the create response is not
                    // read by this branch.
                    val isLoading = updateCanvasTextResponse.isLoading()
                    // Save needs a change, non-blank text, and a duration whenever disappearing is
                    // on. For example, with valuesUpdated true, text "Hi", disappearing on and an
                    // empty duration, the button stays disabled until a duration is typed.
                    val isEnabled = valuesUpdated && text.text.isNotBlank() && (!disappearing || displayDuration.text.isNotBlank())
                    Button(
                        modifier = Modifier
                            .padding(
                                top = CallinTheme.dimensions.paddingLarge,
                                bottom = 40.dp
                            )
                            .fillMaxWidth(),
                        text = stringResource(R.string.save),
                        loading = isLoading,
                        enabled = isEnabled,
                        buttonSize = ButtonSize.MEDIUM,
                        onClick = {
                            if (canvasTextId != null) {
                                // Trims the input and maps a blank value to null before parsing,
                                // so "  " becomes null instead of being parsed.
                                val cleanedDuration =
                                    displayDuration.text.trim().takeIf { it.isNotBlank() }
                                        ?.toDouble()

                                // Minutes are converted to seconds
                                val updatedDuration =
                                    if (disappearing && cleanedDuration != null) {
                                        // For example, "2" with MIN becomes 120.0 seconds; with
                                        // any other metric 2.0 is sent unchanged. When
                                        // disappearing is off, any typed duration is ignored and
                                        // the result is null.
                                        if (displayDurationMetric == Utility.DisplayDurationMetric.MIN) {
                                            cleanedDuration * 60
                                        } else {
                                            cleanedDuration
                                        }
                                    } else {
                                        null
                                    }

                                // Every field is wrapped in Optional.present, so each one is sent
                                // even if unchanged. A null duration goes out as an explicit null,
                                // not an omitted field.
                                model.updateCanvasText(
                                    canvasTextId = canvasTextId,
                                    input = UpdateCanvasTextInput(
                                        content = Optional.present(text.text.trim()),
                                        verticalAlignment = Optional.present(verticalAlignment.toCanvasOverlayAlignment()),
                                        isMarquee = Optional.present(tickerEnabled),
                                        hasBackground = Optional.present(backgroundEnabled),
                                        durationSec = Optional.present(updatedDuration)
                                    )
                                )
                            }
                        }
                    )
                } else {
                    // Create mode mirrors the edit branch but reads the create response for its
                    // spinner and does not require valuesUpdated.
                    val isLoading = createCanvasTextResponse.isLoading()
                    // The label names the action: add_to_library in library mode, create_text
                    // otherwise.
                    val textButtonTitle = stringResource(
                        id = if (shouldSaveToLibrary) R.string.add_to_library else R.string.create_text
                    )
                    // Same rule as in edit mode minus the change check: non-blank text, and a
                    // duration whenever disappearing is on.
                    val isEnabled = text.text.isNotBlank() && (!disappearing || displayDuration.text.isNotBlank())

                    Button(
                        modifier = Modifier
                            .padding(
                                top = CallinTheme.dimensions.paddingLarge,
                                bottom = 40.dp
                            )
                            .fillMaxWidth(),
                        text = textButtonTitle,
                        loading = isLoading,
                        enabled = isEnabled,
                        buttonSize = ButtonSize.MEDIUM,
                        onClick = {
                            val cleanedDuration =
                                displayDuration.text.trim().takeIf { it.isNotBlank() }?.toDouble()

                            // Minutes are converted to seconds
                            val updatedDuration =
                                if (disappearing && cleanedDuration != null) {
                                    // Same conversion as in edit mode: "1.5" with MIN gives 90.0
                                    // seconds, while disappearing off gives null.
                                    if (displayDurationMetric == Utility.DisplayDurationMetric.MIN) {
                                        cleanedDuration * 60
                                    } else {
                                        cleanedDuration
                                    }
                                } else {
                                    null
                                }

                            val isLibraryItem = if (shouldSaveToLibrary) {
                                // Library mode forces the item into the library whatever the
                                // hidden isSaved toggle holds; otherwise the user's toggle
                                // decides.
                                true
                            } else {
                                isSaved
                            }

                            model.createCanvasText(
                                input = CreateCanvasTextInput(
                                    content = text.text.trim(),
                                    verticalAlignment = verticalAlignment.toCanvasOverlayAlignment(),
                                    isMarquee = tickerEnabled,
                                    hasBackground = backgroundEnabled,
                                    durationSec = Optional.present(updatedDuration),
                                    isSaved = isLibraryItem,
                                    roomId = Optional.presentIfNotNull(roomId)
                                )
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Single exit point for the sheet. The bundle always holds all three keys, and the unused ones
     * are null: a DISMISS carries neither data nor error.
     */
    private fun setResult(
        action: AddCanvasTextActions,
        canvasTextData: CanvasTextData? = null,
        errorUIText: UIText? = null
    ) {
        // The "request_key" literal must match the one written in newInstance. If the key is
        // missing, no result is sent but the sheet still closes.
        arguments?.getString("request_key")?.let { requestKey ->
            setFragmentResult(
                requestKey,
                bundleOf(
                    ADD_CANVAS_TEXT_ACTION to action,
                    CANVAS_TEXT_DATA to canvasTextData,
                    ERROR to errorUIText
                )
            )
        }
        // Called after publishing, so the listener gets the result whatever the action, and the
        // sheet never stays open after a success or error.
        dismiss()
    }

    companion object {
        /**
         * Builds the sheet with its arguments bundle only. Showing it is left to the caller, and
         * the result arrives on a listener registered for requestKey.
         */
        fun newInstance(
            requestKey: String,
            editMode: Boolean,
            canvasTextData: CanvasTextData? = null,
            roomId: String? = null,
            shouldSaveToLibrary: Boolean? = false
        ): AddCanvasTextBottomSheet {
            // shouldSaveToLibrary may be null; Bundle.getBoolean returns its default for a null
            // entry, so the sheet reads a null flag as false, the same as create mode without
            // library saving.
            val bundle = bundleOf(
                "request_key" to requestKey,
                IS_EDIT_MODE to editMode,
                CANVAS_TEXT_DATA to canvasTextData,
                ROOM_ID to roomId,
                ADD_TO_LIBRARY to shouldSaveToLibrary
            )
            // Arguments go on through the bundle, not a constructor, so the fragment can be
            // rebuilt with the same values after process death or rotation.
            return AddCanvasTextBottomSheet().apply {
                arguments = bundle
            }
        }

        /**
         * Convenience wrapper around newInstance that also shows the sheet under the given tag and
         * returns it, so a caller can keep a reference.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            editMode: Boolean,
            canvasTextData: CanvasTextData? = null,
            roomId: String? = null,
            shouldSaveToLibrary: Boolean? = false,
            tag: String = "AddCanvasTextBottomSheet",
        ): AddCanvasTextBottomSheet {
            val addCanvasTextBottomSheet = newInstance(
                requestKey = requestKey,
                editMode = editMode,
                canvasTextData = canvasTextData,
                roomId = roomId,
                shouldSaveToLibrary = shouldSaveToLibrary
            )
            addCanvasTextBottomSheet.show(fragmentManager, tag)
            return addCanvasTextBottomSheet
        }

        /**
         * Argument and result keys shared by the caller, newInstance and the receiver.
         * IS_EDIT_MODE, ROOM_ID and ADD_TO_LIBRARY are inputs only, while CANVAS_TEXT_DATA is used
         * both ways: the existing text goes in and the saved text comes back.
         */
        const val IS_EDIT_MODE = "is_edit_mode"
        const val CANVAS_TEXT_DATA = "canvas_text_data"
        /**
         * Result key for the AddCanvasTextActions value saying which way the sheet closed.
         */
        const val ADD_CANVAS_TEXT_ACTION = "add_canvas_text_action"
        /**
         * Result key for the UIText error; it is filled only when the action is ERROR.
         */
        const val ERROR = "error"
        const val ROOM_ID = "room_id"
        const val ADD_TO_LIBRARY = "add_to_library"
    }
}

/*
 * Shows a bottom sheet, drawn with Compose, in which the user writes feedback text next to a
 * read-only star rating and sends both through an activity-scoped FeedbackViewModel.
 * showBottomSheet or newInstance puts the request key and rating into the fragment arguments, and
 * onCreateView reads the rating back to build FeedbackLayout. Edits go to model.setDescription,
 * and the button calls giveFeedback. The sheet collects feedbackResponse and closes itself on
 * success. Every close path shown calls clearData, because the view model outlives the sheet.
 */
package com.nordavan.callin.ui.feedback

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.textfield.TextField
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.util.collectAsStateLifecycleAware
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedbackBottomSheet : Hilt_FeedbackBottomSheet() {

    /**
     * The view model is scoped to the host activity, so its description and response stay after
     * this sheet is gone. This is why onCancel, onDismissRequest and the success path all call
     * clearData.
     */
    private val viewModel: FeedbackViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass result is not used; the view returned is the one built by
        // getBottomSheetComposeView.
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            // If the arguments are missing, the rating falls back to 0, and all five stars are
            // drawn as outlines.
            FeedbackLayout(model = viewModel, rating = arguments?.getInt(RATING) ?: 0)
        }
    }

    /**
     * Runs when the dialog is cancelled, for example by a back press or an outside tap, so it
     * needs its own clearData call separate from onDismissRequest.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.clearData()
    }

    @Composable
    private fun FeedbackLayout(
        model: FeedbackViewModel,
        rating: Int,
    ) {
        BottomSheetLayout(
            onDismissRequest = {
                model.clearData()
                dismiss()
            },
            title = stringResource(R.string.give_feedback),
            showDragHandle = false,
        ) {
            // The interop connection lets this Compose scroll take part in nested scrolling with
            // the sheet's view-based parent. The long 12-line field can then scroll without
            // fighting the sheet's drag.
            Column(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Reading the state's value here makes the layout recompose on every edit, which
                // keeps the counter and the button's enabled check current.
                val description = model.description.value

                // Starts as Resource.Empty until the flow emits. Collection follows the lifecycle,
                // so no updates arrive while the sheet is stopped.
                val response =
                    model.feedbackResponse.collectAsStateLifecycleAware(Resource.Empty).value

                // Close the sheet once the feedback has been sent successfully
                LaunchedEffect(response) {
                    // Re-runs whenever a different response arrives. Only Success closes the
                    // sheet; loading, error and empty states leave it open so the user can retry.
                    when (response) {
                        is Resource.Success -> {
                            model.clearData()
                            dismiss()
                        }

                        else -> {}
                    }
                }

                TextField(
                    modifier = Modifier
                        .padding(
                            start = CallinTheme.dimensions.paddingLarge,
                            end = CallinTheme.dimensions.paddingLarge,
                            top = CallinTheme.dimensions.paddingLarge
                        )
                        .fillMaxWidth(),
                    value = description,
                    onValueChange = { model.setDescription(it) },
                    maxLines = 12,
                    minLines = 12,
                    minCharacters = MIN_FEEDBACK_LENGTH,
                    maxCharacters = MAX_FEEDBACK_LENGTH,
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done,
                    ),
                    singleLine = false,
                    showCounter = true,
                )

                Row(
                    modifier = Modifier
                        .padding(
                            start = CallinTheme.dimensions.paddingLarge,
                            top = 40.dp,
                            end = CallinTheme.dimensions.paddingLarge
                        ),
                    horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Fills the stars up to the rating. For rating 3, stars 1 to 3 use
                    // ic_star_fill and stars 4 and 5 use ic_star. A rating of 5 or more fills all
                    // five, and 0 or less fills none.
                    for (x in 1..5) {
                        IconWithResource(
                            icon = if (rating >= x) R.drawable.ic_star_fill else R.drawable.ic_star,
                            modifier = Modifier.size(16.dp),
                            tint = CallinTheme.colors.ocean,
                        )
                    }
                }

                // The enabled check measures the trimmed text, but onClick sends description.text
                // as typed. For example, "  hi  " trims to 2 characters, which is below 5, so the
                // button is disabled. The spinner follows response.isLoading().
                Button(
                    text = stringResource(R.string.give_feedback),
                    onClick = {
                        model.giveFeedback(
                            feedback = description.text,
                            rating = rating,
                        )
                    },
                    enabled = description.text.trim().length in MIN_FEEDBACK_LENGTH..MAX_FEEDBACK_LENGTH,
                    loading = response.isLoading(),
                    modifier = Modifier
                        .padding(vertical = 40.dp, horizontal = CallinTheme.dimensions.paddingLarge)
                        .fillMaxWidth(),
                    buttonSize = ButtonSize.MEDIUM,
                )
            }
        }
    }

    companion object {
        /**
         * These bounds are used both by the TextField limits and by the button's enabled range, so
         * changing one changes both.
         */
        private const val MIN_FEEDBACK_LENGTH = 5
        private const val MAX_FEEDBACK_LENGTH = 5000
        private const val RATING = "rating"

        /**
         * Builds the sheet through newInstance, shows it under the given tag, and returns the
         * instance so the caller can keep a reference to it.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            rating: Int,
            tag: String = "FeedbackBottomSheet",
        ): FeedbackBottomSheet {
            val bottomSheet = newInstance(
                requestKey = requestKey,
                rating = rating,
            )
            bottomSheet.show(fragmentManager, tag)
            return bottomSheet
        }

        /**
         * Passing values through the arguments bundle, not through constructor parameters, lets
         * them survive when the system recreates the fragment. onCreateView reads only the RATING
         * entry back.
         */
        fun newInstance(
            requestKey: String,
            rating: Int,
        ): FeedbackBottomSheet {
            return FeedbackBottomSheet().apply {
                arguments = bundleOf(
                    "request_key" to requestKey,
                    RATING to rating,
                )
            }
        }
    }
}

/*
 * Shows a Compose bottom sheet asking the user to confirm deleting a template, and reports the
 * choice through the fragment result API. showBottomSheet builds the sheet with newInstance, which
 * stores the request key, the template and its index in the arguments. onCreateView reads the
 * template and index back and draws the confirmation layout only when both are present. Confirming
 * sends DELETE_TEMPLATE with that same template and index under the request key, then dismisses
 * the sheet. Cancelling or dismissing the sheet closes it without sending a result.
 */
package com.nordavan.callin.ui.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.ConfirmationWithVerticalButtonsBottomSheetLayout
import com.nordavan.callin.models.TemplateData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteTemplateBottomSheet : Hilt_DeleteTemplateBottomSheet() {

    // The view from super is discarded; the sheet content is the compose view
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = super.onCreateView(inflater, container, savedInstanceState).let {
        getBottomSheetComposeView {
            val templateData = arguments?.getParcelable<TemplateData>(TEMPLATE_DATA)
            val templateIndex = arguments?.getInt(TEMPLATE_INDEX)
            // getInt returns 0 when the key is absent, so templateIndex is null only when
            // arguments is null, and in that case nothing is drawn.
            if (templateData == null || templateIndex == null)
                return@getBottomSheetComposeView

            DeleteTemplateLayout(templateData, templateIndex)
        }
    }

    @Composable
    private fun DeleteTemplateLayout(
        templateData: TemplateData,
        templateIndex: Int
    ) {
        val title = stringResource(id = R.string.delete_template_title)
        val confirmButton = stringResource(id = R.string.delete)

        // The dismiss-only callbacks are keyed on the fragment alone, so each recomposition reuses
        // the same lambda instance.
        val onDismiss = remember(this) {
            { dismiss() }
        }

        // This callback is also keyed on the template and the index, so if either changes, a new
        // lambda is built instead of one holding the old values.
        val confirm = remember(this, templateData, templateIndex) {
            { setResult(DeleteTemplateActions.DELETE_TEMPLATE, templateData, templateIndex) }
        }

        val cancel = remember(this) {
            { dismiss() }
        }

        ConfirmationWithVerticalButtonsBottomSheetLayout(
            onDismissRequest = onDismiss,
            title = title,
            positiveButtonText = confirmButton,
            onPositiveButtonClick = confirm,
            onNegativeButtonClick = cancel
        )
    }

    private fun setResult(
        action: DeleteTemplateActions,
        templateData: TemplateData,
        templateIndex: Int
    ) {
        // The key is read with the same literal that newInstance writes. If it is missing, no
        // result is sent, but the sheet is still dismissed.
        val requestKey = arguments?.getString("request_key")

        requestKey?.let {
            setFragmentResult(
                it, bundleOf(
                    DELETE_TEMPLATE_ACTION to action,
                    TEMPLATE_DATA to templateData,
                    TEMPLATE_INDEX to templateIndex
                )
            )
        }

        dismiss()
    }

    companion object {
        /**
         * These are the bundle keys that the result listener reads. bundleOf stores the action
         * enum as a Serializable and TemplateData as a Parcelable.
         */
        const val DELETE_TEMPLATE_ACTION: String = "delete_template_action"
        const val TEMPLATE_DATA: String = "template_data"
        const val TEMPLATE_INDEX: String = "template_index"

        fun newInstance(
            requestKey: String, templateData: TemplateData, templateIndex: Int
        ): DeleteTemplateBottomSheet =
            DeleteTemplateBottomSheet().apply {
                arguments = bundleOf(
                    "request_key" to requestKey, TEMPLATE_DATA to templateData, TEMPLATE_INDEX to templateIndex
                )
            }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            templateData: TemplateData,
            templateIndex: Int,
            tag: String = "DeleteTemplateBottomSheet"
        ): DeleteTemplateBottomSheet = newInstance(requestKey, templateData, templateIndex)
            .also { it.show(fragmentManager, tag) }
    }
}

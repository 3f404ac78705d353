/*
 * Base for bottom sheet dialogs that open fully expanded, with their height capped 64dp below the
 * screen height. It also sends a local dismiss broadcast when the sheet is cancelled or dismissed.
 * Image/GIF picker sheets are launched as child fragments under a shared request key. Their
 * results come back through the listener registered in onCreate and are routed to the overridable
 * success and error callbacks. Compose content is hosted through a helper that applies the app
 * theme.
 */
package com.nordavan.callin.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.AspectRatio
import com.nordavan.callin.compose.common.bottomsheet.InfoBottomSheet
import com.nordavan.callin.compose.common.bottomsheet.PickImageGifActions
import com.nordavan.callin.compose.common.bottomsheet.PickImageGifBottomSheet
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.dpToPx
import com.nordavan.callin.util.hideKeyboard

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Action of the local broadcast sent from both onCancel and onDismiss; receivers listen
         * for this string.
         */
        const val DISMISS_BROADCAST = "bottom_sheet_dismiss_broadcast"
    }

    /**
     * Request key shared by launchImageGifPicker and the listener in onCreate; both must use the
     * same value or picker results are never delivered.
     */
    private val pickImageGifSheetKey = "pick_image_gif_sheet_key"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so results are only delivered while it
        // is at least started. The bundle is read through the keys "pick_image_gif_action",
        // "selected_uri" and "error".
        childFragmentManager.setFragmentResultListener(
            pickImageGifSheetKey,
            this
        ) { _, result ->
            val action =
                result.getSerializable("pick_image_gif_action") as PickImageGifActions?
            val selectedUri =
                result.getParcelable<Uri>("selected_uri")
            val error = result.getString("error")

            // A SUCCESS without a uri, an ERROR without a message, and a missing action all fall
            // through without any callback.
            when (action) {
                PickImageGifActions.SUCCESS -> {
                    selectedUri?.let { onImagePickerSuccess(it) }
                }
                PickImageGifActions.ERROR -> {
                    error?.let { onImagePickerError(selectedUri, it) }
                }
                else -> {}
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Makes the dialog window fill the screen so the sheet's own max height limits it.
        dialog?.window?.setLayout(
            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_PARENT,
            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_PARENT,
        )

        (view?.parent as? View)?.let {
            // The fragment view's parent is the sheet container that carries the
            // BottomSheetBehavior.
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // With collapse skipped, dragging down goes straight from expanded to hidden.
            bottomSheetBehavior.skipCollapsed = true
            context?.let { context ->
                val height = it.resources.displayMetrics.heightPixels - context.dpToPx(64)
                // For example, with heightPixels of 2000 and dpToPx(64) returning 192, the sheet
                // is capped at 1808 pixels.
                bottomSheetBehavior.maxHeight = height
            }
        }
    }

    override fun getTheme() = R.style.BaseBottomSheetDialog

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Skipped when the fragment is no longer attached and context is null.
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .sendBroadcast(Intent(DISMISS_BROADCAST))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .sendBroadcast(Intent(DISMISS_BROADCAST))
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * No-op defaults; subclasses override them to receive the picked uri or the error text from
     * the picker result.
     */
    open fun onImagePickerSuccess(uri: Uri){ }
    open fun onImagePickerError(uri: Uri?, error: String){ }

    protected fun getBottomSheetComposeView(content: @Composable () -> Unit): View {
        return ComposeView(
            requireContext()
        ).apply {
            // Disposes the composition when the lifecycle of the hosting view tree is destroyed,
            // not when the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                CallinTheme {
                    content.invoke()
                }
            }
        }
    }

    fun showInfoSheet(title: String, description: String) {
        // Passes an empty string as the request key, so no result is expected back from the info
        // sheet.
        InfoBottomSheet.showBottomSheet(
            childFragmentManager,
            "",
            title,
            description
        )
    }

    fun launchImageGifPicker(aspectRatio: AspectRatio) {
        // The outcome arrives later through the listener registered in onCreate.
        PickImageGifBottomSheet.showBottomSheet(
            childFragmentManager,
            pickImageGifSheetKey,
            aspectRatio,
        )
    }
}

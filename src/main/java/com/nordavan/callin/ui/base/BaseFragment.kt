/*
 * Gives every fragment a shared lifecycle. When the view is created, it runs the subclass
 * refreshData and pop hooks if their flags are set, and it turns keyboard visibility into a
 * submit-button state. While the fragment is resumed, a local broadcast for a bottom-sheet
 * dismissal raises a recolor flag. The theme wrappers read that flag and clear it again through
 * refreshSystemBarsColorDone. The three compose-view builders differ only in which theme wraps the
 * content.
 */
package com.nordavan.callin.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.nordavan.callin.MainActivity
import com.nordavan.callin.compose.common.bottomsheet.InfoBottomSheet
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.compose.theme.CallinThemeVariant
import com.nordavan.callin.compose.theme.CallinThemeWithBottomNav
import com.nordavan.callin.util.hide
import com.nordavan.callin.util.resetCurrentScreenPop
import com.nordavan.callin.util.resetCurrentScreenRefresh
import com.nordavan.callin.util.shouldPop
import com.nordavan.callin.util.shouldRefreshData
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

/**
 * Base fragment that handles updating the system bars color and refreshing the data on the screen if necessary.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Raised by the dismiss broadcast and lowered by the theme's done callback, so each dismissal
     * gives the theme one true value to react to.
     */
    private val _refreshSystemBarsColor = mutableStateOf(false)
    protected val refreshSystemBarsColor = _refreshSystemBarsColor.hide()

    /**
     * Kept so the listener registered for this view can be removed in onDestroyView; each view
     * recreation replaces it with a new one.
     */
    private var keyboardVisibilityEventUnregistrar: Unregistrar? = null

    /**
     * Starts true so the button is shown before any keyboard event arrives.
     */
    private val _showSubmitButton = mutableStateOf(true)
    protected val showSubmitButton = _showSubmitButton.hide()

    /**
     * Null while the fragment is detached or hosted by another activity type, so callers must
     * handle null.
     */
    protected val mainActivity: MainActivity? get() = activity as? MainActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is nullable, and comparing with true treats null as no refresh; the refresh
        // runs before the flag is reset.
        if (shouldRefreshData() == true) {
            refreshData()
            resetCurrentScreenRefresh()
        }
        // The flag is cleared before pop() is called, so the subclass hook already sees it reset.
        if (shouldPop() == true) {
            resetCurrentScreenPop()
            pop()
        }

        // The submit button is hidden while the soft keyboard is open
        keyboardVisibilityEventUnregistrar =
            KeyboardVisibilityEvent.registerEventListener(
                activity,
                object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        setShowSubmitButton(!isOpen)
                    }
                })
    }

    override fun onResume() {
        super.onResume()

        // Registered here and removed in onPause, so only dismissals that happen while the
        // fragment is resumed raise the recolor flag.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(
                bottomSheetDialogDismissReceiver,
                IntentFilter("bottom_sheet_dismiss_broadcast")
            )
    }

    override fun onPause() {
        super.onPause()

        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(bottomSheetDialogDismissReceiver)
    }

    /**
     * Only called by the keyboard listener, with the inverse of the open state: keyboard open
     * gives false.
     */
    private fun setShowSubmitButton(show: Boolean) {
        _showSubmitButton.value = show
    }

    open fun refreshData() {}

    open fun pop() {}

    /**
     * Ignores its context and intent; any broadcast matching the filter just raises the flag.
     */
    private val bottomSheetDialogDismissReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            refreshSystemBarsColor()
        }
    }

    private fun refreshSystemBarsColor() {
        _refreshSystemBarsColor.value = true
    }

    /**
     * Passed to every theme wrapper as the done callback. Without the reset the state would stay
     * true, and setting true again on a later dismissal would not change the value, so no new
     * recolor would be triggered.
     */
    protected fun refreshSystemBarsColorDone() {
        _refreshSystemBarsColor.value = false
    }

    /**
     * Builds a new ComposeView on every call from requireContext, so it must be called while the
     * fragment is attached. The content is wrapped in CallinTheme with the current flag and the
     * done callback.
     */
    fun getFragmentComposeView(content: @Composable () -> Unit): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CallinTheme(
                    refreshSystemBarsColor = refreshSystemBarsColor.value,
                    onRefreshSystemBarsColorDone = { refreshSystemBarsColorDone() }
                ) {
                    content()
                }
            }
        }
    }

    /**
     * Same as getFragmentComposeView but wrapped in CallinThemeWithBottomNav.
     */
    fun getFragmentComposeViewWithBottomNav(content: @Composable () -> Unit): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CallinThemeWithBottomNav(
                    refreshSystemBarsColor = refreshSystemBarsColor.value,
                    onRefreshSystemBarsColorDone = { refreshSystemBarsColorDone() }
                ) {
                    content()
                }
            }
        }
    }

    /**
     * Same as getFragmentComposeView but wrapped in CallinThemeVariant.
     */
    fun getFragmentComposeViewVariant(content: @Composable () -> Unit): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CallinThemeVariant(
                    refreshSystemBarsColor = refreshSystemBarsColor.value,
                    onRefreshSystemBarsColorDone = { refreshSystemBarsColorDone() }
                ) {
                    content()
                }
            }
        }
    }

    /**
     * Shown through childFragmentManager, so the sheet belongs to this fragment rather than the
     * activity.
     */
    fun showInfoSheet(title: String, description: String) {
        InfoBottomSheet.showBottomSheet(
            childFragmentManager,
            "",
            title,
            description,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Null if onViewCreated never ran for this view, hence the optional call.
        keyboardVisibilityEventUnregistrar?.unregister()
    }
}

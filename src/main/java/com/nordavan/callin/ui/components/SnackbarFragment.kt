/*
 * Builds a demo screen for trying out snackbars. The user picks a type from a dropdown and, for
 * every type except LOADING, an action style from radio buttons; pressing the button shows a
 * snackbar built from those choices. All choices live in remembered state inside SnackbarLayout,
 * and the message text is worked out again from type and action on every composition. One
 * remembered SnackbarHostState is shared by the scaffold's host, the show button and the
 * SnackBarInfo that the button builds.
 */
package com.nordavan.callin.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.RadioButtonWithLabel
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.snackbar.SnackBarInfo
import com.nordavan.callin.compose.common.snackbar.SnackbarAction
import com.nordavan.callin.compose.common.snackbar.SnackbarHost
import com.nordavan.callin.compose.common.snackbar.SnackbarType
import com.nordavan.callin.compose.common.textfield.TextField
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.capitalize
import java.util.Locale
import kotlinx.coroutines.launch

class SnackbarFragment : Fragment() {

    /**
     * Returns a ComposeView instead of inflating a layout. The NavController is taken from that
     * view, so it resolves only once the view is attached under a navigation host.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CallinTheme {
                SnackbarLayout(findNavController())
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
private fun SnackbarLayout(
    controller: NavController,
) {

    // Remembered so the same host state survives recomposition. The host slot draws from it and
    // the button below pushes snackbars onto it.
    val snackbarHostState = remember { SnackbarHostState() }

    ScaffoldLayout(
        title = "Notifications",
        showBackIcon = true,
        onNavigationIconClick = { controller.popBackStack() },
        snackbarHost = {SnackbarHost(snackbarHostState = snackbarHostState)},
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(it)
                    .padding(vertical = CallinTheme.dimensions.paddingDefault),
            ) {
                // The initial text lasts only until the when block below runs, because that block
                // overwrites title on every composition.
                val title = remember { mutableStateOf("Auto dismiss general notification") }
                val snackbarType = remember { mutableStateOf(SnackbarType.GENERAL) }
                val snackbarAction = remember { mutableStateOf(SnackbarAction.ACTION_NONE) }
                val coroutineScope = rememberCoroutineScope()

                Spacer(modifier = Modifier.height(80.dp))

                // Works out the message from type and action. If the enum's toString gives its
                // constant name, GENERAL with ACTION_NONE yields "Auto dismiss general
                // notification" and ERROR with ACTION_CLOSE yields "Closable error notification".
                // LOADING ignores the action entirely.
                when (snackbarType.value) {
                    SnackbarType.LOADING -> {
                        title.value = "Loading message"
                    }

                    else -> {
                        val type = snackbarType.value.toString().lowercase(Locale.ROOT)
                        val action = when(snackbarAction.value) {
                            SnackbarAction.ACTION_NONE -> "Auto dismiss $type notification"
                            SnackbarAction.ACTION_CLOSE -> "Closable $type notification"
                            SnackbarAction.ACTION_BUTTON -> "${type.capitalize()} notification with action"
                        }

                        title.value = action
                    }
                }

                // Rebuilt on each composition. The keys are the menu labels, and because mapOf
                // keeps insertion order, the menu lists the types in this order.
                val typeMap = mapOf(
                    "General" to SnackbarType.GENERAL,
                    "Success" to SnackbarType.SUCCESS,
                    "Info" to SnackbarType.INFO,
                    "Error" to SnackbarType.ERROR,
                    "Loading" to SnackbarType.LOADING,
                )

                // Flipped by taps on the box, and set back to false when the menu is dismissed or
                // an item is chosen.
                val notificationDropdownExpanded = remember { mutableStateOf(false) }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = CallinTheme.dimensions.paddingDefault),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ExposedDropdownMenuBox(
                        expanded = notificationDropdownExpanded.value,
                        onExpandedChange = {
                            notificationDropdownExpanded.value = !notificationDropdownExpanded.value
                        }
                    ) {

                        // Read-only display of the current type, so the empty onValueChange has
                        // nothing to apply. menuAnchor makes this field the anchor whose width
                        // exposedDropdownSize copies, and the trailing arrow flips with the
                        // expanded flag.
                        TextField(
                            value = TextFieldValue(snackbarType.value.toString().capitalize()),
                            onValueChange = { },
                            modifier = Modifier.menuAnchor(),
                            readOnly = true,
                            labelText = "Notification Type",
                            trailingIcon = if (notificationDropdownExpanded.value) {R.drawable.ic_arrow_up} else {R.drawable.ic_arrow_down}
                        )

                        DropdownMenu(
                            expanded = notificationDropdownExpanded.value,
                            onDismissRequest = { notificationDropdownExpanded.value = false },
                            modifier = Modifier
                                .background(CallinTheme.colors.background)
                                .exposedDropdownSize()
                        ) {
                            // Each entry becomes one item. Its onClick looks the label up again in
                            // typeMap, which always succeeds because the key came from the map,
                            // then sets the type and closes the menu.
                            for (options in typeMap) {
                                DropdownMenuItem(
                                    text = {
                                        Text(
                                            text = options.key,
                                            color = CallinTheme.colors.onBackground,
                                            style = CallinTheme.typography.mini
                                        )
                                    },
                                    onClick = {
                                        typeMap[options.key]?.let { type -> snackbarType.value = type }
                                        notificationDropdownExpanded.value = false
                                    }
                                )
                            }
                        }
                    }
                }

                // The action radios are hidden for LOADING, but snackbarAction keeps its last
                // value and is still passed to SnackBarInfo.
                if (snackbarType.value != SnackbarType.LOADING) {
                    FlowRow(
                        modifier = Modifier
                            .padding(top = CallinTheme.dimensions.paddingSmall),
                        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // Each radio is selected when the shared action state equals its value.
                        // Clicking it writes that value, which also changes the title worked out
                        // above.
                        RadioButtonWithLabel(
                            selected = snackbarAction.value == SnackbarAction.ACTION_NONE,
                            onClick = {
                                snackbarAction.value = SnackbarAction.ACTION_NONE
                            },
                            text = "Action None",
                        )

                        RadioButtonWithLabel(
                            selected = snackbarAction.value == SnackbarAction.ACTION_BUTTON,
                            onClick = {
                                snackbarAction.value = SnackbarAction.ACTION_BUTTON
                            },
                            text = "Action Button",
                        )

                        RadioButtonWithLabel(
                            selected = snackbarAction.value == SnackbarAction.ACTION_CLOSE,
                            onClick = {
                                snackbarAction.value = SnackbarAction.ACTION_CLOSE
                            },
                            text = "Action Close",
                        )
                    }
                }

                Separator(
                    modifier = Modifier.padding(vertical = CallinTheme.dimensions.paddingDefault)
                )

                // Read here because LocalContext.current can only be used during composition, not
                // inside the Toast callbacks below.
                val context = LocalContext.current
                // Fixed at 0.75 and passed as the state object itself. Nothing on this screen
                // changes it.
                val progress = remember { mutableStateOf(0.75f) }
                // Dismisses any visible snackbar before launching the new one. showSnackbar
                // suspends until its snackbar is dismissed, and later calls wait their turn, so
                // without the dismiss a second press would wait for the first snackbar to go away.
                // The launch uses the remembered scope, so the call is cancelled if this layout
                // leaves the composition.
                Button(
                    text = "Show Notification",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onClick = {
                        snackbarHostState.currentSnackbarData?.dismiss()

                        coroutineScope.launch {
                            // Type, action and title are read when the coroutine runs, so the
                            // snackbar reflects the choices at click time. Selections made
                            // afterwards don't change a snackbar that is already showing.
                            snackbarHostState.showSnackbar(
                                visuals = SnackBarInfo(
                                    type = snackbarType.value,
                                    action = snackbarAction.value,
                                    snackbarHostState = snackbarHostState,
                                    primaryActionCallback = {
                                        Toast.makeText(context, "Action Button Clicked", Toast.LENGTH_SHORT).show()
                                    },
                                    closeActionCallback = {
                                        Toast.makeText(context, "Action Close Clicked", Toast.LENGTH_SHORT).show()
                                    },
                                    progress = progress,
                                    message = title.value,
                                    actionLabel = "Button"
                                )
                            )
                        }
                    },
                    buttonSize = ButtonSize.LARGE,
                )
            }
        },
    )
}

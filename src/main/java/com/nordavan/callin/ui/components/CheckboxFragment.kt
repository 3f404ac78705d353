/*
 * Hosts a Compose screen in a Fragment that shows one checkbox with an enabled switch.
 * onCreateView returns a ComposeView whose content wraps CheckboxLayout in the app theme.
 * CheckboxLayout puts CheckboxFragmentContent in a scaffold whose back icon pops the navigation
 * back stack. The enabled and checked values live only in the composition.
 */
package com.nordavan.callin.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.nordavan.callin.compose.common.RadioButtonWithLabel
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.checkbox.Checkbox
import com.nordavan.callin.compose.theme.CallinTheme

class CheckboxFragment : Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CallinTheme {
                // With the androidx.navigation import, this call resolves on the ComposeView and
                // searches its ancestors for a NavController. Composition starts once the view is
                // attached to a window, so the host's view hierarchy is in place by then.
                CheckboxLayout(findNavController())
            }
        }
    }
}

@Composable
private fun CheckboxLayout(controller: NavController) {
    ScaffoldLayout(
            title = "Checkbox",
            onNavigationIconClick = { controller.popBackStack() },
            content = CheckboxFragmentContent
    )
}

/**
 * Checkbox screen content: an enabled option above one checkbox.
 */
@OptIn(ExperimentalLayoutApi::class)
internal val CheckboxFragmentContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
            .padding(vertical = CallinTheme.dimensions.paddingDefault)
    ) {
        // These are created inside the Column, so both values reset whenever this content leaves
        // and re-enters composition.
        val enabled = remember { mutableStateOf(true) }
        val checked = remember { mutableStateOf(false) }

        FlowRow(horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)) {
            // The pair reads one Boolean and its negation, so exactly one of the two options shows
            // as selected.
            RadioButtonWithLabel(enabled.value, CheckboxFragmentEnableOn(enabled), "Enabled")
            RadioButtonWithLabel(!enabled.value, CheckboxFragmentEnableOff(enabled), "Disabled")
        }

        Separator(modifier = Modifier.padding(vertical = CallinTheme.dimensions.paddingDefault))

        // Nothing here resets checked when enabled changes, so the checkbox keeps its value across
        // enable switches.
        Checkbox(
            checked = checked.value,
            onCheckedChange = CheckboxFragmentCheckedChange(checked),
            modifier = Modifier.padding(horizontal = CallinTheme.dimensions.paddingDefault),
            enabled = enabled.value
        )
    }
}

/*
 * Shows two toggles, a default one and a smaller one, under a shared enabled switch.
 * ToggleFragmentContent is an object implementing the composable function type. The enabled,
 * checked and checkedSmall values are remembered in composition and passed straight to the
 * toggles. The setters at the end assign the given Boolean to the state they receive and hold
 * nothing of their own.
 */
package com.nordavan.callin.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nordavan.callin.compose.common.RadioButtonWithLabel
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.toggle.Toggle
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * Toggle screen content: an enabled option above a default and a small toggle. The state setters below
 * are the ones SetCheckedLambda and SetCheckedSmallLambda call.
 */
@OptIn(ExperimentalLayoutApi::class)
internal object ToggleFragmentContent : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(vertical = CallinTheme.dimensions.paddingDefault)
        ) {
            // One enabled value drives both toggles, while each toggle keeps its own checked
            // value, so flipping one never changes the other.
            val enabled = remember { mutableStateOf(true) }
            val checked = remember { mutableStateOf(false) }
            val checkedSmall = remember { mutableStateOf(false) }

            FlowRow(horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)) {
                // Reads enabled and its negation, so exactly one option is selected.
                RadioButtonWithLabel(enabled.value, SetEnabledTrue(enabled), "Enabled")
                RadioButtonWithLabel(!enabled.value, SetEnabledFalse(enabled), "Disabled")
            }

            Separator(modifier = Modifier.padding(vertical = CallinTheme.dimensions.paddingDefault))

            Column(modifier = Modifier.padding(horizontal = CallinTheme.dimensions.paddingDefault)) {
                // A label in the theme's mini type above the default toggle.
                Text("Toggle", color = CallinTheme.colors.onBackground, style = CallinTheme.typography.mini)
                // Uses the toggle's default size; only the small toggle below overrides it.
                Toggle(
                    checked = checked.value,
                    onCheckedChanged = SetCheckedLambda(checked),
                    modifier = Modifier.padding(vertical = CallinTheme.dimensions.paddingSmall),
                    enabled = enabled.value
                )
                Text("Toggle Small", color = CallinTheme.colors.onBackground, style = CallinTheme.typography.mini)
                // The track is 32dp wide and 18dp high, and the 14dp thumb is 4dp shorter than the
                // track.
                Toggle(
                    checked = checkedSmall.value,
                    onCheckedChanged = SetCheckedSmallLambda(checkedSmall),
                    modifier = Modifier.padding(vertical = CallinTheme.dimensions.paddingSmall),
                    enabled = enabled.value,
                    width = 32.dp,
                    height = 18.dp,
                    thumbSize = 14.dp
                )
            }
        }
    }

    /**
     * Replaces the value in the given state, and a toggle reading that state recomposes with it.
     */
    fun setChecked(checked: MutableState<Boolean>, isChecked: Boolean) {
        checked.value = isChecked
    }

    fun setCheckedSmall(checkedSmall: MutableState<Boolean>, isChecked: Boolean) {
        checkedSmall.value = isChecked
    }
}

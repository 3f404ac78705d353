/*
 * Shows a primary and a secondary slider, each bound to its own remembered value.
 * SliderFragmentContent is an object with an invoke operator, so callers use it like a composable
 * function and pass the scaffold's padding. Each slider gets its current value and a remembered
 * change callback built on its state.
 */
package com.nordavan.callin.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.nordavan.callin.compose.common.slider.SliderPrimary
import com.nordavan.callin.compose.common.slider.SliderSecondary
import com.nordavan.callin.compose.theme.CallinTheme

// Screen content showing the primary and secondary sliders.
internal object SliderFragmentContent {
    /**
     * As an operator invoke, this is what SliderFragmentContent(padding) calls, even though the
     * object is not a function type.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // verticalScroll comes before padding, so the insets and vertical padding scroll with the
        // content instead of staying fixed.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(vertical = CallinTheme.dimensions.paddingDefault)
        ) {
            // Both sliders start at the midpoint 0.5f. remember keeps the values across
            // recompositions but not across configuration changes.
            val valuePrimary = remember { mutableStateOf(0.5f) }
            val valueSecondary = remember { mutableStateOf(0.5f) }
            // Only this inner column adds horizontal padding, so the outer column still spans the
            // full width and scrolls.
            Column(modifier = Modifier.padding(horizontal = CallinTheme.dimensions.paddingDefault)) {
                // The label uses the theme's mini type and onBackground colour, with small padding
                // under it.
                Text(
                    "Slider Primary",
                    modifier = Modifier.padding(bottom = CallinTheme.dimensions.paddingSmall),
                    color = CallinTheme.colors.onBackground,
                    style = CallinTheme.typography.mini
                )
                // Keyed on valuePrimary, so one callback instance is reused across recompositions
                // instead of a new one being built each time.
                val onValuePrimaryChange = remember(valuePrimary) { SliderFragmentValuePrimaryChange(valuePrimary) }
                // The slider shows whatever valuePrimary holds at this composition.
                SliderPrimary(valuePrimary.value, onValuePrimaryChange)
                // Default padding separates the primary block from the secondary label.
                Spacer(modifier = Modifier.height(CallinTheme.dimensions.paddingDefault))
                Text(
                    "Slider Secondary",
                    modifier = Modifier.padding(bottom = CallinTheme.dimensions.paddingSmall),
                    color = CallinTheme.colors.onBackground,
                    style = CallinTheme.typography.mini
                )
                // This reuses the callback in the same way as the primary slider. The two states
                // are separate, so moving one slider never changes the other.
                val onValueSecondaryChange = remember(valueSecondary) { SliderFragmentValueSecondaryChange(valueSecondary) }
                // Shown the same way as the primary slider, from valueSecondary.
                SliderSecondary(valueSecondary.value, onValueSecondaryChange)
            }
        }
    }
}

/*
 * Supplies the app's time picker colors by passing CallinTheme palette values into Material 3's
 * own TimePickerDefaults.colors. One pattern runs through all of them: selected dial, time and
 * period parts use highlight with onHighlight content, and unselected parts use surface with
 * onSurface content.
 */
package com.nordavan.callin.compose.common.timepicker

import androidx.compose.material3.TimePickerColors
import androidx.compose.runtime.Composable
import com.nordavan.callin.compose.theme.CallinTheme

object TimePickerDefaults {

    /**
     * The Material call is fully qualified because, inside this object of the same name, an
     * unqualified TimePickerDefaults.colors() would resolve to this function and call itself. Any
     * color slot not named here keeps Material's default.
     */
    @Composable
    fun colors(): TimePickerColors = androidx.compose.material3.TimePickerDefaults.colors(
        clockDialColor = CallinTheme.colors.surface,
        selectorColor = CallinTheme.colors.highlight,
        containerColor = CallinTheme.colors.surface,
        periodSelectorBorderColor = CallinTheme.colors.highlight,
        clockDialSelectedContentColor = CallinTheme.colors.onHighlight,
        clockDialUnselectedContentColor = CallinTheme.colors.onSurface,
        timeSelectorSelectedContentColor = CallinTheme.colors.onHighlight,
        timeSelectorUnselectedContainerColor = CallinTheme.colors.surface,
        timeSelectorSelectedContainerColor = CallinTheme.colors.highlight,
        timeSelectorUnselectedContentColor = CallinTheme.colors.onSurface,
        periodSelectorSelectedContainerColor = CallinTheme.colors.highlight,
        periodSelectorSelectedContentColor = CallinTheme.colors.onHighlight,
        periodSelectorUnselectedContainerColor = CallinTheme.colors.surface,
        periodSelectorUnselectedContentColor = CallinTheme.colors.onSurface
    )
}

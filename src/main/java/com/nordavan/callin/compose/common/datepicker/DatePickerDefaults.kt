/*
 * Builds the Material 3 date picker colour set from the app theme, so date pickers take their
 * colours from CallinTheme rather than the Material defaults.
 */
package com.nordavan.callin.compose.common.datepicker

import androidx.compose.material3.DatePickerColors
import androidx.compose.runtime.Composable

import com.nordavan.callin.compose.theme.CallinTheme

/**
 * Shares its name with the Material object, so inside it the library version is called by its full
 * path; an unqualified call would resolve to this object's own colors.
 */
object DatePickerDefaults {
    /**
     * Selected years and days use highlight with onHighlight text, today is marked by highlight
     * text and border, weekday and disabled labels use ocean, and any unnamed colour keeps the
     * Material default.
     */
    @Composable
    fun colors(): DatePickerColors =
        androidx.compose.material3.DatePickerDefaults.colors(
            containerColor = CallinTheme.colors.surface,
            titleContentColor = CallinTheme.colors.onSurface,
            headlineContentColor = CallinTheme.colors.onSurface,
            weekdayContentColor = CallinTheme.colors.ocean,
            subheadContentColor = CallinTheme.colors.onSurface,
            navigationContentColor = CallinTheme.colors.onSurface,
            yearContentColor = CallinTheme.colors.onSurface,
            disabledYearContentColor = CallinTheme.colors.ocean,
            currentYearContentColor = CallinTheme.colors.highlight,
            selectedYearContentColor = CallinTheme.colors.onHighlight,
            selectedYearContainerColor = CallinTheme.colors.highlight,
            dayContentColor = CallinTheme.colors.onSurface,
            disabledDayContentColor = CallinTheme.colors.ocean,
            selectedDayContentColor = CallinTheme.colors.onHighlight,
            selectedDayContainerColor = CallinTheme.colors.highlight,
            todayContentColor = CallinTheme.colors.highlight,
            todayDateBorderColor = CallinTheme.colors.highlight
        )
}

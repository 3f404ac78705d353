package com.nordavan.callin.ui.room.create

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.util.Calendar
import java.util.TimeZone

@OptIn(ExperimentalMaterial3Api::class)
internal class CreateRoomDateSelectableDates(
    private val todayCalendar: Calendar
) : SelectableDates {
    /**
     * Only today and the next day are selectable. The picked date is read in UTC, while
     * todayCalendar keeps its own time zone.
     */
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utcCalendar.timeInMillis = utcTimeMillis
        val utcDay = utcCalendar[Calendar.DAY_OF_YEAR]
        val utcYear = utcCalendar[Calendar.YEAR]
        val todayDay = todayCalendar[Calendar.DAY_OF_YEAR]
        val todayYear = todayCalendar[Calendar.YEAR]

        // Is this date today?
        if (((utcYear == todayYear) && (utcDay == todayDay))) {
            return true
        }
        // Is this date tomorrow?
        if (((utcYear == todayYear) && (utcDay - todayDay == 1))) {
            return true
        }
        // Is this date the first day of next year, with today being day 365?
        if (((utcYear - todayYear == 1) && (utcDay == 1) && (todayDay == 365))) {
            return true
        }
        // Is this date the first day of next year, with today being day 366 of a leap year?
        if (((todayYear % 4 == 0) && (utcYear - todayYear == 1) && (utcDay == 1) && (todayDay == 366))) {
            return true
        }
        return false
    }
}

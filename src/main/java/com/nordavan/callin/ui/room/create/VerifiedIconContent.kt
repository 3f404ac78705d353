/*
 * Draws a 12 dp shield-check icon whose tint depends on the user type: the theme's primary color
 * for a host and the accent color for every other type.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.Utility

@Composable
fun VerifiedIconContent(userType: Utility.UserType, it: String) {
    val tint = if (userType == Utility.UserType.HOST) {
        CallinTheme.colors.primary
    } else {
        CallinTheme.colors.accent
    }
    IconWithResource(
        icon = R.drawable.ic_shield_check_fill,
        modifier = Modifier.size(12.dp),
        tint = tint
    )
}

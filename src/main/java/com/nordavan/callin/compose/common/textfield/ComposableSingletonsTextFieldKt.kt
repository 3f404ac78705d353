/*
 * Holds two shared composable lambdas that each draw a 16dp icon tinted with the current content
 * color. One is an error icon clipped to a circle, and the other is a search icon shifted right.
 * Because they are vals in an object, each lambda is created once and reused by every caller.
 */
package com.nordavan.callin.compose.common.textfield

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource

internal object ComposableSingletonsTextFieldKt {
    internal val lambda_1: @Composable () -> Unit = {
        val iconModifier = Modifier.size(16.dp).clip(CircleShape)
        IconWithResource(
            icon = R.drawable.ic_error_fill,
            modifier = iconModifier,
            tint = LocalContentColor.current
        )
    }

    /**
     * The 8dp x-offset moves the drawn icon without changing its measured 16dp size.
     */
    internal val searchIcon: @Composable () -> Unit = {
        val iconModifier = Modifier.size(16.dp).offset(x = 8.dp)
        IconWithResource(
            icon = R.drawable.ic_search,
            modifier = iconModifier,
            tint = LocalContentColor.current
        )
    }
}

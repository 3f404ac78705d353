/*
 * Returns a composable lambda that draws ic_test_image at 24dp, clipped to a circle. Each call
 * builds a new lambda, and the image appears only where that lambda is invoked.
 */
package com.nordavan.callin.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource

@Composable
internal fun TagFragmentProfileImage(): @Composable () -> Unit = {
    IconWithResource(
        R.drawable.ic_test_image,
        Modifier
            .size(24.dp)
            .clip(CircleShape)
    )
}

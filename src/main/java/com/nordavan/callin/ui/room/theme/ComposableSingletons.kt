/*
 * Holds a single prebuilt composable lambda that adds a blank 40 dp tall Spacer inside a lazy list
 * item scope.
 */
package com.nordavan.callin.ui.room.theme

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
    object SelectCanvasThemeBottomSheetKt {
        /**
         * Kept as a val, so every caller reuses this one lambda instance.
         */
        internal val listBottomSpacer: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.height(40.dp))
        }
    }
}

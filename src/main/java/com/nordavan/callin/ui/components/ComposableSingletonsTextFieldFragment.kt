/*
 * Holds one composable lambda wrapped around TextFieldFragmentContent, so every caller reuses the
 * same instance, which takes PaddingValues, a Composer and an Int.
 */
package com.nordavan.callin.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$TextFieldFragmentKt` {
    /**
     * The cast exposes the composableLambdaInstance result as a plain Function3, the type callers
     * invoke it through.
     */
    @OptIn(ComposeCompilerApi::class)
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function3<PaddingValues, Composer, Int, Unit> = composableLambdaInstance(
        -830077717,
        false,
        TextFieldFragmentContent
    ) as Function3<PaddingValues, Composer, Int, Unit>
}

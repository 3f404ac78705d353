/*
 * Holds a composable lambda taking PaddingValues that wraps ButtonFragmentContent, built through
 * composableLambdaInstance with a fixed key and tracking off, then cast unchecked to Function3.
 */
package com.nordavan.callin.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
internal var lambda1: Function3<PaddingValues, Composer, Int, Unit> =
	composableLambdaInstance(1556383615, false, ButtonFragmentContent) as Function3<PaddingValues, Composer, Int, Unit>

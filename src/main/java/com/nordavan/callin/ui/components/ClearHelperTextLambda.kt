/*
 * Zero-argument callback that clears the helper text by passing the held state and null to
 * TextFieldFragmentContent.setHelperText.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ClearHelperTextLambda(val helperText: MutableState<String?>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        TextFieldFragmentContent.setHelperText(helperText, null)
    }
}

/*
 * Zero-argument callback that sets the helper text state to the literal "Helper" through
 * TextFieldFragmentContent.setHelperText.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SetHelperTextLambda(val helperText: MutableState<String?>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        TextFieldFragmentContent.setHelperText(helperText, "Helper")
    }
}

/*
 * Zero-argument callback that clears the error text by passing the held state and null to
 * TextFieldFragmentContent.setErrorText.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ClearErrorTextLambda(val errorText: MutableState<String?>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        TextFieldFragmentContent.setErrorText(errorText, null)
    }
}

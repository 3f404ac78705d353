/*
 * Zero-argument callback that sets the error text state to the literal "Error" through
 * TextFieldFragmentContent.setErrorText.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SetErrorTextLambda(val errorText: MutableState<String?>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        TextFieldFragmentContent.setErrorText(errorText, "Error")
    }
}

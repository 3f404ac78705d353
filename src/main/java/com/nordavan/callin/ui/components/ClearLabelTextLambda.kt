/*
 * Zero-argument callback that clears the label text by passing the held state and null to
 * TextFieldFragmentContent.setLabelText.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ClearLabelTextLambda(val labelText: MutableState<String?>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        TextFieldFragmentContent.setLabelText(labelText, null)
    }
}

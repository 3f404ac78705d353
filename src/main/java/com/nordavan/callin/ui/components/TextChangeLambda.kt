/*
 * Text field change callback that hands each incoming TextFieldValue, which carries both text and
 * selection, to TextFieldFragmentContent.setText with the held state.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Lambda

internal class TextChangeLambda(val text: MutableState<TextFieldValue>) : Lambda<Unit>(1), Function1<TextFieldValue, Unit> {
    override fun invoke(it: TextFieldValue) {
        TextFieldFragmentContent.setText(text, it)
    }
}

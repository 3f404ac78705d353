/*
 * Filters text-field edits and passes on only those whose text is all digits.
 */
package com.nordavan.callin.ui.room.elements.media.create

import android.text.TextUtils
import androidx.compose.ui.text.input.TextFieldValue

private class DigitsOnlyTextFieldChange(
    private val onDisplayDurationChange: (TextFieldValue) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        // Empty text passes this check too, so clearing the field is forwarded.
        if (TextUtils.isDigitsOnly(it.text)) {
            onDisplayDurationChange(it)
        }
    }
}

/*
 * Holds the title and description of a form as Compose state, exposed read-only through hide. Each
 * edit calls calculateValuesUpdated, which subclasses implement to decide whether valuesUpdated
 * should change. A description length error is kept alongside the text.
 */
package com.nordavan.callin.ui.base

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import com.nordavan.callin.util.hide

abstract class BaseFormViewModel : BaseViewModel() {

    private val _title = mutableStateOf(TextFieldValue())
    val title = _title.hide()

    private val _description = mutableStateOf(TextFieldValue())
    val description = _description.hide()

    private val _showDescriptionLengthError = mutableStateOf(false)
    val showDescriptionLengthError = _showDescriptionLengthError.hide()

    private val _isDescriptionFocusedOnce = mutableStateOf(false)
    val isDescriptionFocusedOnce: State<Boolean> = _isDescriptionFocusedOnce.hide()

    private val _valuesUpdated = mutableStateOf(false)
    val valuesUpdated = _valuesUpdated.hide()

    private fun setShowDescriptionLengthError(value: Boolean) {
        _showDescriptionLengthError.value = value
    }

    fun setValuesUpdated(value: Boolean) {
        _valuesUpdated.value = value
    }

    abstract fun calculateValuesUpdated()

    fun setTitle(value: TextFieldValue) {
        _title.value = value
        calculateValuesUpdated()
    }

    fun setDescription(value: TextFieldValue, isDescriptionFocusedOnce: Boolean) {
        _description.value = value

        if(isDescriptionFocusedOnce) {
            // The error is shown only for non-blank text whose trimmed length is outside 5..5000.
            // For example, "  abc " trims to 3 characters and is flagged, while blank text never
            // is. When the flag is false, the previous error value stays unchanged.
            setShowDescriptionLengthError(value.text.isNotBlank() && (value.text.trim().length < 5 || value.text.trim().length > 5000))
        }

        calculateValuesUpdated()
    }

    /**
     * setDescription uses its own parameter rather than this stored flag.
     */
    fun setIsDescriptionFocusedOnce(value: Boolean) {
        _isDescriptionFocusedOnce.value = value
    }
}

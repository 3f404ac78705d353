/*
 * Holds the editable display settings shared by canvas element screens as Compose state, and
 * exposes each one through a read-only State view. Every setter except setValuesUpdated stores its
 * value and then calls calculateValuesUpdated, which each subclass implements to decide whether
 * the values changed.
 */
package com.nordavan.callin.ui.room.elements

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.util.Utility.CanvasAlignment
import com.nordavan.callin.util.Utility.DisplayDurationMetric
import com.nordavan.callin.util.hide

abstract class BaseCanvasElementViewModel : BaseViewModel() {

    private val _disappearing: MutableState<Boolean> = mutableStateOf(false)
    val disappearing: State<Boolean> = _disappearing.hide()

    /**
     * Starts as an empty TextFieldValue, so the duration field opens with no text.
     */
    private val _displayDuration: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())
    val displayDuration: State<TextFieldValue> = _displayDuration.hide()

    private val _verticalAlignment: MutableState<CanvasAlignment> = mutableStateOf(CanvasAlignment.START)
    val verticalAlignment: State<CanvasAlignment> = _verticalAlignment.hide()

    private val _displayDurationMetric: MutableState<DisplayDurationMetric> = mutableStateOf(DisplayDurationMetric.SEC)
    val displayDurationMetric: State<DisplayDurationMetric> = _displayDurationMetric.hide()

    private val _isSaved: MutableState<Boolean> = mutableStateOf(false)
    val isSaved: State<Boolean> = _isSaved.hide()

    private val _valuesUpdated: MutableState<Boolean> = mutableStateOf(false)
    val valuesUpdated: State<Boolean> = _valuesUpdated.hide()

    fun setDisappearing(value: Boolean) {
        _disappearing.value = value
        calculateValuesUpdated()
    }

    fun setDisplayDuration(value: TextFieldValue) {
        _displayDuration.value = value
        calculateValuesUpdated()
    }

    fun setVerticalAlignment(value: CanvasAlignment) {
        _verticalAlignment.value = value
        calculateValuesUpdated()
    }

    fun setDisplayDurationMetric(value: DisplayDurationMetric) {
        _displayDurationMetric.value = value
        calculateValuesUpdated()
    }

    fun setIsSaved(value: Boolean) {
        _isSaved.value = value
        calculateValuesUpdated()
    }

    /**
     * This is the only setter that skips calculateValuesUpdated, so a subclass's
     * calculateValuesUpdated can call it to publish its result without re-entering itself.
     */
    fun setValuesUpdated(value: Boolean) {
        _valuesUpdated.value = value
    }

    /**
     * Runs after each of the other setters has already stored its new value, so it sees the
     * current state of every field.
     */
    abstract fun calculateValuesUpdated()

}

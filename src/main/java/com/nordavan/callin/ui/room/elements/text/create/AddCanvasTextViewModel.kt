/*
 * Holds the editing state of one canvas text element and sends create and update requests through
 * the canvas text use cases. setCanvasTextData copies an existing item into observable state. Each
 * setter then reruns calculateValuesUpdated, which compares that state with the stored item to
 * flag unsaved edits. Create and update results go into separate state flows, which move from
 * Empty to Loading to the result and are reset to Empty by their clear methods.
 */
package com.nordavan.callin.ui.room.elements.text.create

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.CanvasTextItem
import com.nordavan.callin.models.CanvasTextData
import com.nordavan.callin.type.CreateCanvasTextInput
import com.nordavan.callin.type.UpdateCanvasTextInput
import com.nordavan.callin.ui.room.elements.BaseCanvasElementViewModel
import com.nordavan.callin.usecases.canvas.text.CanvasTextUseCases
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.hide
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddCanvasTextViewModel @Inject constructor(
    private val canvasTextUseCases: CanvasTextUseCases,
) : BaseCanvasElementViewModel() {

    /**
     * The item being edited, or null while new text is being created; calculateValuesUpdated
     * compares the current state against it.
     */
    private var _currentCanvasTextItem: CanvasTextData? = null

    @JvmName("getCurrentCanvasTextItem")
    fun getCurrentCanvasTextItem(): CanvasTextData? {
        return _currentCanvasTextItem
    }

    /**
     * The item is stored before the setters run, so each setter's change check compares against
     * the new item rather than the previous one. Passing null clears the item but leaves the
     * current field values as they are.
     */
    fun setCanvasTextData(canvasTextData: CanvasTextData?) {
        _currentCanvasTextItem = canvasTextData
        canvasTextData?.apply {
            setText(TextFieldValue(text = content))
            setDisappearing(disappearing)
            // A duration is shown as a whole number, so 5 becomes "5", and a missing duration
            // leaves the field empty.
            setDisplayDuration(TextFieldValue(text = durationSec?.let { duration ->
                duration.toLong().toString()
            } ?: ""))
            // The stored duration is in seconds, so the unit is reset to SEC to match it.
            setDisplayDurationMetric(Utility.DisplayDurationMetric.SEC)
            setVerticalAlignment(verticalAlignment)
            setTickerEnabled(isMarquee)
            setBackgroundEnabled(hasBackground)
            setIsSaved(isSaved)
        }
    }

    private val _text = mutableStateOf(TextFieldValue())
    val text = _text.hide()
    fun setText(value: TextFieldValue) {
        _text.value = value
        calculateValuesUpdated()
    }

    private val _backgroundEnabled = mutableStateOf(false)
    val backgroundEnabled = _backgroundEnabled.hide()
    fun setBackgroundEnabled(value: Boolean) {
        _backgroundEnabled.value = value
        calculateValuesUpdated()
    }

    private val _tickerEnabled = mutableStateOf(false)
    val tickerEnabled = _tickerEnabled.hide()
    fun setTickerEnabled(value: Boolean) {
        _tickerEnabled.value = value
        calculateValuesUpdated()
    }

    private val _createCanvasTextResponse =
        MutableStateFlow<Resource<CanvasTextItem?>>(Resource.Empty)
    val createCanvasTextResponse = _createCanvasTextResponse.hide()
    private fun setCreateCanvasTextResponse(value: Resource<CanvasTextItem?>) {
        _createCanvasTextResponse.value = value
    }

    /**
     * The result is published through createCanvasTextResponse rather than returned.
     */
    fun createCanvasText(input: CreateCanvasTextInput) {
        viewModelScope.launch {
            createCanvasTextSuspended(input)
        }
    }

    suspend fun createCanvasTextSuspended(input: CreateCanvasTextInput) {
        // Loading is set before the use case suspends so observers can show progress, but a slow
        // collector may see only the final result.
        setCreateCanvasTextResponse(Resource.Loading())
        setCreateCanvasTextResponse(canvasTextUseCases.createCanvasTextUseCase.invoke(input))
    }

    /**
     * A StateFlow replays its current value to new collectors, so resetting to Empty stops the
     * last result from being handled again.
     */
    fun clearCreateCanvasTextResponse() {
        setCreateCanvasTextResponse(Resource.Empty)
    }

    private val _updateCanvasTextResponse =
        MutableStateFlow<Resource<CanvasTextItem?>>(Resource.Empty)
    val updateCanvasTextResponse = _updateCanvasTextResponse.hide()
    private fun setUpdateCanvasTextResponse(value: Resource<CanvasTextItem?>) {
        _updateCanvasTextResponse.value = value
    }

    fun updateCanvasText(canvasTextId: String, input: UpdateCanvasTextInput) {
        viewModelScope.launch {
            updateCanvasTextSuspended(canvasTextId, input)
        }
    }

    /**
     * Follows the same Loading-then-result sequence as creation, for the element with the given
     * id.
     */
    suspend fun updateCanvasTextSuspended(canvasTextId: String, input: UpdateCanvasTextInput) {
        setUpdateCanvasTextResponse(Resource.Loading())
        setUpdateCanvasTextResponse(
            canvasTextUseCases.updateCanvasTextUseCase.invoke(
                canvasTextId = canvasTextId,
                input = input
            )
        )
    }

    fun clearUpdateCanvasTextResponse() {
        setUpdateCanvasTextResponse(Resource.Empty)
    }

    /**
     * Checks the fields in a fixed order and sets valuesUpdated to true at the first mismatch.
     * With no stored item there is nothing to compare against, so the result is false.
     */
    override fun calculateValuesUpdated() {
        getCurrentCanvasTextItem()?.apply {
            if (text.value.text != content) {
                setValuesUpdated(true)
                return
            }
            // Inside apply, the bare name would resolve to the item's property, so the qualifier
            // selects the view model's state.
            if (this@AddCanvasTextViewModel.verticalAlignment.value != verticalAlignment) {
                setValuesUpdated(true)
                return
            }
            if (backgroundEnabled.value != hasBackground) {
                setValuesUpdated(true)
                return
            }
            if (tickerEnabled.value != isMarquee) {
                setValuesUpdated(true)
                return
            }
            if (this@AddCanvasTextViewModel.disappearing.value != disappearing) {
                setValuesUpdated(true)
                return
            }
            // The duration counts only while disappearing is on, so a hidden duration field cannot
            // mark the text as changed.
            if (this@AddCanvasTextViewModel.disappearing.value && this@AddCanvasTextViewModel.displayDuration.value.text != durationSec?.let { (it).toLong().toString() }) {
                setValuesUpdated(true)
                return
            }
            // setCanvasTextData always loads SEC, so choosing any other unit counts as a change.
            if (this@AddCanvasTextViewModel.displayDurationMetric.value != Utility.DisplayDurationMetric.SEC) {
                setValuesUpdated(true)
                return
            }
            if (this@AddCanvasTextViewModel.isSaved.value != isSaved) {
                setValuesUpdated(true)
                return
            }
            setValuesUpdated(false)
        } ?: run {
            setValuesUpdated(false)
        }
    }


}

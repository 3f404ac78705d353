/*
 * Holds the form state for adding or editing a custom RTMP destination and runs the create and
 * update requests. Three Compose text states hold the destination name, URL and stream key, and
 * setRtmpData can fill them from an existing entry. Each request sets its own StateFlow to
 * Loading, then to the Resource its use case returns. The clear methods put that flow back to
 * Empty.
 */
package com.nordavan.callin.ui.auth.rtmp

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.CustomRtmpItem
import com.nordavan.callin.type.CreateRtmpInput
import com.nordavan.callin.type.UpdateRtmpInput
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.auth.rtmp.RtmpUseCases
import com.nordavan.callin.util.hide
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CustomRtmpViewModel @Inject constructor(
    private val rtmpUseCases: RtmpUseCases
): BaseViewModel() {
    private val _customRtmpDestination = mutableStateOf(TextFieldValue())
    val customRtmpDestination: State<TextFieldValue> = _customRtmpDestination.hide()

    private val _customRtmpUrl = mutableStateOf(TextFieldValue())
    val customRtmpUrl: State<TextFieldValue> = _customRtmpUrl.hide()

    private val _customRtmpStreamKey = mutableStateOf(TextFieldValue())
    val customRtmpStreamKey: State<TextFieldValue> = _customRtmpStreamKey.hide()

    /**
     * Starts as Empty, so collectors see no result until a create call runs.
     */
    private val _createRtmpResponse = MutableStateFlow<Resource<CustomRtmpItem>>(Resource.Empty)
    val createRtmpResponse: StateFlow<Resource<CustomRtmpItem>> = _createRtmpResponse.hide()

    private val _updateRtmpResponse = MutableStateFlow<Resource<CustomRtmpItem>>(Resource.Empty)
    val updateRtmpResponse: StateFlow<Resource<CustomRtmpItem>> = _updateRtmpResponse.hide()


    private fun setCreateRtmpResponse(value: Resource<CustomRtmpItem>){
        _createRtmpResponse.value = value
    }

    private fun setUpdateRtmpResponse(value: Resource<CustomRtmpItem>){
        _updateRtmpResponse.value = value
    }

    /**
     * A null argument changes nothing, so the fields keep whatever they already hold.
     */
    fun setRtmpData(rtmp: RTMPData?){
        if(rtmp != null) {
            setCustomRtmpDestination(TextFieldValue(rtmp.name))
            setCustomRtmpUrl(TextFieldValue(rtmp.url))
            // A missing stream key becomes an empty field instead of null, because TextFieldValue
            // needs a String.
            setCustomRtmpStreamKey(TextFieldValue(rtmp.streamKey ?: ""))
        }
    }

    fun clearCreateRtmpResponse(){
        setCreateRtmpResponse(Resource.Empty)
    }

    fun clearUpdateRtmpResponse(){
        setUpdateRtmpResponse(Resource.Empty)
    }

    fun setCustomRtmpDestination(value: TextFieldValue){
        _customRtmpDestination.value = value
    }

    fun setCustomRtmpUrl(value: TextFieldValue){
        _customRtmpUrl.value = value
    }

    fun setCustomRtmpStreamKey(value: TextFieldValue){
        _customRtmpStreamKey.value = value
    }

    /**
     * The coroutine runs in viewModelScope and is cancelled along with the ViewModel. The result
     * arrives only through createRtmpResponse, not as a return value.
     */
    fun createCustomRtmp(input: CreateRtmpInput){
        viewModelScope.launch {
            createCustomRtmpSuspended(input)
        }
    }

    /**
     * Sets Loading before awaiting the use case, so observers can show progress. Whatever Resource
     * the use case returns, success or error, then replaces it. Callers inside a coroutine can
     * await this directly.
     */
    suspend fun createCustomRtmpSuspended(input: CreateRtmpInput){
        setCreateRtmpResponse(Resource.Loading())
        setCreateRtmpResponse(rtmpUseCases.createRtmpUseCase.invoke(input))
    }

    fun updateCustomRtmp(id: String, input: UpdateRtmpInput){
        viewModelScope.launch {
            updateCustomRtmpSuspended(id, input)
        }
    }

    /**
     * Follows the same Loading-then-result order as creation, but writes to updateRtmpResponse and
     * targets the entry with the given id.
     */
    suspend fun updateCustomRtmpSuspended(id: String, input: UpdateRtmpInput){
        setUpdateRtmpResponse(Resource.Loading())
        setUpdateRtmpResponse(rtmpUseCases.updateRtmpUseCase.invoke(id, input))
    }
}

/*
 * Holds live chat screen state: a Boolean flow that flips every second while a ticker job runs,
 * and the selected tab as Compose state, starting at ALL. Callers start the ticker with
 * startUpdateTimeStampsFlow and stop it with cancelUpdateTimeStampFlow. The job runs in
 * viewModelScope, so it also ends when the view model is cleared.
 */
package com.nordavan.callin.ui.room.live.chat

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.util.hide

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LiveChatViewModel @Inject constructor() : BaseViewModel() {
    private var updateTimeStampsJob: Job? = null
    private val _updateTimeStampsFlow = MutableStateFlow(false)
    val updateTimeStampsFlow: StateFlow<Boolean> = _updateTimeStampsFlow.hide()

    private val _selectedTabType = mutableStateOf(LiveChatTabsListType.ALL)
    val selectedTabType: State<LiveChatTabsListType> = _selectedTabType.hide()

    fun cancelUpdateTimeStampFlow() {
        updateTimeStampsJob?.cancel()
    }

    fun startUpdateTimeStampsFlow() {
        // Cancels any earlier ticker first, so repeated starts leave a single loop.
        updateTimeStampsJob?.cancel()
        // Toggles the flag every second so observers refresh relative timestamps
        updateTimeStampsJob = viewModelScope.launch {
            while (true) {
                // Only the change matters, not the value: StateFlow drops equal emissions, so
                // alternating makes every tick reach collectors.
                _updateTimeStampsFlow.emit(!updateTimeStampsFlow.value)
                delay(1000)
            }
        }
    }

    fun setSelectedTabType(value: LiveChatTabsListType) {
        _selectedTabType.value = value
    }
}

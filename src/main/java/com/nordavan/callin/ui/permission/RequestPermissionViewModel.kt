/*
 * Holds, as Compose state, whether microphone and camera permissions are enabled; both start false
 * until a caller sets them through the setters.
 */
package com.nordavan.callin.ui.permission

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.util.hide
import javax.inject.Inject

class RequestPermissionViewModel@Inject constructor(
  private val roomRepository: BaseRoomRepository
): BaseViewModel() {
  private val _microphonePermissionsEnabled: MutableState<Boolean> = mutableStateOf(false)
  /**
   * Exposed under the read-only State type, so composables reading it recompose on change while
   * only the setters below can write it.
   */
  val microphonePermissionsEnabled: State<Boolean> = _microphonePermissionsEnabled.hide()

  private val _cameraPermissionsEnabled: MutableState<Boolean> = mutableStateOf(false)
  val cameraPermissionsEnabled: State<Boolean> = _cameraPermissionsEnabled.hide()

  fun setMicrophoneEnabled(enabled: Boolean) {
    _microphonePermissionsEnabled.value = enabled
  }

  fun setCameraEnabled(enabled: Boolean) {
    _cameraPermissionsEnabled.value = enabled
  }
}

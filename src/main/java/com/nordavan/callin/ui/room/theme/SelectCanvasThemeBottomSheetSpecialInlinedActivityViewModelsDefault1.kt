/*
 * Supplies the host activity's ViewModelStore, read again on each call.
 */
package com.nordavan.callin.ui.room.theme

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SelectCanvasThemeBottomSheetSpecialInlinedActivityViewModelsDefault1(private val fragment:
        Fragment) :
    Function0<ViewModelStore> {
  /**
   * requireActivity throws if the fragment is not attached to an activity.
   */
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

/*
 * Supplies the host activity's default ViewModelProvider.Factory, looked up again on each call.
 */
package com.nordavan.callin.ui.room.theme

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SelectCanvasThemeBottomSheetSpecialInlinedActivityViewModelsDefault3(private val fragment:
        Fragment) :
    Function0<ViewModelProvider.Factory> {
  /**
   * Needs an attached fragment, since requireActivity throws otherwise.
   */
  override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

/*
 * Picks CreationExtras: the producer's result if it gives one, else the host activity's defaults.
 */
package com.nordavan.callin.ui.room.theme

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SelectCanvasThemeBottomSheetSpecialInlinedActivityViewModelsDefault2(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    val producer = extrasProducer
    // The fallback applies both when there is no producer and when the producer returns null.
    return if (producer != null) {
      producer() ?: fragment.requireActivity().defaultViewModelCreationExtras
    } else {
      fragment.requireActivity().defaultViewModelCreationExtras
    }
  }
}

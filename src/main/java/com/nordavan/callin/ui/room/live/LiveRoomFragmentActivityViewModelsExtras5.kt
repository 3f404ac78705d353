package com.nordavan.callin.ui.room.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies [CreationExtras] from [extrasProducer], falling back to the default
 * creation extras of the fragment's host activity.
 */
internal class LiveRoomFragmentActivityViewModelsExtras5(
	private val extrasProducer: (() -> CreationExtras)?,
	private val fragment: Fragment,
) : () -> CreationExtras {
			override fun invoke(): CreationExtras {
				val extrasProducer = extrasProducer
				// The activity's default extras are used only when no producer was given, and this
				// throws while detached.
				return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
			}
		}

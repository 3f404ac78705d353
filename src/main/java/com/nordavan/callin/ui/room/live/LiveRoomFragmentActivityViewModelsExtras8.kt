package com.nordavan.callin.ui.room.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies [CreationExtras] from [extrasProducer], falling back to the default
 * creation extras of the fragment's host activity.
 */
internal class LiveRoomFragmentActivityViewModelsExtras8(
	private val extrasProducer: (() -> CreationExtras)?,
	private val fragment: Fragment,
) : () -> CreationExtras {
			override fun invoke(): CreationExtras {
				val extrasProducer = extrasProducer
				// Without a producer, the activity's default extras apply; requireActivity throws
				// when the fragment is not attached.
				return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
			}
		}

package com.nordavan.callin.ui.room.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies [CreationExtras] from [extrasProducer], falling back to the default
 * creation extras of the fragment's host activity.
 */
internal class LiveRoomFragmentActivityViewModelsExtras2(
	private val extrasProducer: (() -> CreationExtras)?,
	private val fragment: Fragment,
) : () -> CreationExtras {
			override fun invoke(): CreationExtras {
				// Copied to a local so the null check and the call read the same value.
				val extrasProducer = extrasProducer
				// The activity's extras are used only when no producer was given, and this throws
				// if the fragment is detached.
				return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
			}
		}

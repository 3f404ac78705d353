/*
 * One-argument callback that forwards each new Boolean to ToggleFragmentContent.setChecked
 * together with the held checked state.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SetCheckedLambda(val checked: MutableState<Boolean>) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        ToggleFragmentContent.setChecked(checked, isChecked)
    }
}
